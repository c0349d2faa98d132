/*
 * Closes the location page's cancel dialog by dismissing the dialog stored at construction, not
 * the one the callback receives.
 */
package app.ui.gdpr;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class LocationDismissListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public LocationDismissListener(LocationTrackingFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        this.dialog.dismiss();
    }
}
