/*
 * Negative-button handler for the install prompt; it only dismisses the dialog it is called on and
 * keeps nothing from the activity.
 */
package app.ui.home.common;

import android.content.DialogInterface;

import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;

public class ApkCancelClickListener implements DialogInterface.OnClickListener {
    public ApkCancelClickListener(HomeActivity activity) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
