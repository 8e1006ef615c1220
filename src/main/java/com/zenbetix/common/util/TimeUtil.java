package com.zenbetix.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parts for the clock stickers, from the phone's clock and time zone.
 */
public class TimeUtil {
    private static final String[] CH_WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 0 is Sunday, 1 Monday ... 6 Saturday.
     */
    public static int getWeekOfDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * The Chinese name of a day from getWeekOfDate, "周日" for 0.
     */
    public static String getChWeekByEngWeek(int week) {
        return CH_WEEK[((week % 7) + 7) % 7];
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 1 for January.
     */
    public static int getCurrentMouth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static String getCurYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * "HH:mm:ss", 24-hour.
     */
    public static String getCurTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
