/*
 * Hosts two tabs for a crop's harvest re-estimation: an entry tab and a history tab. onCreate logs
 * the module visit, reads farmer, crop, plot and id extras to fill the header, then setupPager
 * builds a new adapter holding both fragments. The entry fragment receives the intent's own extras
 * bundle with three ids added under new keys, while the history fragment gets a separate bundle
 * with only the local crop id. onContentUpdate rebuilds the pager and selects the history tab.
 */
package com.lanterel.smartfarm.modules.elnotor.harvestreestimate.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.harvest.lookup.LookupPagerAdapter;
import app.harvest.reestimate.HarvestReEstimateFragment;
import app.harvest.reestimate.HarvestReestimateFragment;

import app.analytics.AnalyticsLogger;

public class ElnoTorHarvestReEstimateTabActivity extends BaseActivity {
    public ViewPager viewPager;
    public HarvestReestimateFragment reEstimateFragment;
    public String farmerName;
    public String cropName;
    public String plot;
    public int farmerLocalId;
    public int farmerServerId;
    public int elnoTorLocalId;
    /**
     * Kept as a field because setupPager writes the ids into this same bundle and passes it to the
     * entry fragment.
     */
    public Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabslayout);

        //:[Re-estimation]:Log report
        AnalyticsLogger.logModuleVisit(getApp(), getString(R.string.module_harvestReestimateHistory), this);
        extras = getIntent().getExtras();
        if (extras != null) {
            farmerName = extras.getString("farmerName");
            Object crop = extras.getSerializable("crop");
            if (crop != null) {
                // Gives "crop name - crop type"; without a crop extra cropName stays null for the
                // header.
                cropName = ((Crops) crop).getCropNameTrn() + " - " + ((Crops) crop).getCropTypeDescTrn();
            }
            plot = extras.getString("plot");
            String subcropName = extras.getString("subVarietyNameTrn", "");
            boolean isSubVarietyMasked = extras.getBoolean("isSubVarietyMasked", false);
            setHeaderWithFarmerDetails(farmerName, cropName, plot, subcropName, isSubVarietyMasked);
            // A missing key gives 0. Note the key mapping: "elnoTor_id" is the local crop id
            // and "elnoTorId" is the server id.
            elnoTorLocalId = extras.getInt("elnoTor_id");
            farmerLocalId = extras.getInt("farmerId");
            farmerServerId = extras.getInt("elnoTorId");
        }
        setToolbar(R.string.harvest_reestimate);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupPager(viewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        hideSoftKeyboardForHistoryTab(viewPager);

    }

    /**
     * Each call creates a new adapter and new fragment instances, so calling it again replaces
     * both tabs rather than adding more.
     */
    public final void setupPager(ViewPager pager) {
        BaseViewPagerAdapter adapter = new LookupPagerAdapter(getSupportFragmentManager());
        // Same bundle each time, so repeated calls overwrite these three keys instead of adding
        // entries.
        extras.putInt("farmerLocalId", farmerLocalId);
        extras.putInt("elnoTorServerId", farmerServerId);
        extras.putInt("elnoTorLocalId", elnoTorLocalId);
        reEstimateFragment = new HarvestReestimateFragment();
        reEstimateFragment.setArguments(extras);
        adapter.addFragment(reEstimateFragment, getString(R.string.harvest_reestimate));

        // Added second, so this history tab sits at index 1.
        Fragment reEstimateHistoryFragment = new HarvestReEstimateFragment();
        // The history tab gets only the local crop id, under the original key "elnoTor_id".
        Bundle historyArgs = new Bundle();
        historyArgs.putInt("elnoTor_id", elnoTorLocalId);
        reEstimateHistoryFragment.setArguments(historyArgs);
        adapter.addFragment(reEstimateHistoryFragment, getString(R.string.msg_harvestReestimate_history));
        pager.setAdapter(adapter);
    }

    @Override
    public void onContentUpdate() {
        super.onContentUpdate();
        if (viewPager != null) {
            setupPager(viewPager);
            // Index 1 is the history tab, so after a content update the rebuilt pager opens on
            // history.
            viewPager.setCurrentItem(1);
        }
    }
}
