/* Stand-in for AndroidPicker wheelpicker (the code names its copy com.github.pelvenor.wheelpicker): three linked wheels (year, month, day) built on android.widget.NumberPicker,
 * limited to a date range; the month and day wheels follow the year and month chosen. */
package com.github.pelvenor.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.pelvenor.wheelpicker.contract.DateFormatter;
import com.github.pelvenor.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    public static final int DATE_MODE_YEAR_MONTH_DAY = 0;
    public static final int DATE_MODE_YEAR_MONTH = 1;
    public static final int DATE_MODE_MONTH_DAY = 2;

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity startValue = DateEntity.target(1900, 1, 1);
    private DateEntity endValue = DateEntity.yearOnFuture(50);
    private DateFormatter formatter;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = new NumberPicker(context);
        monthWheel = new NumberPicker(context);
        dayWheel = new NumberPicker(context);
        for (NumberPicker p : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            p.setWrapSelectorWheel(false);
            addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        yearWheel.setOnValueChangedListener((p, o, n) -> changeMonths());
        monthWheel.setOnValueChangedListener((p, o, n) -> changeDays());
        setRange(startValue, endValue, DateEntity.today());
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == DATE_MODE_MONTH_DAY ? GONE : VISIBLE);
        dayWheel.setVisibility(dateMode == DATE_MODE_YEAR_MONTH ? GONE : VISIBLE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        this.formatter = formatter;
        relabel(yearWheel, 0);
        relabel(monthWheel, 1);
        relabel(dayWheel, 2);
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        setRange(startValue, endValue, null);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        if (startValue != null) this.startValue = startValue;
        if (endValue != null) this.endValue = endValue;
        yearWheel.setDisplayedValues(null);
        yearWheel.setMinValue(this.startValue.getYear());
        yearWheel.setMaxValue(this.endValue.getYear());
        relabel(yearWheel, 0);
        if (defaultValue != null) setDefaultValue(defaultValue);
        else changeMonths();
    }

    public void setDefaultValue(DateEntity value) {
        if (value == null) return;
        yearWheel.setValue(value.getYear());
        changeMonths();
        monthWheel.setValue(value.getMonth());
        changeDays();
        dayWheel.setValue(value.getDay());
    }

    private void changeMonths() {
        int year = yearWheel.getValue();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        int keep = monthWheel.getValue();
        monthWheel.setDisplayedValues(null);
        monthWheel.setMinValue(min);
        monthWheel.setMaxValue(max);
        monthWheel.setValue(resetWhenLinkage ? min : Math.max(min, Math.min(max, keep)));
        relabel(monthWheel, 1);
        changeDays();
    }

    private void changeDays() {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int min = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int max = year == endValue.getYear() && month == endValue.getMonth() ? endValue.getDay()
                : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int keep = dayWheel.getValue();
        dayWheel.setDisplayedValues(null);
        dayWheel.setMinValue(min);
        dayWheel.setMaxValue(max);
        dayWheel.setValue(resetWhenLinkage ? min : Math.max(min, Math.min(max, keep)));
        relabel(dayWheel, 2);
    }

    private void relabel(NumberPicker p, int which) {
        if (formatter == null) return;
        int n = p.getMaxValue() - p.getMinValue() + 1;
        String[] labels = new String[n];
        for (int i = 0; i < n; i++) {
            int v = p.getMinValue() + i;
            labels[i] = which == 0 ? formatter.formatYear(v) : which == 1 ? formatter.formatMonth(v) : formatter.formatDay(v);
        }
        p.setDisplayedValues(labels);
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }
}
