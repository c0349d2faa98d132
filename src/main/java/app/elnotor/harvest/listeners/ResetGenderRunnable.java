/*
 * When run, moves the filter screen's gender spinner back to its first position, which is handled
 * like any other selection by the spinner's item-selected listener.
 */
package app.elnotor.harvest.listeners;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.FilterFarmerAndPlotListToAddHarvest;

public class ResetGenderRunnable implements Runnable {

    public final FilterFarmerAndPlotListToAddHarvest activity;

    public ResetGenderRunnable(FilterFarmerAndPlotListToAddHarvest activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.genderSpinner.setSelection(0);
    }
}
