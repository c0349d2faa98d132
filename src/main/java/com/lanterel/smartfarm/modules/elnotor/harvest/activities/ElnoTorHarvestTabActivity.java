/*
 * Shows a tabbed pager for one crop's harvests: an add-harvest list tab and, when the caller asks,
 * a history tab. onCreate reads the intent extras into fields, sets the farmer header and toolbar,
 * links the tab strip to the pager, and calls populateTabs. populateTabs writes those fields back
 * into the same extras bundle and builds a fresh adapter from it. onActivityResult and
 * onContentUpdate rebuild the tabs and set resultCode to RESULT_OK, which onBackPressed hands back
 * to the caller.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.harvest.receive.HarvestScheduleListFragment;
import app.farmer.harvest.schedule.HarvestPagerAdapter;
import app.farmer.harvest.schedule.paging.HarvestScheduleFragment;

import app.analytics.AnalyticsLogger;

public class ElnoTorHarvestTabActivity extends BaseActivity {

    public ViewPager viewPager;
    /**
     * resultCode starts at 0, the value of RESULT_CANCELED, and becomes RESULT_OK only once
     * onContentUpdate runs.
     */
    public int elnoTorId, resultCode, selectedElnoTorId;
    public boolean historyTabRequired, unscheduledButtonRequired;
    public String farmerName, cropName, plotNo;
    public Crops crop;
    public Bundle arguments;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either test is enough to refresh: request 252 refreshes even with a cancelled result,
        // and any RESULT_OK refreshes whatever the request code.
        if (requestCode == 252 || resultCode == RESULT_OK) {
            onContentUpdate();
        }
    }

    @Override
    public void onBackPressed() {
        // The caller sees RESULT_OK only if content was updated while this screen was open;
        // otherwise it sees 0.
        setResult(resultCode);
        finish();
    }

    @Override
    public void onContentUpdate() {
        super.onContentUpdate();
        resultCode = RESULT_OK;
        // The pager is assigned in onCreate, so an update arriving before that only records the
        // result and skips the rebuild.
        if (viewPager != null) {
            populateTabs();
            // Index 1 is the history page, which exists only when historyTabRequired was set.
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabslayout);
        AnalyticsLogger.logModule(getApp(), getString(R.string.module_addHarvest), this);
        arguments = getIntent().getExtras();
        // With no extras, every field keeps its default, so unscheduledButtonRequired is false and
        // the tab strip is hidden.
        if (null != arguments && !arguments.isEmpty()) {
            // cropName starts as an empty string rather than null, so the header check below
            // depends only on farmerName.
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
            elnoTorId = arguments.getInt("elnoTor_id");
            historyTabRequired = arguments.getBoolean("HistoryTabRequired");
            unscheduledButtonRequired = arguments.getBoolean("isUnscheduledButtonRequired");
            // Reads the same key as elnoTorId; this copy is what the add-harvest fragment
            // receives.
            selectedElnoTorId = arguments.getInt("elnoTor_id");
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // With the unscheduled button, the harvest title is shown with visible tabs; otherwise the
        // schedule label is shown and the tab strip is hidden, leaving swiping as the only way to
        // change pages.
        if (unscheduledButtonRequired) {
            setToolbar(R.string.harvest_title);
        } else {
            setToolbar(R.string.harvestschedule_label);
            tabLayout.setVisibility(View.GONE);
        }
        populateTabs();
    }

    /**
     * Builds a new adapter on every call, so each content update replaces both fragments rather
     * than refreshing them.
     */
    public final void populateTabs() {
        BaseViewPagerAdapter adapter = new HarvestPagerAdapter(getSupportFragmentManager());
        HarvestScheduleListFragment receiveHarvestFragment = new HarvestScheduleListFragment();
        // These puts modify the incoming extras bundle in place, adding keys such as "plotNo" and
        // "cropName" next to the original "plot".
        arguments.putBoolean("isUnscheduledButtonRequired", unscheduledButtonRequired);
        arguments.putString("farmerName", farmerName);
        arguments.putString("plotNo", plotNo);
        arguments.putSerializable("crop", crop);
        arguments.putString("cropName", cropName);
        arguments.putInt("elnoTor_id", selectedElnoTorId);
        receiveHarvestFragment.setArguments(arguments);
        adapter.addFragment(receiveHarvestFragment, getString(R.string.addharvest));
        if (historyTabRequired) {
            Fragment harvestSchedulePagerWrapperFragment = new HarvestScheduleFragment();
            Bundle args = new Bundle();
            // The history fragment gets only the crop id, under the key "elnoTorId".
            args.putInt("elnoTorId", elnoTorId);
            harvestSchedulePagerWrapperFragment.setArguments(args);
            adapter.addFragment(harvestSchedulePagerWrapperFragment, getString(R.string.history));
        }
        viewPager.setAdapter(adapter);
    }
}
