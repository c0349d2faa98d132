/*
 * Click handler that only dismisses the dialog it was given; the activity passed to the
 * constructor is not stored.
 */
package app.harvest;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

import androidx.appcompat.app.AlertDialog;

public class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(EditReceiveHarvestActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
