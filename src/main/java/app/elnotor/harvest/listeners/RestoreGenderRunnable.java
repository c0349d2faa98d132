/*
 * When run, moves the filter screen's gender spinner to the activity's genderPosition, reading
 * that field at run time, so it must be set before this runs.
 */
package app.elnotor.harvest.listeners;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.FilterFarmerAndPlotListToAddHarvest;

public class RestoreGenderRunnable implements Runnable {

    public final FilterFarmerAndPlotListToAddHarvest activity;

    public RestoreGenderRunnable(FilterFarmerAndPlotListToAddHarvest activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.genderSpinner.setSelection(activity.genderPosition);
    }
}
