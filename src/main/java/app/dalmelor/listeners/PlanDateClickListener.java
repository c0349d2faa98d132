/*
 * Click handler that opens a date picker tied to the unscheduled activity's applied-on text field,
 * so the date is picked rather than typed.
 */
package app.dalmelor.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

import app.util.DatePickers;

public class PlanDateClickListener implements View.OnClickListener{
    public final UnScheduledDalmeLorActivity activity;

    public PlanDateClickListener(UnScheduledDalmeLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DatePickers.bindDatePickerToView(activity, activity.appliedOnEditText, null);
    }
}
