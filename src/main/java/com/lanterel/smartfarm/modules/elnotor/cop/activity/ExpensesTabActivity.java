/*
 * Shows a two-tab screen for recording production costs and viewing past expenses, both pages
 * given one id read from the launching intent. onCreate fills the header and the id, then builds
 * the pager and links the tabs. onContentUpdate rebuilds the pager and moves to the history page.
 */
package com.lanterel.smartfarm.modules.elnotor.cop.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.farmer.adapter.TabPagerAdapter;
import app.expense.ui.CostOfProductionFragment;
import app.expense.ui.ExpenseHistoryFragment;

import app.analytics.AnalyticsLogger;

public class ExpensesTabActivity
        extends BaseActivity{

    public ViewPager viewPager;
    public int elnoTor_id;
    /**
     * Points at the add-expense fragment from the latest setupViewPager call; each rebuild
     * replaces it with a new instance.
     */
    public CostOfProductionFragment addExpenseFragment;

    /**
     * The order of the addFragment calls fixes the pages: 0 is add expense and 1 is history, which
     * is why onContentUpdate selects 1.
     */
    public final void setupViewPager(ViewPager viewPager){

        final BaseViewPagerAdapter adapter = new  TabPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putInt("elnoTor_id", elnoTor_id);
        addExpenseFragment = new CostOfProductionFragment();
        addExpenseFragment.setArguments(bundle);
        adapter.addFragment(addExpenseFragment, getString(R.string.addexpense));
        final Fragment expenseHistoryFragment = new ExpenseHistoryFragment();
        Bundle expenseHistoryBundle = new Bundle();
        expenseHistoryBundle.putInt("elnoTor_id",elnoTor_id);
        expenseHistoryFragment.setArguments(expenseHistoryBundle);
        adapter.addFragment(expenseHistoryFragment, getString(R.string.expensehistory));

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onContentUpdate() {
        super.onContentUpdate();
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
        AnalyticsLogger.trackModule(getApp(), getString(R.string.module_costOfProduction), this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String cropName = bundle.getString("cropName");
            // The crop name comes in as a plain string here, and the sub-variety is passed as
            // empty and unmasked.
            setHeaderWithFarmerDetails(bundle.getString("farmerName"), cropName, bundle.getString("plot"), "", false);
            // Stays 0 when the extras are absent, since Bundle.getInt returns 0 for a missing key.
            elnoTor_id = bundle.getInt("elnoTor_id");
        }
        setToolbar(R.string.cost_of_prod);
        viewPager = findViewById(R.id.viewpager);
        // Must run after elnoTor_id is read, because its value is copied into the fragment
        // bundles at this point.
        setupViewPager(viewPager);
        // Linked after the adapter is set, so the tabs take their titles from it straight away.
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        hideSoftKeyboardForHistoryTab(viewPager);
    }
}
