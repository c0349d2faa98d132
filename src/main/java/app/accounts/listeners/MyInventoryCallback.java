/*
 * Bridges contact-number dialog events into the inventory tab screen. A saved number refreshes the
 * current tab fragment, and dismissal or visibility changes are written to the activity's enabled
 * field.
 */
package app.accounts.listeners;

import com.lanterel.smartfarm.modules.accounts.activities.MyInventoryTabActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;

import app.farm.dashboard.ContactNumberDialog;

public class MyInventoryCallback implements ContactNumberDialog.ContactDialogCallback {

    public final MyInventoryTabActivity activity;
    public MyInventoryCallback(MyInventoryTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMobileUpdated(String mobileNumber, String countryCode) {

        BaseFragment baseFragment = activity.currentFragment;
        // If no fragment is current yet, the update is dropped without a refresh.
        if (baseFragment == null) {
            return;
        }
        baseFragment.refreshUI();
    }

    @Override
    public void onDialogDismissed(Boolean bool) {

        activity.enabled = bool;
    }

    @Override
    public void onVisibilityChanged(Boolean bool) {
        activity.enabled = bool;
    }
}
