/*
 * Static helpers that format and parse `Date` values, measure the gap between two dates, and
 * convert ISO-style timestamps to `GMT+8` text. Each formatting or parsing method builds its own
 * `SimpleDateFormat`, so calls share no formatter state. `getDateDiff` works through `toCalendar`,
 * `getYear` and `getMonth`, which all come from `newCalendar` in the default time zone.
 */
package com.elbetra.assistants.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils
{
    private static SimpleDateFormat defaultYMD = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 将日期格式化成 yyyy年MM月dd日
     */
    public static final String formatChineseDate(Date d)
    {
        return formatDate(d,"yyyy年MM月dd日");
    }

    /**
     * 将日期格式化成给定格式
     */
    public static final String formatDate(Date date, String pattern)
    {
        // A null date gives an empty string instead of throwing, and an invalid pattern makes the
        // `SimpleDateFormat` constructor throw `IllegalArgumentException`.
        if (date != null) return new SimpleDateFormat(pattern).format(date);
        else return "";
    }

    /**
     * 以包含年月日的指定格式解析日期字符串date,返回Date对象
     */
    public static final Date parseDate(String date, String pattern)
    {
        // A null input, or text the pattern cannot parse, returns null; a parse failure only
        // prints a stack trace.
        if (date != null)
        {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            try
            {
                return sdf.parse(date);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 计算两个日期在指定字段上的差值
     *
     * @param date1 时间1
     * @param date2 时间2
     * @param tag   比较什么(年，月，周，日，时，分，秒，毫秒)
     * @return long
     */
    public static long getDateDiff(Date date1, Date date2, int tag) {
        long diff = 0;
        try {

            // These signed milliseconds are taken before the swap below, so week and finer units
            // keep the sign of `date2` minus `date1`.
            long result1 = date2.getTime() - date1.getTime();

            // Reorders the dates so `date1` is the later one (equal dates are swapped too), which
            // the YEAR and MONTH branches rely on.
            if (!toCalendar(date2).before(toCalendar(date1))) {
                Date temp = date2;
                date2 = date1;
                date1 = temp;
            }
            Calendar cm;
            int n;
            switch (tag) {
                case java.util.Calendar.YEAR:
                    // Moves the later date into the earlier date's year; if it then falls before
                    // the earlier date, the last year is incomplete. Example: 2023-05-10 against
                    // 2020-08-01 gives n=3, and 2020-05-10 is before 2020-08-01, so the result is
                    // 2.
                    cm = toCalendar(date1);
                    cm.set(Calendar.YEAR, getYear(date2));
                    n = getYear(date1) - getYear(date2);
                    diff = n - ((cm.before(toCalendar(date2))) ? 1L : 0L);
                    break;
                case java.util.Calendar.MONTH:
                    int years = getYear(date1) - getYear(date2);
                    cm = toCalendar(date1);
                    cm.set(Calendar.YEAR, getYear(date2));
                    cm.set(Calendar.MONTH, getMonth(date2) - 1);
                    // Borrows a year when the later month number is smaller. Example: 2023-02-10
                    // against 2022-11-20 gives years 1 then 0 and n=(2+12-11)%12=3; cm is
                    // 2022-11-10, which is before 2022-11-20, so diff=2.
                    if (getMonth(date1) >= getMonth(date2)) {
                        n = getMonth(date1) - getMonth(date2);
                    } else {
                        years -= 1;//借1年
                        n = (getMonth(date1) + 12 - getMonth(date2)) % 12;
                    }
                    //如果前面的比后面的日子小则多差一个月，去除本月
                    int dyear = n + years * 12;
                    diff = dyear - ((cm.before(toCalendar(date2))) ? 1 : 0);
                    break;
                case Calendar.WEEK_OF_YEAR:
                    // Integer division truncates toward zero, so 13 days gives 1 week and -13 days
                    // gives -1.
                    diff = result1 / (1000 * 60 * 60 * 24 * 7L);
                    break;
                case java.util.Calendar.DAY_OF_MONTH:
                    // Counts fixed 24-hour spans of elapsed time, not calendar-date changes.
                    diff = result1 / (1000 * 60 * 60 * 24);
                    break;
                case java.util.Calendar.HOUR:
                    diff = result1 / (1000 * 60 * 60);
                    break;
                case java.util.Calendar.MINUTE:
                    diff = result1 / (1000 * 60);
                    break;
                case java.util.Calendar.SECOND:
                    diff = result1 / 1000;
                    break;
                case java.util.Calendar.MILLISECOND:
                    diff = result1;
                    break;
            }
        } catch (Exception e) {
        }
        // An exception such as a null date, or a tag no case handles, leaves the result at 0.
        return diff;
    }

    /**
     * Uses the default time zone and locale, which every calendar helper here inherits.
     */
    public static Calendar newCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = newCalendar();
        calendar.setTime(date);
        return calendar;
    }
    public static final int getMonth(Date date) {
        Calendar calendar = toCalendar(date);
        // `Calendar.MONTH` is zero-based, so adding 1 gives 1–12; `getDateDiff` subtracts 1 again
        // before setting it.
        return calendar.get(Calendar.MONTH) + 1;

    }
    /**
     * 将"2017-05-15T08:21:00.215+0800"日期转为"2017-05-15 08:21:00"
     */
    public static String convertIsoToLocal(String isoDateTime) {
        if (isoDateTime != null && isoDateTime.contains("T")) {
            try {
                // The input must carry milliseconds and a numeric offset such as +0800.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSSZ");
                Date date = sdf.parse(isoDateTime);

                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The output is always written in `GMT+8`, whatever the input offset or device
                // zone.
                sdf1.setTimeZone(TimeZone.getTimeZone("GMT+8")); // 北京应使用 GMT+8

                return sdf1.format(date);
            } catch (Exception e) {
                // 格式异常则返回原串
            }
        }
        // Input without 'T', or input that fails to parse, comes back unchanged; null becomes the
        // string "null" through concatenation.
        return isoDateTime + "";
    }
    public static String formatTimestamp(long timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        String times = null;
        try {
            // Formats in the device's default zone, then parses that text and formats it again,
            // giving the same second-precision text; returns null if the reparse fails.
            date = simpleDateFormat.parse(simpleDateFormat.format(new Date(timeStamp)));
            times = simpleDateFormat.format(date);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    public static String formatTimestampWithPattern(long timeStamp, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        String times = null;
        try {
            // Same round trip with the caller's pattern; an invalid pattern throws from the
            // constructor, and that exception is not caught here.
            date = simpleDateFormat.parse(simpleDateFormat.format(new Date(timeStamp)));
            times = simpleDateFormat.format(date);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }


    public static final int getYear(Date date) {
        Calendar calendar = toCalendar(date);
        return calendar.get(Calendar.YEAR);
    }

}
