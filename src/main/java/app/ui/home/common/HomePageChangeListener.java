/*
 * Home pager listener that acts only when a page is selected, by unlocking swiping on the
 * activity's pager.
 */
package app.ui.home.common;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeActivity activity;

    public HomePageChangeListener(HomeActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        // Swiping is unlocked again whenever a page is selected
        activity.viewPager.setSwipeLocked(false);
    }

    /**
     * Scroll callbacks are required by the interface and do nothing.
     */
    @Override
    public void onPageScrollStateChanged(int i) {}

    @Override
    public void onPageScrolled(int i, float f, int i2) {}
}
