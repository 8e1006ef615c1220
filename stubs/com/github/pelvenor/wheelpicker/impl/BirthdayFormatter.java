/* Stand-in for AndroidPicker wheelpicker (the code names its copy com.github.pelvenor.wheelpicker): writes dates as 2021年, 01月, 01日. */
package com.github.pelvenor.wheelpicker.impl;

import com.github.pelvenor.wheelpicker.contract.DateFormatter;

public class BirthdayFormatter implements DateFormatter {
    @Override
    public String formatYear(int year) {
        return year + "年";
    }

    @Override
    public String formatMonth(int month) {
        return (month < 10 ? "0" + month : String.valueOf(month)) + "月";
    }

    @Override
    public String formatDay(int day) {
        return (day < 10 ? "0" + day : String.valueOf(day)) + "日";
    }
}
