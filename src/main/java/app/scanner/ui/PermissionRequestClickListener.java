/*
 * Click handler that asks the system again for the given permissions on the stored activity, using
 * request code 2. The answer arrives in that activity's onRequestPermissionsResult under the same
 * code. The BarcodeReaderActivity argument is not kept.
 */
package app.scanner.ui;

import android.app.Activity;
import android.view.View;

import com.lanterel.smartfarm.scanner.BarcodeReaderActivity;

public class PermissionRequestClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String[] permissions;

    public PermissionRequestClickListener(BarcodeReaderActivity barcodeReaderActivity, Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        androidx.core.app.ActivityCompat.requestPermissions(this.activity, this.permissions, 2);
    }
}
