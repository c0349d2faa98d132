/*
 * Handles the time chosen in a TimePickerDialog. It converts the time with DateUtils.to12HourTime,
 * writes it into TimePickers.pendingView and gives that view a trailing clear icon. Tapping the
 * icon empties the text and restores a clock icon, so the view must be set through TimePickers
 * before the dialog reports a time.
 */
package app.util;

import android.app.TimePickerDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

public final class ActivityTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    private final BaseActivity activity;

    public ActivityTimeSetListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTimeSet(final TimePicker timePicker, int hours, int minutes) {
        if (timePicker.isShown()) {
            // Pads each part to two digits in the activity's locale, so 9 hours and 5 minutes
            // become "09:05" before conversion.
            String hour = String.format(activity.getLocale(), "%02d", hours);
            String minute = String.format(activity.getLocale(), "%02d", minutes);
            String timevalue = hour + ":" + minute;
            if (TimePickers.pendingView != null && TimePickers.pendingView instanceof TextView) {
                timevalue = DateUtils.to12HourTime(timevalue);
                ((TextView) TimePickers.pendingView).setText(timevalue);
                final TextView textView = (TextView) TimePickers.pendingView;
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape, 0);
                textView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Index 2 of the compound drawables is the right one; a release within its
                        // width from the right edge counts as a tap on the icon and consumes the
                        // touch.
                        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= (textView.getWidth() - textView.getCompoundDrawables()[2].getBounds().width())) {
                            textView.setText("");
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_access_time, 0);
                            return true;
                        }
                        return false;

                    }
                });

            }
        }

    }
}
