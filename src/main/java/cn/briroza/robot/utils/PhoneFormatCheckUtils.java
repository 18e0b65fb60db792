package cn.briroza.robot.utils;

import java.util.regex.Pattern;

/**
 * Mainland China mobile numbers: 11 digits, "1" then 3-9, then nine digits.
 */
public class PhoneFormatCheckUtils {
    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneLegal(String phone) {
        return phone != null && CHINA_MOBILE.matcher(phone).matches();
    }
}
