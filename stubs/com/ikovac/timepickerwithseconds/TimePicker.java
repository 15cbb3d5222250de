// Replacement for the seconds time-picker library (not served by any registry here): a small working dialog written from its one caller, TimerPageActivity.
package com.ikovac.timepickerwithseconds;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Three number wheels in a row: hours 0..23, minutes 0..59 and seconds 0..59, shown with two
 * digits and separated by ":".
 */
public class TimePicker extends LinearLayout {

    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker secondPicker;

    public TimePicker(Context context, int hours, int minutes, int seconds) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        hourPicker = addPicker(context, 23, hours);
        addSeparator(context);
        minutePicker = addPicker(context, 59, minutes);
        addSeparator(context);
        secondPicker = addPicker(context, 59, seconds);
    }

    public int getCurrentHour() {
        return currentValue(hourPicker);
    }

    public int getCurrentMinute() {
        return currentValue(minutePicker);
    }

    public int getCurrentSecond() {
        return currentValue(secondPicker);
    }

    private NumberPicker addPicker(Context context, int maxValue, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(maxValue);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
        picker.setValue(value);
        addView(picker);
        return picker;
    }

    private void addSeparator(Context context) {
        TextView separator = new TextView(context);
        separator.setText(":");
        addView(separator);
    }

    /**
     * Dropping focus first makes a value typed into the wheel's text field count.
     */
    private int currentValue(NumberPicker picker) {
        picker.clearFocus();
        return picker.getValue();
    }
}
