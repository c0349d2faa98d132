package app.accounts.listeners;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.modules.accounts.activities.AccountMyRequestActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

/**
 * Keeps the activity's currentFragment in step with the pager. It also refreshes the page once
 * after a result, then only again after the next result.
 */
public class AccountMyRequestPageListener implements ViewPager.OnPageChangeListener {

    public final AccountMyRequestActivity activity;
    public final BaseViewPagerAdapter adapter;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public AccountMyRequestPageListener(AccountMyRequestActivity accountMyRequestActivity, BaseViewPagerAdapter baseViewPagerAdapter) {
        this.activity = accountMyRequestActivity;
        this.adapter = baseViewPagerAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fires on every scroll frame. The position is the leftmost visible page, so currentFragment
        // can briefly point at the outgoing page during a swipe.
        this.activity.currentFragment = (BaseFragment) this.adapter.getItem(position);
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.currentFragment = (BaseFragment) this.adapter.getItem(position);
        // Refresh the selected page once after a result came back
        if (this.activity.resultReceived) {
            this.activity.currentFragment.refreshUI();
            // Clearing the flag keeps later page switches from refreshing again until the next
            // result arrives.
            this.activity.resultReceived = false;
        }
    }
}
