/*
 * Click handler that clears the filter state: it unchecks the fragment's filter checkbox, sets
 * filterActive to false and dismisses the dialog. It neither reloads the lists nor clears the
 * stored filter text.
 */
package app.harvest;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class ResetAndDismissListener implements View.OnClickListener {
    public final ReceiveHarvestFragment controller;
    public final AlertDialog dialog;

    public ResetAndDismissListener(ReceiveHarvestFragment controller, AlertDialog dialog) {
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
