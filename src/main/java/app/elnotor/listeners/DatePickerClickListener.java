/*
 * Click listener that shows a date picker bound to the update activity's visit date field, through
 * the shared DatePickers helper.
 */
package app.elnotor.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;

import app.util.DatePickers;


public class DatePickerClickListener implements View.OnClickListener {

    private final ElnoTorActivityUpdate activity;

    public DatePickerClickListener(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Always targets the activity's visitDate, whichever view was clicked.
        DatePickers.bindDatePickerToView(activity, activity.visitDate, null);
    }
}
