package cn.briroza.robot.utils;

import android.util.Log;

/**
 * The app's log lines: TEST for the H5 bridge traces, debug for the rest.
 */
public class LogUtil {
    private static final String TAG = "robot";

    public static void TEST(String msg) {
        Log.i(TAG + "-test", msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
