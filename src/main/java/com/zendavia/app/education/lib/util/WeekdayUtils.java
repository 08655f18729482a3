package com.zendavia.app.education.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Weekdays of "yyyy-MM-dd" days, counted from Monday.
 */
public class WeekdayUtils {
    private static final String[] NAMES = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /**
     * 0 for Monday up to 6 for Sunday; -1 when the day does not parse.
     */
    public static int getWeekdayIndex(String day) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
            return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * The weekday's name, e.g. "星期四" for "2015-03-05"; "" when the day does not parse.
     */
    public static String getWeekday(String day) {
        int index = getWeekdayIndex(day);
        return index < 0 ? "" : NAMES[index];
    }
}
