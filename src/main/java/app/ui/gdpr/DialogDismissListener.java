/*
 * Closes the cancel dialog of the compliance page by dismissing the dialog stored at construction,
 * not the one passed to the callback.
 */
package app.ui.gdpr;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(GdprComplianceFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        this.dialog.dismiss();
    }
}
