/*
 * OK-button listener for PermissionChecker's rationale dialog: dismisses the dialog and asks the
 * system for every permission in the checker's denied list, using the request code captured when
 * the listener was made.
 */
package permission;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public class RetryListener implements DialogInterface.OnClickListener {

    public final PermissionChecker checker;
    public final int requestCode;

    public RetryListener(PermissionChecker checker, int requestCode) {
        this.checker = checker;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        // The list is read now, so a newer requestPermissions call that refilled it changes what
        // is requested.
        ActivityCompat.requestPermissions(checker.activity
                , checker.deniedPermissions
                        .toArray(new String[checker.deniedPermissions.size()])
                , requestCode);

    }
}
