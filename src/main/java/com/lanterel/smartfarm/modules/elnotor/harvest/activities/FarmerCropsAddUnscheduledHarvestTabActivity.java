/*
 * Hosts the harvest-entry fragment for an unscheduled harvest on a single pager page with the tab
 * strip hidden. It builds on PaymentLedgerActivity and listens for location dialog events.
 * onCreate reads the extras to set the farmer header, sets the toolbar, builds the page, and sends
 * toolbar navigation through BackClickListener. onContentUpdate rebuilds the page and sets
 * resultCode to RESULT_OK, which onBackPressed returns to the caller.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest.activities;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.payment.ui.PaymentLedgerActivity;
import app.harvest.LocationPickerDialog;
import app.elnotor.harvest.listeners.BackClickListener;
import app.harvest.receive.HarvestEntryFragment;

import app.analytics.AnalyticsLogger;

public class FarmerCropsAddUnscheduledHarvestTabActivity extends PaymentLedgerActivity implements LocationPickerDialog.LocationDialogListener {

    public ViewPager viewPager;
    /**
     * 0, the value of RESULT_CANCELED, until onContentUpdate sets it to RESULT_OK.
     */
    public int resultCode;
    public Bundle arguments;
    /**
     * Replaced on every populateTabs call; onLocationUpdate reads whichever instance is current.
     */
    public HarvestEntryFragment addHarvestFragment;

    @Override
    public void onBackPressed() {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onContentUpdate() {
        super.onContentUpdate();
        resultCode = RESULT_OK;
        if (viewPager != null) {
            // Runs before the page is rebuilt, while the old fragment is still attached.
            hideSoftKeyboardForHistoryTab(viewPager);
            populateTabs();
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabslayout);
        AnalyticsLogger.logModule(getApp(), getString(R.string.module_addHarvest), this);

        // The whole extras bundle is passed on unchanged to the entry fragment in populateTabs.
        arguments = getIntent().getExtras();

        String farmerName;
        String plotNo;
        String cropName;
        Crops crop;

        if (arguments != null && !arguments.isEmpty()) {
            // cropName is never null after this line, so the header check below depends only on
            // farmerName.
            cropName = "";
            crop = (Crops) arguments.getSerializable("crop");
            if (null != crop)
                cropName = crop.getCropNameTrn() + " - " + crop.getCropTypeDescTrn();
            farmerName = arguments.getString("farmerName");
            plotNo = arguments.getString("plot");
            if ((null != farmerName) && (null != cropName)) {
                setHeaderWithFarmerDetails(farmerName, cropName, plotNo, "", false);
            }
            boolean harvestMode = arguments.getBoolean("harvestMode");
            int elnoTorId = arguments.getInt("elnoTor_id");
        }

        setToolbar(R.string.addharvest);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        populateTabs();

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // This listener is attached after setToolbar, so it is the last navigation click listener
        // set on that toolbar.
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        // The strip is hidden because the adapter only ever holds one page.
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLocationUpdate(Location location) {
        super.onLocationUpdate(location);
        boolean isLoc = true;
        // The fragment exists only after populateTabs, and its button may not be set before the
        // fragment's view is created, hence both null checks.
        if (null != addHarvestFragment) {
            TextView txtAddHarvest = addHarvestFragment.addHarvestButton;
            if (null != txtAddHarvest) {
                isLoc = txtAddHarvest.isEnabled();
            }
        }
    }

    public final void populateTabs() {
        // A plain adapter holding just the entry fragment, with no history page.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        addHarvestFragment = new HarvestEntryFragment();
        addHarvestFragment.setArguments(arguments);
        adapter.addFragment(addHarvestFragment, getString(R.string.addharvest));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onDismissed(Boolean cancelled) {

    }
}
