/*
 * Shows event lists for three states (in progress, scheduled and completed) as tabs in a
 * ViewPager, with a floating button to add an event. Static methods let other code hide or show
 * that button. When a result comes back for either of two request codes with a page position, the
 * tabs are rebuilt and opened at that page.
 */
package com.lanterel.smartfarm.modules.event.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.event.listeners.EventsPageChangeListener;
import app.event.listeners.AddEventClickListener;
import app.event.list.EventListFragment;
import app.event.list.EventListFilterFragment;
import app.event.list.ScheduledEventListFragment;

import app.analytics.AnalyticsLogger;

public class EventsActivity extends BaseActivity {

    public ViewPager viewPager;
    /**
     * Static so that hideAddButton and showAddButton can be called without an instance. It holds
     * the button of the most recently created activity, so those calls only work after onCreate
     * has run.
     */
    public static FloatingActionButton fabAddEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        // The preferred language is applied only when both the app and a signed-in user are
        // available.
        if (getApp() != null && getCurrentUser() != null) {
            setLanguage(getApp(), getCurrentUser().getPreferredLanguageCode());
        }
        setToolbar(R.string.eventlist_title);

        // Analytics Event Tracking.
        AnalyticsLogger.trackModule(getApp(), getString(R.string.module_eventList), this);

        viewPager = (ViewPager) findViewById(R.id.vpEventsViewpager);
        TabLayout tlEventTabs = (TabLayout) findViewById(R.id.tlEventTab);
        fabAddEvent = (FloatingActionButton) findViewById(R.id.fabAddEvent);

        // Links the tab strip to the pager, so each adapter page title becomes a tab.
        tlEventTabs.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new EventsPageChangeListener(this, tlEventTabs));
        fabAddEvent.setOnClickListener(new AddEventClickListener(EventsActivity.this));
        setupTabs(0);
    }

    /**
     * Each call creates a new adapter with three fresh fragments and replaces the old one.
     * Position 0, 1 or 2 selects the in-progress, scheduled or completed tab.
     */
    public final void setupTabs(int position) {
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new EventListFilterFragment(), getString(R.string.event_in_progress));
        adapter.addFragment(new ScheduledEventListFragment(), getString(R.string.event_scheduled));
        adapter.addFragment(new EventListFragment(), getString(R.string.event_completed));

        viewPager.setAdapter(adapter);
        // A limit of 3 is more than the two neighbours any page can have, so all three pages stay
        // alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(position);
    }

    public static void hideAddButton() {
        if(fabAddEvent.isShown()) {
            fabAddEvent.hide();
        }
    }

    public static void showAddButton() {
        if(!fabAddEvent.isShown()) {
            fabAddEvent.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes are handled. A result counts only when it is OK and carries
        // data.
        if(requestCode == 222 || requestCode == 333) {
            if(resultCode == Activity.RESULT_OK && data != null) {
                // 111 means no page position was returned
                int position = data.getIntExtra("eventViewPagerPosition", 111);
                if(position != 111) {
                    setupTabs(position);
                }
            }
        }
    }
}
