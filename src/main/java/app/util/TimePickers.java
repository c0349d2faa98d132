/*
 * Shows TimePickerDialogs one at a time and holds, in pendingView, the view that the time-set
 * listeners in this package write into. showTimePickerFor sets that view and uses
 * ActivityTimeSetListener, while showTimePickerReset clears it before showing. makeClearable gives
 * an EditText the same tap-to-clear icon. Both fields are static, so every activity shares them.
 */
package app.util;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickers {

    /**
     * True from show until dismissal; while it is true, further requests build a dialog but never
     * show it.
     */
    public static boolean pickerShowing = false;
    public static View pendingView;

    public static void showTimePicker(final BaseActivity activity, Date currentDate, TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        int hours;
        int minutes;
        // With no date, the picker starts at the current time in the app's time zone; otherwise it
        // starts at the date's hour and minute.
        if (currentDate == null) {
            Calendar c = GregorianCalendar.getInstance(DateUtils.getAppTimeZone(activity));
            hours = c.get(Calendar.HOUR_OF_DAY);
            minutes = c.get(Calendar.MINUTE);
        } else {
            hours = Integer.valueOf((String) android.text.format.DateFormat.format("HH", currentDate));
            minutes = Integer.valueOf((String) android.text.format.DateFormat.format("mm", currentDate));
        }

        final TimePickerDialog timePickerDialog = new TimePickerDialog(activity, onTimeSetListener, hours, minutes, android.text.format.DateFormat.is24HourFormat(activity));
        // Back presses and outside touches do not close the dialog.
        timePickerDialog.setCancelable(false);
        timePickerDialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing() && !pickerShowing) {
            timePickerDialog.show();
            activity.hideSoftKeyboard();
            pickerShowing = true;
        }
        // Attached after show, which is still in time for the dismissal that resets the flag.
        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                pickerShowing = false;
            }
        });
    }

    public static void showTimePickerReset(final BaseActivity activity, Date currentDate, TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        pendingView = null;
        showTimePicker(activity, currentDate, onTimeSetListener);
    }

    public static void showTimePickerFor(final BaseActivity activity, View view) {
        pendingView = view;
        showTimePicker(activity, null, new ActivityTimeSetListener(activity));
    }

    public static void makeClearable(final View anchor) {
        if (anchor instanceof EditText) {
            final EditText editText = (EditText) anchor;
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape, 0);
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Index 2 is the right drawable; a release within its width from the right
                    // edge clears the text, restores the clock icon and consumes the touch.
                    if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {
                        editText.setText("");
                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_access_time, 0);
                        return true;
                    }
                    return false;

                }
            });
        }
    }

}
