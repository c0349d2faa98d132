/*
 * Opens GalnoRelActivity straight from a button on the update screen. It sends the same extras as
 * GalnoRelCallback's confirm path but leaves the activity running.
 */
package app.elnotor.listeners;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

public class GalnoRelClickListener implements View.OnClickListener {

    private final ElnoTorActivityUpdate activity;

    public GalnoRelClickListener(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    /**
     * Opens GalnoRelActivity with the crop type, ids and form kind of the current record.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GalnoRelActivity.class);
        // The record is fetched by elnoTorId and must exist, because its id, crop type and farmer
        // id are read directly.
        FarmerCrops elnoTor = activity.getHelper().getElnoTorById(activity.elnoTorId);
        intent.putExtra(ElnoTorActivityUpdate.elnoTorLocalIdKey, elnoTor.get_id());
        intent.putExtra("cropTypeId", elnoTor.getCropTypeId());
        ActivityMaster activityMaster = activity.activityMaster;
        // activityId is left out of the intent when no activity master is set.
        if (activityMaster != null) {
            intent.putExtra("activityId", activityMaster.getActivityId());
        }
        intent.putExtra(ElnoTorActivityUpdate.farmerLocalIdKey, elnoTor.getFarmer_id());
        // A null elnoTorActivity marks a custom form; otherwise the scheduled flag is set, never
        // both.
        if (activity.elnoTorActivity == null) {
            intent.putExtra("CUSTOM_FORM", true);
        } else {
            intent.putExtra("SCHEDULED_ACTIVITY", true);
        }

        intent.putExtra("plot_clonning", "farmer_crop");
        activity.startActivity(intent);
    }
}
