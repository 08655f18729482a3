package com.zendavia.app.education.lib.util;

import android.widget.Button;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Checks and masks for what users type: dates, numbers, e-mail addresses, and the verify code.
 */
public class InputUtils {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    // 固定电话：可带区号，如 010-12345678
    private static final Pattern LANDLINE = Pattern.compile("(0\\d{2,3}-?)?\\d{7,8}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    private static final Random random = new Random();

    /**
     * Makes a new 4-digit code and shows it on the button, so the user can type it back; returns
     * the code to compare with.
     */
    public static String sendVerifyCode(Button button) {
        String code = String.format("%04d", random.nextInt(10000));
        button.setText(code);
        return code;
    }

    /**
     * 11 位手机号
     */
    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /**
     * 手机号或固定电话
     */
    public static boolean isPhoneNumber(String text) {
        return isMobileNumber(text) || text != null && LANDLINE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * An account is a user code (which covers a mobile number) or an e-mail address.
     */
    public static boolean isValidUserName(String text) {
        return StringUtils.isCustCode(text) || isEmail(text);
    }

    /**
     * "yyyy-MM-dd", a real day, e.g. "2005-03-12".
     */
    public static boolean isDateFormat(String text) {
        return isDay(text, "yyyy-MM-dd");
    }

    /**
     * "yyyyMMdd", a real day, e.g. "20050312".
     */
    public static boolean isAltDateFormat(String text) {
        return isDay(text, "yyyyMMdd");
    }

    private static boolean isDay(String text, String pattern) {
        if (text == null || text.length() != pattern.length()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Hides the middle four digits, e.g. "13812345678" gives "138****5678"; shorter text is
     * returned as it is.
     */
    public static String formatMobile(String mobile) {
        if (mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * Keeps the first letter of the name and the domain, e.g. "zhangsan@example.com" gives
     * "z***@example.com".
     */
    public static String formatEmail(String email) {
        int at = email.indexOf('@');
        if (at < 1) {
            return email;
        }
        return email.charAt(0) + "***" + email.substring(at);
    }
}
