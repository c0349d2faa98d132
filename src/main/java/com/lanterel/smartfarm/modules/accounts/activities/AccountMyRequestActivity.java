/*
 * Shows a farmer's requests in two tabs, pending and processed, inside a ViewPager. The options
 * menu opens the new disbursement request screen for a result, and onActivityResult passes that
 * result to currentFragment. This class never assigns currentFragment, so forwarding and
 * refreshing happen only after other code sets it. Two flags stop repeated taps from launching
 * twice: newRequestEnabled is cleared on launch and restored in onResume, and mobileUpdateEnabled
 * is cleared when the mobile number dialog is shown and reset by the dialog's callbacks.
 */
package com.lanterel.smartfarm.modules.accounts.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.accounts.disbursement.PendingRequestsFragment;
import app.accounts.disbursement.ProcessedRequestFragment;
import app.accounts.listeners.AccountMyRequestPageListener;
import app.farm.dashboard.ContactNumberDialog;
import app.util.AppUtils;

import androidx.fragment.app.DialogFragment;
import app.analytics.AnalyticsLogger;

public class AccountMyRequestActivity extends BaseActivity {
    public ViewPager viewPager;
    /**
     * Cleared when the new request screen is launched and set again in onResume, so extra taps
     * before the activity pauses launch nothing.
     */
    public boolean newRequestEnabled = true;
    /**
     * Set once a result has been forwarded to the current page; this class never clears it.
     */
    public boolean resultReceived;
    /**
     * Page that receives forwarded results and refresh calls. Each use here returns early while it
     * is null.
     */
    public BaseFragment currentFragment;
    /**
     * True while a mobile number dialog may be opened.
     */
    public boolean mobileUpdateEnabled = true;

    public void showUpdateMobileNumberDialog(int farmerId) {
        // farmerId must match a stored farmer, because its geo id is read without a null check.
        Farmers farmer = getHelper().getFarmer(farmerId);
        GeoMaster location = getHelper().getGeoMaster(farmer.getGeoId());
        // Falls back to an empty ISD code when the farmer has no location or the location has no
        // code.
        String isdCode = "";
        if (location != null && location.getIsdCode() != null)
            isdCode = location.getIsdCode();

        // The dialog is built on every call, even when the flag below stops it from being shown.
        DialogFragment landParcelDialog = ContactNumberDialog.newInstance(
                farmer.getFirstName(),
                isdCode,
                farmerId,
                new ContactNumberDialog.ContactDialogCallback() {
                    @Override
                    public void onMobileUpdated(String mobileNumber, String isdCode) {
                        // After a number is saved, the current page redraws so it shows the new
                        // number; with no page set, nothing is refreshed.
                        if (currentFragment == null)
                            return;
                        currentFragment.refreshUI();

                        AppUtils.trackEvent(AccountMyRequestActivity.this, getString(R.string.module_account_my_request), getString(R.string.feature_accounts_addFarmerNumber));

                    }


                    @Override
                    public void onDialogDismissed(Boolean status) {
                        // The dialog reports whether another one may now be opened; the visibility
                        // callback below does the same.
                        mobileUpdateEnabled = status;

                    }


                    @Override
                    public void onVisibilityChanged(Boolean status) {
                        mobileUpdateEnabled = status;
                    }
                });
        // Show the dialog only once until it reports back
        if (mobileUpdateEnabled) {
            landParcelDialog.show(getSupportFragmentManager(), "UPDATE_MOBILE_NUMBER");
            mobileUpdateEnabled = false;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first for the normal fragment dispatch. Requests started by the activity
        // itself, such as 1234 below, reach the page only through the explicit forward that
        // follows.
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment == null)
            return;
        currentFragment.onActivityResult(requestCode, resultCode, data);
        resultReceived = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_my_request);

        if (getApp() != null && getCurrentUser() != null)
            setLanguage(getApp(), getCurrentUser().getPreferredLanguageCode());

        setToolbar(R.string.accounts_lbl_farmer_request);

        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_account_my_request), AccountMyRequestActivity.this);
        viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tlMyRequestTab);
        // The TabLayout is linked before the adapter is set, and it picks up the adapter and its
        // page titles when setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new PendingRequestsFragment(), getString(R.string.accounts_lbl_myrequest_pending));
        adapter.addFragment(new ProcessedRequestFragment(), getString(R.string.event_completed));
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not rebuild
        // them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new AccountMyRequestPageListener(this, adapter));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_my_request, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The flag blocks a second launch until onResume sets it again.
        if (item.getItemId() == R.id.action_new_request && newRequestEnabled) {
            newRequestEnabled = false;
            // Request code 1234 comes back through onActivityResult and is passed on to the
            // current page.
            startActivityForResult(NewDisbursementRequestActivity.class, null, 1234, false);
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume() {
        super.onResume();
        newRequestEnabled = true;
    }


}
