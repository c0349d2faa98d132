/*
 * Acts on a message from the update flow, first closing any open progress dialog. A message
 * containing INSTALL_NEW_APK brings up a prompt whose OK button goes to ApkInstallClickListener
 * and whose cancel button goes to ApkCancelClickListener. Any other message is shown in the
 * downloading text. If the downloaded package file then exists, the system installer is launched
 * for it. All views come from the activity held by the owning HomeUpdateCallback.
 */
package app.ui.home.common;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.ContextThemeWrapper;

import androidx.core.content.FileProvider;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ApkVersionDTO;
import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;

import java.io.File;

public class ApkInstallRunnable implements Runnable {
    public final HomeUpdateCallback owner;
    public final String message;
    public final ApkVersionDTO apkVersion;

    public ApkInstallRunnable(HomeUpdateCallback homeUpdateCallback, String message, ApkVersionDTO apkVersionDTO) {
        this.owner = homeUpdateCallback;
        this.message = message;
        this.apkVersion = apkVersionDTO;
    }

    @Override
    public void run() {
        // The null check covers a progress dialog that was never created.
        if (this.owner.activity.progressDialog != null && this.owner.activity.progressDialog.isShowing()) {
            this.owner.activity.progressDialog.cancel();
        }
        if (this.message.contains("INSTALL_NEW_APK")) {
            // Ask the user to uninstall the current app and install the new one
            HomeActivity activity = this.owner.activity;
            // A Holo Light theme is applied over the action bar's themed context, so a support
            // action bar must be set.
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(activity.getSupportActionBar().getThemedContext(),
                    android.R.style.Theme_Holo_Light);
            AlertDialog.Builder builder = new AlertDialog.Builder(themeWrapper);
            builder.setMessage(R.string.uninstall_and_install);
            builder.setPositiveButton(activity.getString(R.string.ok), new ApkInstallClickListener(activity, this.apkVersion));
            builder.setNegativeButton(activity.getString(R.string.cancel), new ApkCancelClickListener(activity));
            AlertDialog alertDialog = builder.create();
            // The prompt is skipped while the activity is finishing, since there is no window to
            // show it in.
            if (!activity.isFinishing()) {
                alertDialog.show();
            }
            return;
        }
        this.owner.activity.downloadingText.setText(this.message);
        HomeActivity activity = this.owner.activity;
        // The path is the external storage root followed directly by two string resources.
        File apkFile = new File(Environment.getExternalStorageDirectory() + activity.getString(R.string.apkinstallsrc) + activity.getString(R.string.apk_file_name));
        if (apkFile.exists()) {
            // From Android N a file URI cannot be given to another app, so a FileProvider content
            // URI with a read grant is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(activity, "com.lanterel.smartfarm.provider", apkFile);
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            } else {
                Uri uri = Uri.fromFile(apkFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
    }
}
