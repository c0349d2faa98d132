/*
 * Handles the end date chosen in the event edit screen. It formats the date, writes it to the end
 * date field and then opens a time picker wired to the activity's end time listener. The hour and
 * minute used for the formatted date come from the current user's UTC offset.
 */
package app.event.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lanterel.smartfarm.modules.event.activities.EventEditActivity;

import java.util.Calendar;

import app.farmer.form.FormTextUtils;
import app.util.DateUtils;
import app.util.DatePickers;
import app.util.TimePickers;

public class EventEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EventEditActivity activity;

    public EventEndDateSetListener(EventEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The callback is handled only while the picker is shown and no other date dialog is
        // flagged open; otherwise it is ignored.
        if (view.isShown() && !DatePickers.dialogOpen) {
            // UTC offset is stored as "hours.fraction"; the fraction is turned into minutes
            String[] utc = activity.getApp().getCurrentUser().getUtcOffSet().split("\\.");
            // Signs are dropped, so an offset of -5.5 gives hour 5 and minute 30: the fraction "5"
            // has one digit, and 5*60/10 = 30. An offset without a dot has no utc[1], and reading
            // it throws.
            int hourOfDay = Math.abs(Integer.parseInt(utc[0]));
            int minutes =  Math.abs(Integer.parseInt(utc[1]) * 60) / (int) Math.pow(10, utc[1].length());
            String dayStr = null, monthStr, yearStr;
            if (dayOfMonth < 10)
                dayStr = FormTextUtils.concatStringIntPair("0", dayOfMonth);
            else
                dayStr = Integer.toString(dayOfMonth);
            if (monthOfYear + 1 < 10)
                monthStr = FormTextUtils.concatStringIntPair("0", monthOfYear + 1);
            else
                monthStr = Integer.toString(monthOfYear + 1);
            yearStr = Integer.toString(year);
            // The fallback text is day/month/year with a two-digit day and month. The picker's
            // month is zero-based, so day 5 of picker month 2 gives 05/03/ followed by the year.
            String dateStr = dayStr + "/" + monthStr + "/" + yearStr;

            Calendar cal = Calendar.getInstance();
            cal.set(year, monthOfYear, dayOfMonth, hourOfDay, minutes, 0);
            // When a locale is set, the plain text is replaced by the app's local date-time
            // formatting of the calendar time.
            if (activity.getLocale() != null) {
                dateStr = DateUtils.formatDateTimeForDisplay(activity.getApp(), DateUtils.formatDateTimeLocal(activity.getApp(), cal.getTime()));
            }
            activity.endDateField.setText(dateStr);
            // The time picker opens right after the date is written, so the end time is picked as
            // a second step.
            TimePickers.showTimePickerReset(activity, null, activity.endTimeListener);
        }

    }
}
