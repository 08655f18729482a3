package com.zendavia.app.education.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the homework screens write them: days as "yyyy-MM-dd", instants as
 * "yyyy-MM-dd HH:mm:ss", in the device's default time zone.
 */
public class DateUtils {
    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; single-digit months and days are accepted. Returns null when
     * the text does not parse.
     */
    public static Date parse(String text) {
        try {
            return new SimpleDateFormat(TIME_FORMAT).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Positive when first is after second, zero when equal, negative when before.
     */
    public static int compare(Date first, Date second) {
        return first.compareTo(second);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DAY_FORMAT).format(date);
    }

    public static Date now() {
        return new Date();
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    /**
     * Moves a "yyyy-MM-dd" day by the given number of days, e.g. ("2015-03-07", "2") gives
     * "2015-03-09". An unparsable day comes back unchanged.
     */
    public static String adjustDate(String day, String days) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_FORMAT);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(day));
            calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days));
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return day;
        }
    }
}
