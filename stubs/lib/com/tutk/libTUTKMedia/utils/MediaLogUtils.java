// Stand-in for the TUTK camera SDK's logger (com.tutk.libTUTKMedia): writes to the Android log.
package com.tutk.libTUTKMedia.utils;

import android.util.Log;

public class MediaLogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
