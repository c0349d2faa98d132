/*
 * Cancel button of the edit dialog: tells the listener the edit was cancelled, then dismisses the
 * dialog. The dialog's listener must be set before the click.
 */
package app.scanner.ui;

import android.view.View;

public class EditWeightCancelClickListener implements View.OnClickListener {
    public final EditScannedItemQtyDialog dialog;

    public EditWeightCancelClickListener(EditScannedItemQtyDialog editScannedItemQtyDialog) {
        this.dialog = editScannedItemQtyDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EditScannedItemQtyDialog editScannedItemQtyDialog = this.dialog;
        editScannedItemQtyDialog.listener.onEditCancelled();
        editScannedItemQtyDialog.dismiss();
    }
}
