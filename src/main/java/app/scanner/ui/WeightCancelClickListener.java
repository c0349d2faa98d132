/*
 * Cancel button of the add-quantity dialog: reports onCancelled to the dialog's listener, which
 * must already be set, then dismisses the dialog.
 */
package app.scanner.ui;

import android.view.View;

public class WeightCancelClickListener implements View.OnClickListener {
    public final AddScannedItemQtyDialog dialog;

    public WeightCancelClickListener(AddScannedItemQtyDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AddScannedItemQtyDialog addScannedItemQtyDialog = this.dialog;
        addScannedItemQtyDialog.listener.onCancelled();
        addScannedItemQtyDialog.dismiss();
    }
}
