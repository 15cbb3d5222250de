// Replacement for the seconds time-picker library (not served by any registry here): a small working dialog written from its one caller, TimerPageActivity.
package com.ikovac.timepickerwithseconds;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog holding a TimePicker. OK hands the values on the wheels at that moment to the
 * listener; Cancel hands nothing. The picker is always 24-hour, so is24HourView is not used.
 */
public class MyTimePickerDialog extends AlertDialog {

    /**
     * Receives the picked hours, minutes and seconds when OK is pressed.
     */
    public interface OnTimeSetListener {
        void onTimeSet(TimePicker view, int hours, int minutes, int seconds);
    }

    public MyTimePickerDialog(Context context, final OnTimeSetListener listener, int hours, int minutes, int seconds, boolean is24HourView) {
        super(context);

        final TimePicker picker = new TimePicker(context, hours, minutes, seconds);
        setView(picker);
        setTitle("Set time");

        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onTimeSet(picker, picker.getCurrentHour(), picker.getCurrentMinute(), picker.getCurrentSecond());
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }
}
