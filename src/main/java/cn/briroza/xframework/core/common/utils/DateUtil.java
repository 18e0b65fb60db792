package cn.briroza.xframework.core.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for the player overlays and the record lists.
 */
public class DateUtil {
    /** Seconds as "mm:ss" (minutes keep counting past 59). */
    public static String secToMMss(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Epoch milliseconds as local "yyyy-MM-dd HH:mm". */
    public static String millisToYMDHMString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }
}
