/*
 * Relays contact-number dialog events back into the delivery-or-return activity. A saved mobile
 * number refreshes the farmer and sets resultOk. Dismissal and visibility changes both write the
 * dialog-shown flag.
 */
package app.accounts.listeners;

import com.lanterel.smartfarm.modules.accounts.activities.DeliveryOrReturnOnRequestActivity;

import app.farm.dashboard.ContactNumberDialog;

public class DeliveryOrReturnCallback implements ContactNumberDialog.ContactDialogCallback {

    public final DeliveryOrReturnOnRequestActivity activity;

    public DeliveryOrReturnCallback(DeliveryOrReturnOnRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMobileUpdated(String mobileNumber, String countryCode) {

        DeliveryOrReturnOnRequestActivity.refreshFarmer(activity);
        activity.resultOk = true;

    }

    @Override
    public void onDialogDismissed(Boolean bool) {

        // Dismissal and visibility share this one flag, so whichever event arrives last decides
        // its value.
        activity.mobileDialogShown = bool;

    }

    @Override
    public void onVisibilityChanged(Boolean bool) {

        activity.mobileDialogShown = bool;

    }
}
