/*
 * A horizontal row of year, month and day NumberPickers that starts on today's date, with years
 * running from 30 before to 10 after the current year. When the year or month wheel changes, one
 * shared listener builds a Calendar for the first day of the chosen month and resets the day
 * wheel's maximum from it. getDate reads all three wheels through the same helper and returns
 * midnight of the chosen day.
 */
package com.zenvivia.znfarm.views.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择视图：年、月、日三列 NumberPicker，初始为今天。
 */
public class TimePickerView extends LinearLayout {

    /**
     * 选择的粒度，目前只有年月日。
     */
    public enum Type {
        YEAR_MONTH_DAY
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public TimePickerView(Context context, Type type) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        yearPicker = addWheel(year - 30, year + 10, year);
        // Calendar.MONTH is zero-based, so 1 is added to show 1 to 12, and firstDayOfMonth
        // subtracts it again.
        monthPicker = addWheel(1, 12, today.get(Calendar.MONTH) + 1);
        dayPicker = addWheel(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
        // 年或月变了，日的上限随之变为当月天数（超出的日会被收回到上限）
        NumberPicker.OnValueChangeListener updateDays = (picker, oldVal, newVal) ->
                dayPicker.setMaxValue(firstDayOfMonth().getActualMaximum(Calendar.DAY_OF_MONTH));
        // Example: going from January to February in a non-leap year lowers the day maximum from
        // 31 to 28.
        yearPicker.setOnValueChangedListener(updateDays);
        monthPicker.setOnValueChangedListener(updateDays);
    }

    private NumberPicker addWheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        addView(picker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private Calendar firstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including the time of day, so the result is midnight and
        // getActualMaximum depends only on the chosen year and month.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        return calendar;
    }

    /**
     * 选中的日期（当天 0 点）。日超过当月天数时取当月最后一天。
     */
    public Date getDate() {
        Calendar calendar = firstDayOfMonth();
        calendar.set(Calendar.DAY_OF_MONTH,
                Math.min(dayPicker.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }
}
