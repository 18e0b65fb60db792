package cn.briroza.xframework.core.android.log;

/**
 * The framework's log front, written to the platform log.
 */
public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
