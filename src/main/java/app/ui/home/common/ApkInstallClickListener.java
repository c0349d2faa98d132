/*
 * Positive-button handler for the install prompt. It opens the new package's location with a view
 * intent and then stops the home screen's sync.
 */
package app.ui.home.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanterel.smartfarm.core.entity.dto.ApkVersionDTO;
import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;

public class ApkInstallClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final ApkVersionDTO apkVersion;

    public ApkInstallClickListener(HomeActivity activity, ApkVersionDTO apkVersion) {
        this.activity = activity;
        this.apkVersion = apkVersion;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The path and file name are joined with nothing between them, so the path must already
        // end with a separator.
        Uri parse = Uri.parse(apkVersion.getApkFilePath() + apkVersion.getApkFileName());
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        activity.startActivity(intent);
        HomeActivity.stopSync(activity);
    }
}
