/* Stand-in for AndroidPicker wheelpicker (the code names its copy com.github.pelvenor.wheelpicker): receives a picked date (month 1-12). */
package com.github.pelvenor.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
