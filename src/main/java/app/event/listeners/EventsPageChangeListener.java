/*
 * Shows or hides the events screen's add button as the pager's scroll state changes. The
 * page-scrolled and page-selected callbacks are left empty, and the button is reached through a
 * static field on the events activity.
 */
package app.event.listeners;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.modules.event.activities.EventsActivity;
import com.google.android.material.tabs.TabLayout;

public class EventsPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

    public EventsPageChangeListener(EventsActivity activity, TabLayout tabLayout) {
        super(tabLayout);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Hide the add button while the user drags between pages
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                EventsActivity.fabAddEvent.hide();
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                EventsActivity.fabAddEvent.show();
                break;
            // Settling, and any other state, shows the button again, just as idle does.
            default:
                EventsActivity.fabAddEvent.show();
                break;
        }
    }
}
