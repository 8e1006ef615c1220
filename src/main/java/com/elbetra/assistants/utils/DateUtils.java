package com.elbetra.assistants.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as text: dates by a pattern, durations as clock time.
 */
public class DateUtils {

    /** A date as "yyyy-MM-dd HH:mm:ss". */
    public static String convertDate2String(Date date) {
        return convertDate2String(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String convertDate2String(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** A time in milliseconds since 1970 by a pattern. */
    public static String convertDate2String(long time, String pattern) {
        return convertDate2String(new Date(time), pattern);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" text (as the date pickers give it) by another pattern; text that
     * doesn't parse comes back unchanged.
     */
    public static String convertDate2String(String time, String pattern) {
        try {
            return convertDate2String(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time), pattern);
        } catch (Exception e) {
            return time;
        }
    }

    /** Today as "yyyy-MM-dd", e.g. to show something once a day. */
    public static String getCurYMD() {
        return convertDate2String(new Date(), "yyyy-MM-dd");
    }

    /** A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on: 75 gives "01:15". */
    public static String formatCountDownTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.ROOT, "%02d:%02d", m, s);
    }

    /** A duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on: 75000 gives "01:15". */
    public static String formatCountDownTime1(long millis) {
        return formatCountDownTime(millis / 1000);
    }
}
