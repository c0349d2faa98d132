/*
 * When a harvest schedule is chosen from the trip screen's search list, applies it through the
 * static selectScheduleFromSearch and then dismisses the activity's dialog. The selection is
 * applied before dismissal, while the dialog field still refers to the open schedule dialog.
 */
package app.elnotor.harvest.listeners;

import com.lanterel.smartfarm.core.entity.models.HarvestSchedule;
import com.lanterel.smartfarm.modules.farmercrop.harvest.activities.AddTripActivity;

import app.harvest.receive.HarvestScheduleAdapter;

public class ScheduleSelectedListener implements HarvestScheduleAdapter.ScheduleSelectListener {

    public final AddTripActivity activity;

    public ScheduleSelectedListener(AddTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScheduleSelected(HarvestSchedule elnoTorHarvestSchedule) {
        AddTripActivity.selectScheduleFromSearch(activity, elnoTorHarvestSchedule);
        activity.dialog.dismiss();
    }
}
