/*
 * Handles the chosen start date of an event: builds a display string from the date and the current
 * user's UTC offset, writes it into the start date field, and then opens the time picker so the
 * start time is picked next.
 */
package app.event.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lanterel.smartfarm.modules.event.activities.EventEditActivity;

import app.util.DatePickers;
import app.util.DateUtils;
import app.util.TimePickers;

import java.util.Calendar;

public class EventDateSetListener implements DatePickerDialog.OnDateSetListener {

  public final EventEditActivity activity;

  public EventDateSetListener(EventEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // Callbacks are ignored while the picker view is not on screen or while DatePickers.dialogOpen
    // is set.
    if(!view.isShown() || DatePickers.dialogOpen) {
      return;
    }
    String utc = activity.getApp().getCurrentUser().getUtcOffSet();
    // The offset must contain a dot. The fraction is read as a decimal fraction of an hour: "5.5"
    // gives 5 hours and 30 minutes, "5.75" 5 hours and 45.
    String[] utcOff = utc.split("\\.");
    // def is 0 and serves both as the index of the hours part and as the seconds given to the
    // calendar.
    int def = 0;
    // Signs are dropped from both parts, so "-5.5" gives the same 5 hours and 30 minutes as "5.5".
    int hr = Math.abs(Integer.parseInt(utcOff[def]));
    int min = Math.abs(Integer.parseInt(utcOff[1]) * 60) / (int) Math.pow(10, utcOff[1].length());
    String dateString = "";
    // Builds a dd/MM/yyyy fallback; monthOfYear is zero-based, so day 7 with month index 2 gives
    // "07/03/" followed by the year.
    if (dayOfMonth < 10) {
      dateString += "0" + dayOfMonth;
    } else {
      dateString += Integer.toString(dayOfMonth);
    }
    if (monthOfYear + 1 < 10) {
      dateString += "/0" + (monthOfYear + 1);
    } else {
      dateString += "/" + Integer.toString(monthOfYear + 1);
    }
    dateString += "/" + year;
    String dateTime = dateString;

    Calendar calendar = Calendar.getInstance();
    calendar.set(year, monthOfYear, dayOfMonth, hr, min, def);
    // With a locale set, the text comes from the calendar, whose time of day holds the offset's
    // hours and minutes; otherwise the plain date string is shown.
    String datev = activity.getLocale() != null ? DateUtils.formatDateTimeForDisplay(activity.getApp(),
        DateUtils.formatDateTimeLocal(activity.getApp(),
            calendar.getTime())) : dateTime;
    activity.startDateField.setText(datev);
    TimePickers.showTimePickerReset(activity, null, activity.startTimeListener);
  }
}
