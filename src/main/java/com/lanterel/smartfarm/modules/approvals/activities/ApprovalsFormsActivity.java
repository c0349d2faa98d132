/*
 * Hosts a two-tab pager of approval forms, pending first and processed second, under a toolbar
 * whose back button uses BackClickListener. onCreate binds the TabLayout to the ViewPager before
 * giving the pager an adapter, so the tabs are built from the adapter's titles. onButtonClicked,
 * the ButtonListener callback, puts a custom view with a count badge into the first tab.
 * onContentUpdate replaces the adapter and moves the pager to the processed tab.
 */
package com.lanterel.smartfarm.modules.approvals.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.tabs.TabLayout;

import app.forms.ButtonListener;
import approvals.adapters.FormsPagerAdapter;
import app.approvals.pendingforms.PendingFormsFragment;
import app.approvals.pendingforms.ProcessedApprovalFragment;
import approvals.listeners.BackClickListener;

import app.analytics.AnalyticsLogger;

public class ApprovalsFormsActivity extends BaseActivity implements ButtonListener {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View customTabView;

    /**
     * Builds a fresh adapter on every call, with pending at position 0 and processed at 1;
     * onButtonClicked writes into tab 0 and onContentUpdate selects item 1, so this order must
     * stay.
     */
    public final void setupViewPager(ViewPager viewPager) {
        BaseViewPagerAdapter mAdapter = new FormsPagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(new PendingFormsFragment(), getString(R.string.approvalsForms_lbl_pending));
        mAdapter.addFragment(new ProcessedApprovalFragment(), getString(R.string.approvalsForms_lbl_processed));
        viewPager.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabslayout);
        AnalyticsLogger.logScreen(getApp(),getString(R.string.module_approvalsForms),ApprovalsFormsActivity.this);

        AdvancedTextView farmerNameTV = (AdvancedTextView) findViewById(R.id.headerfarmernametv);
        farmerNameTV.setVisibility(View.GONE);
        setToolbar(R.string.approvalsFormsHeader);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Bound before any adapter exists; the one-argument setupWithViewPager follows later
        // adapter changes, so the tabs appear once setupViewPager sets the adapter.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setNavigationOnClickListener(new BackClickListener(ApprovalsFormsActivity.this));
    }

    /**
     * One custom view is inflated on the first call and reused after that. Example: a count of 3
     * shows "3" beside the pending title; a count of 0 or less hides the badge.
     */
    @Override
    public void onButtonClicked(int pendingCount) {
        LayoutInflater inflater = LayoutInflater.from(this);
        if(customTabView == null)
            customTabView = inflater.inflate(R.layout.custom_tab, null);

        AdvancedTextView titleTV = customTabView.findViewById(R.id.atvTabTitle);
        AdvancedTextView countTV = customTabView.findViewById(R.id.atvFormsCount);

        titleTV.setText(getResources().getString(R.string.approvalsForms_lbl_pending));

        if(pendingCount>0){
            countTV.setText(String.valueOf(pendingCount));
            countTV.setVisibility(View.VISIBLE);
        }else
            countTV.setVisibility(View.GONE);

        // Tab 0 is the pending tab, as ordered by setupViewPager.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.setCustomView(customTabView);

    }

    /**
     * Sets a new adapter after hiding the keyboard, then shows the processed tab at index 1;
     * nothing happens before onCreate has found the pager.
     */
    @Override
    public void onContentUpdate() {
        super.onContentUpdate();
        if (viewPager != null) {
            hideSoftKeyboardForHistoryTab(viewPager);
            setupViewPager(viewPager);
            viewPager.setCurrentItem(1);
        }
    }
}
