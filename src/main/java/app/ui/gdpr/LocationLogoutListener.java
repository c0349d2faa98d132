/*
 * Handles the logout button of the location page's cancel dialog by calling logout(false) on the
 * hosting activity, which must be a GdprActivity.
 */
package app.ui.gdpr;

import android.content.DialogInterface;

import com.lanterel.smartfarm.modules.gdpr.GdprActivity;

public class LocationLogoutListener implements DialogInterface.OnClickListener {
    public final LocationTrackingFragment fragment;

    public LocationLogoutListener(LocationTrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((GdprActivity)fragment.getBaseActivity()).logout(false);
    }
}
