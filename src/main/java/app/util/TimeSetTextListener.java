/*
 * Writes the chosen time into TimePickers.pendingView as 24-hour "HH:mm", padded in the activity's
 * locale, so 14 hours and 5 minutes give "14:05". Unlike ActivityTimeSetListener, it neither
 * converts to 12-hour time nor adds a clear icon.
 */
package app.util;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lanterel.smartfarm.modules.base.BaseActivity;

public final class TimeSetTextListener implements TimePickerDialog.OnTimeSetListener {
    private final BaseActivity activity;

    public TimeSetTextListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTimeSet(final TimePicker timePicker, int hours, int minutes) {
        // Callbacks that arrive while the picker is not shown are ignored.
        if (timePicker.isShown()) {
            String hour = String.format(activity.getLocale(), "%02d", hours);
            String minute = String.format(activity.getLocale(), "%02d", minutes);
            String timevalue = hour + ":" + minute;
            if (TimePickers.pendingView != null && TimePickers.pendingView instanceof TextView) {
                ((TextView) TimePickers.pendingView).setText(timevalue);
            }
        }

    }
}
