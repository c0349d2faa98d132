/*
 * Opens the trip screen's schedule dialog on click through the static showScheduleDialog, which
 * takes the activity as its argument.
 */
package app.elnotor.harvest.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.farmercrop.harvest.activities.AddTripActivity;

public class ShowScheduleClickListener implements View.OnClickListener {

    public final AddTripActivity activity;

    public ShowScheduleClickListener(AddTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddTripActivity.showScheduleDialog(activity);
    }
}
