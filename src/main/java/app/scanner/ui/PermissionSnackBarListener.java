/*
 * Snackbar positive-button handler that requests the given permissions for the bulk scanner
 * activity with request code 2. The activity's onRequestPermissionsResult must handle that code to
 * see the answer.
 */
package app.scanner.ui;

import com.lanterel.smartfarm.modules.base.ISnackBarListener;
import com.lanterel.smartfarm.scanner.BulkScannerActivity;

public class PermissionSnackBarListener implements ISnackBarListener {
    public final BulkScannerActivity activity;
    public final String[] permissions;

    public PermissionSnackBarListener(BulkScannerActivity bulkScannerActivity, String[] permissions) {
        this.activity = bulkScannerActivity;
        this.permissions = permissions;
    }

    @Override // com.lanterel.smartfarm.modules.base.ISnackBarListener
    public void OnPositiveButtonClick() {
        androidx.core.app.ActivityCompat.requestPermissions(this.activity, this.permissions, 2);
    }
}
