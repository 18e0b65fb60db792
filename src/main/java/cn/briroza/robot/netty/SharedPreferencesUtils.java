package cn.briroza.robot.netty;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores single String values (such as the robot's "IsOnline" state) in the app's
 * SharedPreferences.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored String of key, or defaultObject (a String) when there is none. */
    public static Object getParam(Context context, String key, Object defaultObject) {
        return prefs(context).getString(key, (String) defaultObject);
    }
}
