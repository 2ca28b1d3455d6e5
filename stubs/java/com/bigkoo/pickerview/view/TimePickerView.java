// Stand-in for Android-PickerView (not served): wheels for the fields the type switches on
// (year, month, day, hours, minutes, seconds).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar startDate, Calendar endDate) {
        super(context);
        this.listener = listener;
        this.date = (Calendar) date.clone();
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                pickers[i] = addWheel();
                pickers[i].setFormatter(new UnitFormatter(UNITS[i]));
            }
        }
        if (pickers[0] != null) {
            pickers[0].setMinValue(startDate.get(Calendar.YEAR));
            pickers[0].setMaxValue(endDate.get(Calendar.YEAR));
        }
        // Only the year wheel follows startDate and endDate in this stub. Months and days keep
        // their full range even in the first and last year, whereas the library also narrows those
        // wheels at the bounds.
        setRange(1, 1, 12);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setRange(2, 1, selected().getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        for (int i = 0; i < 2; i++) {
            if (pickers[i] != null) {
                pickers[i].setOnValueChangedListener(dayRange);
            }
        }
        setDate(date);
    }

    private void setRange(int index, int min, int max) {
        if (pickers[index] != null) {
            pickers[index].setMinValue(min);
            pickers[index].setMaxValue(max);
        }
    }

    /**
     * The date on the wheels; fields without a wheel keep the initial date's values.
     */
    private Calendar selected() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) {
                c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    /**
     * Sets the wheels to c, as the user would by turning them.
     */
    public void setDate(Calendar c) {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) {
                pickers[i].setValue(c.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
        setRange(2, 1, selected().getActualMaximum(Calendar.DAY_OF_MONTH));
        if (pickers[2] != null) {
            pickers[2].setValue(c.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    protected void onSubmit(View v) {
        listener.onTimeSelect(selected().getTime(), v);
    }

    private static class UnitFormatter implements NumberPicker.Formatter {
        private final String unit;

        UnitFormatter(String unit) {
            this.unit = unit;
        }

        @Override
        public String format(int value) {
            return (value < 10 ? "0" : "") + value + unit;
        }
    }
}
