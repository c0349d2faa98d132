package app.harvest;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

import i.b.k.i_2;

/**
 * Closes the given dialog on click, with no other effect.
 */
public class DismissDialogListener implements View.OnClickListener {
    public final i_2 dialog;

    public DismissDialogListener(EditReceiveHarvestActivity activity, i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
