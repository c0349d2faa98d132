package app.activities.adapter;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import androidx.fragment.app.FragmentManager;

/**
 * The Class ClosedActivitiesPagerAdapter.
 */

public class ClosedActivitiesPagerAdapter extends BaseViewPagerAdapter {

    /**
     * Instantiates a new closed activities pager adapter.
     *
     * @param fm the fragment manager
     */
    public ClosedActivitiesPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
