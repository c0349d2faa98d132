/*
 * Shows seed inputs for one plot in two tabs: a form for a new entry and a history list. onCreate
 * reads the plot id and header details from the intent extras. It then links the tab strip to the
 * pager and fills the pager with the two fragments. A content update rebuilds both fragments and
 * switches to the history tab.
 */
package com.lanterel.smartfarm.modules.elnotor.seedinputs.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.farmer.adapter.TabPagerAdapter;
import app.farm.plotclone.SeedInputFragment;
import app.farm.plotclone.SeedInputHistoryFragment;

public class SeedInputTabActivity extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Stays 0 when the intent has no extras; getInt also returns 0 when the key is missing.
     */
    public int elnoTorId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabslayout);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            elnoTorId = bundle.getInt("elnoTor_id");
            String cropTypeDesc = "";
            Crops crops = (Crops) bundle.getSerializable("crop");
            // With no crop extra, the header gets an empty crop description.
            if (crops != null) cropTypeDesc = crops.getCropTypeDescTrn();
            setHeaderWithFarmerDetails(
                    bundle.getString("farmerName"),
                    cropTypeDesc,
                    bundle.getString("plot"),
                    bundle.getString("subVarietyNameTrn",""),
                    bundle.getBoolean("isSubVarietyMasked",false));
        }
        setToolbar(R.string.seedinputheader);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        // Linking before the adapter exists works because setupWithViewPager listens for adapter
        // changes and builds the tabs when setAdapter is called later.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
        hideSoftKeyboardForHistoryTab(viewPager);
    }

    @Override
    public void onContentUpdate() {
        super.onContentUpdate();
        if (viewPager != null) {
            setupViewPager(viewPager);
            // Index 1 is the history fragment, the second one added in setupViewPager.
            viewPager.setCurrentItem(1);
        }
    }

    public final void setupViewPager(ViewPager viewPager) {
        // Every call builds a new adapter with fresh fragments. Both fragments receive the same
        // elnoTorId under "mElnoTorId".
        BaseViewPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        Fragment fragment;

        fragment = new SeedInputFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mElnoTorId", elnoTorId);
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, getString(R.string.newseed));

        fragment = new SeedInputHistoryFragment();
        bundle = new Bundle();
        bundle.putInt("mElnoTorId", elnoTorId);
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, getString(R.string.viewseed));

        viewPager.setAdapter(adapter);
    }
}
