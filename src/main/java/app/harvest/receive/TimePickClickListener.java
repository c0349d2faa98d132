/*
 * Opens a time picker with no preset value and writes the chosen time to the entry fragment, both
 * as display text and as separate two-digit hour and minute strings. For example, 7:05 gives
 * "07:05" in pickupTimeEdit, with scheduleHour "07" and scheduleMinute "05".
 */
package app.harvest.receive;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import app.util.TimePickers;

public class TimePickClickListener implements View.OnClickListener {

    public final HarvestEntryFragment fragment;

    public TimePickClickListener(HarvestEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TimePickers.showTimePickerReset(fragment.activity, null, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                // The displayed text uses the activity's locale, while scheduleHour and
                // scheduleMinute are formatted with the default locale.
                String selectedTime = String.format(fragment.activity.getLocale(), "%02d", hours) + ":" + String.format(fragment.activity.getLocale(), "%02d", minutes);
                fragment.pickupTimeEdit.setText(selectedTime);
                fragment.scheduleHour = String.format("%02d", hours);
                fragment.scheduleMinute = String.format("%02d", minutes);
            }
        });
    }
}
