/*
 * Contact dialog callback for AssignedInventoryFragment. A mobile number update reloads the
 * fragment's list through refresh and logs a tracking event. Both dismissal and visibility
 * callbacks copy their flag into the fragment's searchEnabled.
 */
package app.accounts.disbursement;

import com.lanterel.smartfarm.R;

import app.farm.dashboard.ContactNumberDialog.ContactDialogCallback;
import app.util.AppUtils;

public class SearchMenuListener implements ContactDialogCallback {

    public final AssignedInventoryFragment fragment;

    public SearchMenuListener(AssignedInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMobileUpdated(String countryCode, String mobile) {
        fragment.refresh();
        AppUtils.trackEvent(fragment.getBaseActivity(),fragment.getString(R.string.module_assigned_inventory),
                fragment.getString(R.string.feature_accounts_addFarmerNumber));
    }

    @Override
    public void onDialogDismissed(Boolean dismissed) {
        fragment.searchEnabled = dismissed;
    }

    @Override
    public void onVisibilityChanged(Boolean dismissed) {
        fragment.searchEnabled = dismissed;
    }

}
