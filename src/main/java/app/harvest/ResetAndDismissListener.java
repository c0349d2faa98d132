package app.harvest;

import android.view.View;

import i.b.k.i_2;

/**
 * Unchecks the filter and clears filterActive, leaving the stored filter strings as they are, then
 * closes the dialog.
 */
public class ResetAndDismissListener implements View.OnClickListener {
    public final ReceiveHarvestFragment controller;
    public final i_2 dialog;

    public ResetAndDismissListener(ReceiveHarvestFragment controller, i_2 dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        controller.filterCheckBox.setChecked(false);
        controller.filterActive = false;
        dialog.dismiss();
    }
}
