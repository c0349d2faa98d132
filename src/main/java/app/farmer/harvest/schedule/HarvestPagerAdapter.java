/*
 * Pager adapter for the harvest screens. It adds nothing to BaseViewPagerAdapter and only passes
 * the child fragment manager through.
 */
package app.farmer.harvest.schedule;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import androidx.fragment.app.FragmentManager;

public class HarvestPagerAdapter extends BaseViewPagerAdapter {

    public HarvestPagerAdapter(FragmentManager childFragmentManager) {
        super(childFragmentManager);
    }
}
