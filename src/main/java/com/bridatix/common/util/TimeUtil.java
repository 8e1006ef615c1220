/*
 * Static helpers that turn timestamps and durations into display strings, and one that parses text
 * back. Durations come in as seconds, milliseconds or microseconds. They are split into hours,
 * minutes and seconds by integer division, and the hour field is dropped when it is zero, except
 * in usToHourMinuteSecond. Dates use SimpleDateFormat with the default time zone and locale, and
 * formatTime and stringToTime share one pattern.
 */
package com.bridatix.common.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimeUtil {

    /**
     * Takes epoch milliseconds and gives a fourteen-digit stamp from year to second, with no
     * separators.
     */
    public static String formatCurrentTime(long time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat.format(time);
    }

    /**
     * 格式化音视频时间，输出的时分秒数为整数
     */
    public static String formatSecond(int second) {
        int s = second % 60;
        // Minutes are not wrapped here; only the hour branch wraps them with m % 60. For example,
        // 3725 gives h=1 and m=62, shown as "01:02:05", while 125 gives "02:05".
        int m = second / 60;
        int h = m / 60;
        if (h == 0) {
            return String.format("%02d:%02d", m, s); //分:秒
        } else {
            return String.format("%02d:%02d:%02d", h, m % 60, s); //时:分:秒
        }
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm-ss");
        return sdf.format(time);
    }


    /**
     * 把微秒格式转成00:00:00.00 or 00:00.00
     */
    @SuppressLint("DefaultLocale")
    public static String generateTime(long time) {
        // The input is in microseconds: temp holds whole milliseconds and totalSeconds holds whole
        // seconds.
        long temp = time / 1000;
        int totalSeconds =(int) (temp / 1000);        //get the total Second
        int seconds = totalSeconds % 60;              //get the seconds
        int minutes = (totalSeconds / 60) % 60;       //get the minuts
        int hours = totalSeconds / 60 / 60;           //get the hours
        // The leftover 0 to 999 ms becomes hundredths by rounding, so 995 and above round to 100.
        // For example, 61,235,000 us leaves 235 ms, and 23.5 rounds to 24, giving "01:01.24".
        int mm = Math.round((temp - seconds * 1000-minutes*60*1000-hours*60*60*1000)*1.0f/10);//get 10xms  ,it is 00 ~ 99

        // A rounded 100 carries into the seconds, and that can carry on into minutes and hours.
        if (mm== 100){
            mm=0;
            seconds+=1;
        }
        if (seconds==60){
            seconds=0;
            minutes+=1;
        }
        if (minutes==60){
            minutes=0;
            hours+=1;
        }

        //less than 1 hour
        if (hours == 0)
            return String.format("%02d:%02d.%02d", minutes, seconds, mm);

        return String.format("%02d:%02d:%02d.%02d", hours, minutes, seconds, mm);
    }


    /**
     * 基于毫秒转换成字符串
     */
    public static String msToSecond(long ms) {
        // Example: 3,725,000 ms is 3725 s, which gives "01:02:05"; milliseconds below one second
        // are cut off.
        long temp = ms / 1000;
        long s = temp % 60;
        long m = (temp / 60) % 60;
        long h = temp / 60 / 60;
        if (h == 0) {
            return String.format("%02d:%02d", m, s); //分:秒
        } else {
            return String.format("%02d:%02d:%02d", h, m, s); //时:分:秒
        }
    }

    /**
     * 格式化s时间,输出的时分秒数为整数
     */
    public static String secondFormat(int second) {
        long s = second % 60; //秒
        int m = second / 60;
        long mm = m % 60; //分
        long h = m / 60;  //时
        if (h == 0) {
            return String.format("%02d:%02d", mm, s); //分:秒
        } else {
            return String.format("%02d:%02d:%02d", h, mm, s); //时:分:秒
        }
    }

    /**
     * 将字符串转换成时间戳
     */
    public static long stringToTime(String time) {
        // Stays 0 when parse throws ParseException. Since formatTime drops milliseconds, parsing
        // its output gives the time cut to the whole second.
        long s = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm-ss");
        try {
            s = format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }


    /**
     * 将微秒转换成字符窜
     */
    public static String usToSecond(long us) {
        // Divides down to whole seconds before the int cast; for example, 90,500,000 us becomes 90
        // s and "01:30".
        int second =(int) (us/1000/1000);
        int s =second % 60;
        int m = (second / 60) % 60;
        int h = second / 60 / 60;
        if (h == 0) {
            return String.format("%02d:%02d", m, s); //分:秒
        } else {
            return String.format("%02d:%02d:%02d", h, m, s); //时:分:秒
        }
    }

    /**
     * 将微秒转换成字符窜
     */
    public static String usToHourMinuteSecond(long us){
        // Unlike usToSecond, this always prints the hour field, so 90,000,000 us gives "00:01:30".
        int second =(int) (us/1000/1000);
        int s = second % 60;
        int m = (second / 60) % 60;
        int h = second / 60 / 60;

        if (s==60){
            m=1;
        }
        if (m==60){
            m=0;
            h+=1;
        }
        return String.format("%02d:%02d:%02d", h, m, s); //时:分:秒
    }
}
