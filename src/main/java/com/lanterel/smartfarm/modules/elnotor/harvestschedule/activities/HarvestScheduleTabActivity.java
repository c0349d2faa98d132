/*
 * Screen that shows a header of farmer, plot and crop details from the launching intent and hosts
 * a single harvest entry page in a view pager. onCreate reads the extras, fills the header and
 * builds the pager. onContentUpdate rebuilds the pager and marks the result as OK, and the back
 * button returns that result to the caller.
 */
package com.lanterel.smartfarm.modules.elnotor.harvestschedule.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.tabs.TabLayout;

import app.payment.ui.PaymentLedgerActivity;
import app.harvest.receive.HarvestEntryFragment;
import app.harvest.LocationPickerDialog;

import org.apache.commons.lang3.StringUtils;

public class HarvestScheduleTabActivity extends PaymentLedgerActivity implements LocationPickerDialog.LocationDialogListener {

    public String farmerName;

    public String plot;

    public String farmerCode;
    /**
     * Kept so that setupViewPager can pass the same bundle to the fragment each time it rebuilds
     * the pager; null when the intent carried no extras.
     */
    public Bundle extras;
    public String cropVariety;
    public String cropTypeDesc;
    /**
     * Starts at 0, which equals RESULT_CANCELED, so leaving with back reports cancelled unless
     * onContentUpdate has run.
     */
    public int resultCode;


    @Override
    public void onContentUpdate() {
        super.onContentUpdate();
        resultCode = RESULT_OK;
        // viewPager is assigned only in onCreate, so an update arriving before that skips the
        // rebuild but still sets RESULT_OK.
        if (viewPager != null) {
            hideSoftKeyboardForHistoryTab(viewPager);
            setupViewPager();
            viewPager.setCurrentItem(1);
        }

    }

    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabslayout);

        this.extras = getIntent().getExtras();
        if (extras != null) {
            Crops crop = (Crops) extras.getSerializable("crop");
            if (crop != null) {
                cropTypeDesc = crop.getCropTypeDescTrn();
            }
            int scheduleId = extras.getInt("elnoTorHarvestScheduleId");
            farmerName = extras.getString("farmerName");
            plot = extras.getString("plot");
            int elnoTorId = extras.getInt("elnoTor_id");
            farmerCode = extras.getString("farmercode");
            cropVariety = extras.getString("cropVariety");
            plot = extras.getString("plot");
            AdvancedTextView headerFarmerNameTextView = findViewById(R.id.headerfarmernametv);
            // Each later setText replaces the earlier one. With name A, code F1, plot P,
            // description Maize and variety Hybrid, the header ends as A(F1) - P(Maize-Hybrid);
            // without a description it is A(F1) - P(Hybrid).
            headerFarmerNameTextView.setText(new StringBuilder().append(farmerName)
                    .append("(").append(farmerCode).append(") - ").append(plot).toString());
            if (!StringUtils.isEmpty(cropTypeDesc)) {
                headerFarmerNameTextView.setText(new StringBuilder().append(farmerName)
                        .append("(").append(farmerCode).append(") - ").append(plot).append("(")
                        .append(cropTypeDesc).append(")").toString());
            }
            if (!StringUtils.isEmpty(cropVariety)) {
                headerFarmerNameTextView.setText(new StringBuilder().append(farmerName)
                                .append("(").append(farmerCode).append(") - ").append(plot).append("(")
                                .append(StringUtils.isEmpty(cropTypeDesc) ? "" : cropTypeDesc + "-").append(cropVariety).append(")").toString());
            }
        }
        setToolbar(R.string.harvestSchedule_label_addSchedule);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tab strip is linked to the pager and then hidden, and the pager only ever receives
        // one page.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.GONE);
        setupViewPager();
    }


    public final void setupViewPager() {
        // A new adapter is built on every call and replaces the previous one along with its
        // fragment.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());

        Fragment marketHistory = new HarvestEntryFragment();
        // The fragment receives the whole intent bundle as its arguments, so it sees the same keys
        // read in onCreate.
        marketHistory.setArguments(extras);
        adapter.addFragment(marketHistory, getString(R.string.harvestSchedule_label_addSchedule));


        viewPager.setAdapter(adapter);
    }

    @Override
    public void onDismissed(Boolean apply) {

    }

    @Override
    public void onBackPressed() {
        setResult(resultCode);
        finish();
    }


}
