/* Stand-in for AndroidPicker wheelpicker (the code names its copy com.github.pelvenor.wheelpicker): how year, month and day are written on the wheels. */
package com.github.pelvenor.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
