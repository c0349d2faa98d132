/*
 * Hosts two tabbed pages for one elnoTor record: a TorriVoFragment titled add tests and a
 * TorriVoHistoryFragment titled view tests. onCreate fills the header from the intent extras and
 * stores the record id. setupPager then passes that id to both fragments as their elnoTor_id
 * argument. onContentUpdate rebuilds the pager and switches to the history tab.
 */
package com.lanterel.smartfarm.modules.elnotor.torrivo.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.torrivo.dimension.ViewPagerAdapter;
import app.torrivo.form.TorriVoFragment;
import app.torrivo.form.TorriVoHistoryFragment;

import app.analytics.AnalyticsLogger;

public class TorriVoTabActivity extends BaseActivity {

    public int elnoTorId;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabslayout);

        AnalyticsLogger.logModule(getApp(), getString(R.string.module_addTorriVo), this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String farmerName = bundle.getString("farmerName");
            Crops crops = (Crops) bundle.getSerializable("crop");
            // Stays empty when no crop was passed, so the header still gets a non-null crop name.
            String cropName = "";
            if (crops != null) {
                cropName = crops.getCropTypeDescTrn();
            }
            String plotName = bundle.getString("plot");
            setHeaderWithFarmerDetails(farmerName, cropName, plotName, "", false);
            // Without extras this stays 0, and both fragments receive 0 as their id.
            elnoTorId = bundle.getInt("elnoTor_id");
        }
        setToolbar(R.string.striptestheader);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        // Linking the tabs before the adapter exists works because TabLayout refreshes its tabs
        // when the pager's adapter is set later.
        tabLayout.setupWithViewPager(viewPager);
        // Must run after elnoTorId is read above, since setupPager copies it into the fragment
        // arguments.
        setupPager(viewPager);
        hideSoftKeyboardForHistoryTab(viewPager);
    }

    public final void setupPager(ViewPager viewpager) {
        BaseViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        TorriVoFragment torrivoFragment = new TorriVoFragment();
        Bundle torrivoBundle = new Bundle();
        torrivoBundle.putInt("elnoTor_id", elnoTorId);
        torrivoFragment.setArguments(torrivoBundle);
        adapter.addFragment(torrivoFragment, getString(R.string.addtests));

        TorriVoHistoryFragment historyFragment = new TorriVoHistoryFragment();
        Bundle historyBundle = new Bundle();
        historyBundle.putInt("elnoTor_id", elnoTorId);
        historyFragment.setArguments(historyBundle);
        adapter.addFragment(historyFragment, getString(R.string.viewtests));

        viewpager.setAdapter(adapter);
    }

    @Override
    public void onContentUpdate() {
        super.onContentUpdate();
        if (viewPager != null) {
            setupPager(viewPager);
            // Index 1 is the history fragment, the second one added in setupPager; this runs after
            // the new adapter is set so the switch applies to the rebuilt pages.
            viewPager.setCurrentItem(1);
        }
    }
}
