/*
 * Runnable that passes the owner's activity and a message to HomeActivity.redirectToPlayStore,
 * putting that call off until the runnable runs.
 */
package app.ui.home.common;

import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;

public class UpdateDialogRunnable implements Runnable {
    public final HomeUpdateCallback owner;
    public final String message;

    public UpdateDialogRunnable(HomeUpdateCallback homeUpdateCallback, String message) {
        this.owner = homeUpdateCallback;
        this.message = message;
    }

    @Override
    public void run() {
        HomeActivity.redirectToPlayStore(this.owner.activity, this.message);
    }
}
