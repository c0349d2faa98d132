/*
 * Builds an inventory screen with three tabs (assigned, unassigned and processed) held in a
 * ViewPager and linked to a TabLayout. A MyInventoryPageListener receives both the activity and
 * the adapter when pages change. Activity results are passed on to the fragment held in
 * currentFragment.
 */
package com.lanterel.smartfarm.modules.accounts.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.accounts.disbursement.AssignedInventoryFragment;
import app.accounts.disbursement.ProcessedInventoryFragment;
import app.accounts.disbursement.UnassignedInventoryFragment;
import app.accounts.listeners.MyInventoryPageListener;

public class MyInventoryTabActivity extends BaseActivity {

    public boolean enabled = true;
    public ViewPager viewPager;
    public AssignedInventoryFragment assignedFragment;
    /**
     * Nothing in this class assigns this public field, so it stays null until outside code sets
     * it.
     */
    public BaseFragment currentFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once super has run, a result that arrives while no fragment is recorded is simply
        // dropped.
        if (currentFragment == null) return;
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_my_inventory);
        setToolbar(R.string.invsummary_title);
        viewPager = findViewById(R.id.viewpager);
        final BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        assignedFragment = new AssignedInventoryFragment();
        adapter.addFragment(assignedFragment,
                getString(R.string.accounts_myInventory_assinged));
        adapter.addFragment(new UnassignedInventoryFragment(),
                getString(R.string.accounts_myInventory_unasssinged));
        adapter.addFragment(new ProcessedInventoryFragment(), getString(R.string.accounts_lbl_myrequest_processed));
        viewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every fragment alive, so swiping never
        // destroys or recreates one.
        viewPager.setOffscreenPageLimit(3);
        // This is built only after the adapter holds all three fragments.
        MyInventoryPageListener myInventoryPageListener = new MyInventoryPageListener(this, adapter);

        viewPager.addOnPageChangeListener(myInventoryPageListener);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // This creates one tab per adapter page and keeps tab and page selection in sync.
        tabLayout.setupWithViewPager(viewPager);
    }
}
