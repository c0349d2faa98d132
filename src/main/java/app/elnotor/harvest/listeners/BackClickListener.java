/*
 * Sends a click on the unscheduled-harvest tab screen's back control to the activity's
 * onBackPressed, so it goes through the same path as the system Back key.
 */
package app.elnotor.harvest.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.FarmerCropsAddUnscheduledHarvestTabActivity;

public class BackClickListener implements View.OnClickListener {

    public final FarmerCropsAddUnscheduledHarvestTabActivity activity;

    public BackClickListener(FarmerCropsAddUnscheduledHarvestTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
