/*
 * Cancel button of the mechanism selector: tells the listener the choice was cancelled, then
 * dismisses the dialog. The dialog's listener must be assigned beforehand.
 */
package app.scanner.ui;

import android.view.View;

public class MechanismCancelClickListener implements View.OnClickListener {
    public final MechanismSelectorDialog dialog;

    public MechanismCancelClickListener(MechanismSelectorDialog mechanismSelectorDialog) {
        this.dialog = mechanismSelectorDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MechanismSelectorDialog mechanismSelectorDialog = this.dialog;
        mechanismSelectorDialog.listener.onMechanismCancelled();
        mechanismSelectorDialog.dismiss();
    }
}
