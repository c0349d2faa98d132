/*
 * Shows one alert in tabs: an edit tab and a history tab when the stored alert is open, and only
 * the history tab when it is closed. onCreate reads the alert id and header names from the intent
 * extras and then builds the pager. onContentUpdate rebuilds the pager and moves to the history
 * page. An edit is saved only when the edit fragment has flagged a request and a non-null location
 * arrives in onLocationUpdate.
 */
package com.lanterel.smartfarm.modules.elnotor.alerts.activity;

import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.alerts.edit.AlertEditFragment;
import app.alerts.edit.AlertHistoryFragment;
import app.alerts.history.AlertHistoryPagerAdapter;

import java.sql.SQLException;

public class AlertHistoryTabActivity extends BaseActivity {

    public static final String CLASS_NAME = AlertHistoryTabActivity.class.getName();
    public ViewPager viewPager = null;
    public int alertId;

    public String cropName;
    public String farmerName;
    public AlertEditFragment editFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate so the setting is already in place while the base activity's
        // onCreate runs.
        setLocationRequired(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabslayout);
        Bundle bundle = getIntent().getExtras();
        // Without extras, alertId stays 0, the names stay null and no header is set.
        if (bundle != null) {
            alertId = bundle.getInt("alert_id");
            cropName = bundle.getString("cropName");
            farmerName = bundle.getString("farmerName");
            String plot = bundle.getString("plot");
            setHeaderWithFarmerDetails(farmerName, cropName, plot, "", false);

        }
        setToolbar(R.string.updatealertheader);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        hideSoftKeyboardForHistoryTab(viewPager);
    }

    public final void setupViewPager(ViewPager viewPager) {

        boolean isStatusClosed = false;
        try {
            isStatusClosed = getHelper().getAlertById(alertId).isClosed();
        } catch (SQLException e) {
            // alert is treated as open when it cannot be read
        }
        BaseViewPagerAdapter adapter = new AlertHistoryPagerAdapter(getSupportFragmentManager());
        // When the alert is open, edit is page 0 and history is page 1. When it is closed, history
        // is the only page, at index 0.
        if (!isStatusClosed) {
            editFragment = new AlertEditFragment();
            Bundle args1 = new Bundle();
            args1.putInt("alert_id", alertId);
            args1.putString("cropName", cropName);
            args1.putString("farmerName", farmerName);
            editFragment.setArguments(args1);
            adapter.addFragment(editFragment, getString(R.string.msg_alert_edit));
        }
        // The history tab only needs the alert id, so the names are not passed to it.
        Fragment historyFragment = new AlertHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("alert_id", alertId);
        historyFragment.setArguments(args);
        adapter.addFragment(historyFragment, getString(R.string.history));
        // Each call installs a new adapter, so the tabs always reflect the status read just above.
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onLocationUpdate(Location location) {
        super.onLocationUpdate(location);
        // Saving needs both the fragment's request and a real location. Clearing the flag
        // afterwards stops later location updates from saving the same edit again.
        if (editFragment != null && editFragment.editRequested && location != null) {
            editFragment.saveAlert();
            editFragment.editRequested = false;
        }
    }

    @Override
    public void onContentUpdate() {
        super.onContentUpdate();
        if (viewPager != null) {
            hideSoftKeyboardForHistoryTab(viewPager);
            // Rebuilding reads the status again, so an alert that is now closed loses its edit
            // tab.
            setupViewPager(viewPager);
            // Index 1 is history when both tabs exist. With a single page, ViewPager clamps the
            // index to 0, which is also history.
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_alert);
    }
}
