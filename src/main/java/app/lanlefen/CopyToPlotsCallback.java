package app.lanlefen;

import android.app.Activity;
import android.content.Intent;

import com.lanterel.smartfarm.modules.elnotor.crops.EditCropActivity;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

import app.galnorel.checkable.EvvoVikHelper;

/**
 * Callback for plot cloning — opens plot filter or finishes with result.
 */
public class CopyToPlotsCallback implements EvvoVikHelper.PlotCloneCallback {
    public final EditCropActivity.CopyToPlotsTask host;

    public CopyToPlotsCallback(EditCropActivity.CopyToPlotsTask host) {
        this.host = host;
    }

    /**
     * Sends the same extras as GalnoRelClickListener, so the filter screen behaves the same
     * whichever path opens it.
     */
    @Override
    public void onConfirm() {
        Intent intent = new Intent(host.activity, GalnoRelActivity.class);
        intent.putExtra("cropTypeId", host.activity.elnoTor.getCropTypeId());
        intent.putExtra(EditCropActivity.elnoTorLocalIdKey, host.activity.elnoTor.get_id());
        intent.putExtra(EditCropActivity.farmerLocalIdKey, host.activity.elnoTor.getFarmer_id());
        intent.putExtra("plot_clonning", "edit_crop");
        intent.putExtra("edit_crop", true);
        host.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        // RESULT_OK tells the caller the edit and copy completed.
        host.activity.setResult(Activity.RESULT_OK);
        host.activity.finish();
    }
}
