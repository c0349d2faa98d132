/*
 * Closes the dialog whose button was clicked and does nothing else; the fragment argument is not
 * stored.
 */
package app.form.actions;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(PlotRegistrationFragment farmOpsFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
