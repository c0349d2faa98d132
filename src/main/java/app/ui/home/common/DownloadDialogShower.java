/*
 * Sets up the activity's progress dialog for a download, with a critical-status title, no
 * cancelling and a downloading label. Shows it unless the activity is finishing.
 */
package app.ui.home.common;

import com.lanterel.smartfarm.R;

public class DownloadDialogShower implements Runnable {
    public final HomeUpdateCallback owner;

    public DownloadDialogShower(HomeUpdateCallback homeUpdateCallback) {
        owner = homeUpdateCallback;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.setTitle(R.string.criticalstatus);
        owner.activity.progressDialog.setCancelable(false);
        owner.activity.downloadingUpdatesText.setText(R.string.downloading);
        if (!owner.activity.isFinishing()) {
            owner.activity.progressDialog.show();
        }
    }
}
