package app.ui.home.common;

import com.lanterel.smartfarm.R;

public class DownloadDialogShower implements Runnable {
    public final HomeUpdateCallback owner;

    public DownloadDialogShower(HomeUpdateCallback homeUpdateCallback) {
        owner = homeUpdateCallback;
    }

    @Override
    public void run() {
        owner.activity.downloadDialog.setTitle(R.string.criticalstatus);
        owner.activity.downloadDialog.setCancelable(false);
        owner.activity.downloadTitleText.setText(R.string.downloading);
        if (!owner.activity.isFinishing()) {
            owner.activity.downloadDialog.show();
        }
    }
}
