/*
 * Shows a two-tab screen with a sample-entry page and a history page, both given two id values
 * read from the launching intent. onCreate reads the extras into the header and id fields, links
 * the tabs, then builds the pager. onContentUpdate rebuilds the pager and jumps to the history
 * page.
 */
package com.lanterel.smartfarm.modules.elnotor.briritor.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.quality.adapter.QualityPagerAdapter;
import app.briritor.history.QualityHistoryFragment;
import app.briritor.history.SampleFragment;

import app.analytics.AnalyticsLogger;

public class BririTorTabActivity extends BaseActivity{

    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Both ids come from separate intent extras and are forwarded unchanged under their own keys.
     * Each stays 0 when the extras are missing, since Bundle.getInt returns 0 for an absent key.
     */
    public int elnoTorId;
    public int elnoTor_id;

    /**
     * Builds a fresh adapter on every call, so a second call replaces all pages. Page 0 is the
     * sample fragment and page 1 the history fragment, in the order they are added, which is why
     * onContentUpdate selects 1.
     */
    public final void setupViewPager(ViewPager viewPager) {
        final BaseViewPagerAdapter adapter = new QualityPagerAdapter(getSupportFragmentManager());
        Fragment sampleFragment = new SampleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("elnoTor_id", elnoTor_id);
        bundle.putInt("elnoTorId", elnoTorId);
        sampleFragment.setArguments(bundle);
        adapter.addFragment(sampleFragment, getString(R.string.addquality));

        Fragment historyFragment = new QualityHistoryFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("elnoTor_id", elnoTor_id);
        bundle1.putInt("elnoTorId", elnoTorId);
        historyFragment.setArguments(bundle1);
        adapter.addFragment(historyFragment, getString(R.string.briritor));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onContentUpdate() {
        super.onContentUpdate();
        // viewPager is null until onCreate assigns it, so no rebuild happens before the layout
        // exists.
        if(viewPager != null) {
            setupViewPager(viewPager);
            // Switch to the history tab
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabslayout);
        AnalyticsLogger.trackModule(getApp(),getString(R.string.module_bririTorAnalysis),this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            Crops crop = (Crops) bundle.getSerializable("crop");
            String cropName;
            // With no crop extra, the header gets an empty crop name instead of null.
            if(crop != null) {
                cropName = crop.getCropTypeDescTrn();
            }
            else{
                cropName = "";
            }
             String farmerName = bundle.getString("farmerName");
            String plotAreaInAcr = bundle.getString("plot");
            elnoTorId = bundle.getInt("elnoTorId");
            elnoTor_id = bundle.getInt("elnoTor_id");
            String subVariety = bundle.getString("subVarietyNameTrn", "");
            boolean isSubVarietyMasked = bundle.getBoolean("isSubVarietyMasked", false);
            setHeaderWithFarmerDetails(farmerName, cropName, plotAreaInAcr, subVariety, isSubVarietyMasked);
        }
        setToolbar(R.string.briritor);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Linked before the adapter exists; the TabLayout takes its tab titles when setupViewPager
        // sets the adapter on the next line.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
        hideSoftKeyboardForHistoryTab(viewPager);
    }

}
