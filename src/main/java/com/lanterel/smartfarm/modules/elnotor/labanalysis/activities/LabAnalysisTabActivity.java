/*
 * Builds a two-tab screen: a lab analysis tab and a lab analysis history tab. The screen is driven
 * by ids and farmer details passed in the launching intent's extras. onCreate reads the extras
 * into fields and binds the tab strip to the pager. setupViewPager then builds the pages from
 * those fields. onContentUpdate rebuilds the pages and jumps to the history tab.
 */
package com.lanterel.smartfarm.modules.elnotor.labanalysis.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.base.viewpager.LabAnalysisPagerAdapter;
import app.elnotor.labanalysis.LabAnalysisFragment;
import app.elnotor.labanalysis.LabAnalysisHistoryFragment;

public class LabAnalysisTabActivity extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public int elnoTorId;
    public int elnoTorLocalId;

    /**
     * Each call creates a fresh adapter, so calling it again replaces the existing pages rather
     * than adding to them. Page 0 is lab analysis and page 1 is history, in the order addFragment
     * is called.
     */
    public final void setupViewPager(ViewPager viewPager) {
        BaseViewPagerAdapter adapter = new LabAnalysisPagerAdapter(getSupportFragmentManager());
        Fragment labAnalysisFragment = new LabAnalysisFragment();

        Bundle args = new Bundle();
        // These keys match the extras read in onCreate: "elnoTor_id" carries elnoTorLocalId
        // and "elnoTorId" carries elnoTorId.
        args.putInt("elnoTor_id", elnoTorLocalId);
        args.putInt("elnoTorId", elnoTorId);
        labAnalysisFragment.setArguments(args);

        adapter.addFragment(labAnalysisFragment, getString(R.string.lab_analysis));
        Fragment labAnalysisHistoryFragment = new LabAnalysisHistoryFragment();

        Bundle args1 = new Bundle();
        // The history page gets only the local id; it receives no server-side elnoTorId.
        args1.putInt("elnoTor_id", elnoTorLocalId);
        labAnalysisHistoryFragment.setArguments(args1);

        adapter.addFragment(labAnalysisHistoryFragment, getString(R.string.lab_analysis_history));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onContentUpdate() {
        // viewPager stays null until onCreate has run, so an update that arrives before then is
        // ignored. Index 1 is the history page added second in setupViewPager.
        super.onContentUpdate();
        if (viewPager != null) {
            setupViewPager(viewPager);
            viewPager.setCurrentItem(1);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabslayout);
        // With no extras, both ids keep their default of 0 and the farmer header is never set.
        Bundle b = getIntent().getExtras();
        String crop = "";
        String farmerName = "";
        String plotName = "";
        String varietyName = "";
        boolean isSubVarietyMasked = false;

        if (b != null) {
            Crops mCrop = (Crops) b.getSerializable("crop");
            if (mCrop != null)
                crop = mCrop.getCropTypeDescTrn();
            farmerName = b.getString("farmerName");
            plotName = b.getString("plot");
            // Bundle.getInt yields 0 when a key is absent, so a missing id shows up as 0, not as
            // an error.
            elnoTorId = b.getInt("elnoTorId");
            elnoTorLocalId = b.getInt("elnoTor_id");
            varietyName = b.getString("subVarietyNameTrn", "");
            isSubVarietyMasked = b.getBoolean("isSubVarietyMasked", false);
            setHeaderWithFarmerDetails(farmerName, crop, plotName, varietyName, isSubVarietyMasked);
        }

        setToolbar(R.string.lab_analysis_header);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        // Binding happens before the adapter exists; TabLayout then takes its tab titles from the
        // adapter set in setupViewPager.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
        hideSoftKeyboardForHistoryTab(viewPager);

    }

}
