/*
 * Adds nothing to BaseViewPagerAdapter; it only passes the FragmentManager to the base
 * constructor.
 */
package app.activities.adapter;

import androidx.fragment.app.FragmentManager;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

public class ActivityPagerAdapter extends BaseViewPagerAdapter {
    public ActivityPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
