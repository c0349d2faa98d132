/*
 * Keeps the inventory tab activity's currentFragment in step with the ViewPager and refreshes a
 * page each time it is selected. Unlike AccountMyRequestPageListener, it refreshes on every
 * selection, not only after a result came back.
 */
package app.accounts.listeners;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.modules.accounts.activities.MyInventoryTabActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

public class MyInventoryPageListener implements ViewPager.OnPageChangeListener {

    public final MyInventoryTabActivity activity;
    public final BaseViewPagerAdapter adapter;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public MyInventoryPageListener(MyInventoryTabActivity activity, BaseViewPagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Also updated while scrolling, so callbacks such as MyInventoryCallback can reach a
        // fragment before a selection settles.
        this.activity.currentFragment = (BaseFragment) this.adapter.getItem(position);
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.currentFragment = (BaseFragment) this.adapter.getItem(position);
        BaseFragment baseFragment = this.activity.currentFragment;
        if (baseFragment != null) {
            baseFragment.refreshUI();
        }
    }
}
