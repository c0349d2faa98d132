/*
 * Forwards download progress and errors from sync code to the home activity's views. Each callback
 * is posted to a Handler created in the constructor, so the work runs on the thread that built
 * this object. That thread must have a Looper. Progress and error updates apply only while the
 * progress dialog is showing, and completion does nothing here.
 */
package app.ui.home.common;

import android.os.Handler;

import app.sync.transaction.listener.SyncProgressCallback;
import app.util.AppUtils;

import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;

public class HomeUpdateCallback implements SyncProgressCallback {
    public final HomeActivity activity;
    public final Handler handler;

    public HomeUpdateCallback(HomeActivity activity) {
        this.activity = activity;
        handler = new Handler();
    }

    @Override
    public void onProgress(final float downloadedMb, final float totalMb, final long percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    // The percent is cast to int and drawn against a maximum of 100.
                    activity.downloadProgressBar.setProgress((int) percent);
                    activity.downloadProgressBar.setMax(100);
                    activity.downloadingText.setText(AppUtils.roundToTwoDecimals(downloadedMb) + "/" + AppUtils.roundToTwoDecimals(totalMb) + "Mb");
                }
            }
        });
    }

    @Override
    public void onError(final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.cancel();
                }
            }
        });
    }

    @Override
    public void onComplete(String message) {
    }
}
