/*
 * Shows drafted and submitted forms as two tabs in a view pager, with the header's farmer name
 * hidden and a FilledFormsBackListener handling the toolbar's navigation button. Activity results
 * are passed on to each fragment the fragment manager holds. onContentUpdate rebuilds both tabs
 * and switches to the submitted tab.
 */
package com.lanterel.smartfarm.modules.filledforms.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.tabs.TabLayout;

import app.drafts.list.DraftedFormsFragment;
import app.drafts.list.SubmittedFormsFragment;
import app.drafts.pager.DraftPagerAdapter;
import app.forms.filled.FilledFormsBackListener;

import app.analytics.AnalyticsLogger;

import java.util.List;

public class FilledFormsActivity extends BaseActivity {

    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabslayout);
        AnalyticsLogger.logModule(getApp(), getString(R.string.module_filledForms), this);

        AdvancedTextView farmerNameTV = findViewById(R.id.headerfarmernametv);
        // The shared tabslayout includes a farmer name line, which this screen hides; no farmer
        // details are set here.
        farmerNameTV.setVisibility(View.GONE);

        setToolbar(R.string.filledFormsHeader);

        viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupPager(viewPager);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        // Set after setToolbar so this listener is the one in place for the toolbar's navigation
        // button.
        toolbar.setNavigationOnClickListener(new FilledFormsBackListener(this));
    }

    public final void setupPager(ViewPager viewPager) {
        // Tab order follows the addFragment calls: drafts at index 0, submitted at index 1.
        BaseViewPagerAdapter adapter = new DraftPagerAdapter(getSupportFragmentManager());
        DraftedFormsFragment draftedFormsFragment = new DraftedFormsFragment();
        adapter.addFragment(draftedFormsFragment, getString(R.string.filledForms_lbl_draftForms));
        SubmittedFormsFragment submittedFormsFragment = new SubmittedFormsFragment();
        adapter.addFragment(submittedFormsFragment, getString(R.string.filledForms_lbl_submittedForms));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to every hosted fragment
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // getFragments lists only fragments currently added to the manager, so a page the pager
        // has not created yet does not get the result.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onContentUpdate() {
        super.onContentUpdate();
        if (viewPager != null) {
            // Runs against the current pages before the adapter is replaced.
            hideSoftKeyboardForHistoryTab(viewPager);
            setupPager(viewPager);
            // Index 1 is the submitted forms tab, so after an update the user lands on the list of
            // submitted forms.
            viewPager.setCurrentItem(1);
        }
    }
}
