/*
 * Handles the user's answer to the PlotCloneCallback prompt raised while an alert is being saved.
 * Confirming opens GalnoRelActivity for the crop and farmer of the task activity's elnoTor.
 * Cancelling ends the add-alert screen.
 */
package alerts.ui;

import android.app.Activity;
import android.content.Intent;

import app.galnorel.checkable.EvvoVikHelper;

import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AddAlertActivity;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

public class AddAlertCallbacks implements EvvoVikHelper.PlotCloneCallback {
    public final AddAlertActivity.SavePlotsTask task;

    public AddAlertCallbacks(AddAlertActivity.SavePlotsTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm() {
        // Every value comes from the task's addAlertActivity, so the task must still hold that
        // activity when the user answers.
        Intent intent = new Intent(task.addAlertActivity, GalnoRelActivity.class);
        intent.putExtra("cropTypeId", task.addAlertActivity.elnoTor.getCropTypeId());
        intent.putExtra(AddAlertActivity.CROP_ID_EXTRA, task.addAlertActivity.elnoTor.get_id());
        intent.putExtra(AddAlertActivity.FARMER_ID_EXTRA, task.addAlertActivity.elnoTor.getFarmer_id());
        intent.putExtra("plot_clonning", "add_alert");

        task.addAlertActivity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        // The result is set before finish so that the calling screen receives RESULT_OK on cancel
        // as well.
        task.addAlertActivity.setResult(Activity.RESULT_OK);
        task.addAlertActivity.finish();
    }
}
