/*
 * Answers a PlotCloneCallback raised during a plot submit task. Confirming opens GalnoRelActivity
 * for the current record with its crop type, local ids, optional activity id and form kind.
 * Cancelling ends the update activity with RESULT_OK. Both paths reach the activity through the
 * task's activity field.
 */
package app.elnotor.listeners;

import android.app.Activity;
import android.content.Intent;

import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

import app.galnorel.checkable.EvvoVikHelper.PlotCloneCallback;

public class GalnoRelCallback implements PlotCloneCallback {

    private final ElnoTorActivityUpdate.PlotSubmitTask task;

    public GalnoRelCallback(ElnoTorActivityUpdate.PlotSubmitTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(task.activity, GalnoRelActivity.class);
        // Looks the record up again by elnoTorId; it must exist, because its fields are read
        // without a null check.
        FarmerCrops elnoTor = task.activity.getHelper().getElnoTorById(task.activity.elnoTorId);
        intent.putExtra("cropTypeId", elnoTor.getCropTypeId());
        intent.putExtra(ElnoTorActivityUpdate.elnoTorLocalIdKey, elnoTor.get_id());
        intent.putExtra(ElnoTorActivityUpdate.farmerLocalIdKey, elnoTor.getFarmer_id());
        ActivityMaster activityMaster = task.activity.activityMaster;
        if (activityMaster != null) {
            intent.putExtra("activityId", activityMaster.getActivityId());
        }
        // A null elnoTorActivity marks a custom form. Otherwise the scheduled flag is sent, so
        // exactly one of the two form flags goes out.
        if (task.activity.elnoTorActivity == null) {
            intent.putExtra("CUSTOM_FORM", true);
        } else {
            intent.putExtra("SCHEDULED_ACTIVITY", true);
        }
        intent.putExtra("plot_clonning", "farmer_crop");
        task.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        task.activity.setResult(Activity.RESULT_OK);
        task.activity.finish();
    }
}
