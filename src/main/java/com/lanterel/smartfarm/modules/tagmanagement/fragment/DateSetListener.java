/*
 * Turns a date picked in a DatePickerDialog into display text on a given view. The time of day
 * comes from the current user's UTC offset. When the base activity has a locale, the text goes
 * through DateUtils; otherwise it is written as dd/MM/yyyy.
 */
package com.lanterel.smartfarm.modules.tagmanagement.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.util.DatePickers;
import app.util.DateUtils;

import java.util.Calendar;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddEditTagFragment fragment;
    public final AdvancedTextView dateView;

    public DateSetListener(AddEditTagFragment fragment, AdvancedTextView dateView) {
        this.fragment = fragment;
        this.dateView = dateView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The body runs only while DatePickers.dialogOpen is false; otherwise the pick is ignored.
        if (!DatePickers.dialogOpen) {
            String offSet = this.fragment.getBaseActivity().getApp().getCurrentUser().getUtcOffSet();
            // The offset must contain a '.', read as hours and a decimal fraction of an hour.
            // For example, "5.5" gives hour 5 and minute 30, "5.75" minute 45.
            String[] parts = offSet.split("\\.");
            // Both parts are taken as magnitudes, so "-5.5" also gives hour 5 and minute 30.
            int hour = Math.abs(Integer.parseInt(parts[0]));
            int min = Math.abs(Integer.parseInt(parts[1]) * 60) / (int) Math.pow(10, parts[1].length());

            //display
            int displayMonth = monthOfYear + 1;
            // Day and month are padded to two digits, so day 3 with monthOfYear 0 gives "03/01/"
            // followed by the year.
            String date = dayOfMonth < 10 ? "0" + dayOfMonth : Integer.toString(dayOfMonth);
            String month = displayMonth < 10 ? "0" + displayMonth : Integer.toString(displayMonth);
            String dateForDisplay = date + "/" + month + "/" + year;
            Calendar cal = Calendar.getInstance();
            // Calendar months start at zero, so monthOfYear is passed as it is, with seconds set
            // to 0.
            cal.set(year, monthOfYear, dayOfMonth, hour, min, 0);
            String dateTime = this.fragment.getBaseActivity().getLocale() != null ? DateUtils.formatDateTimeForDisplay(this.fragment.getBaseActivity().getApp(), DateUtils.formatDateTimeLocal(this.fragment.getBaseActivity().getApp(), cal.getTime())) : dateForDisplay;
            dateView.setText(dateTime);
        }
    }
}
