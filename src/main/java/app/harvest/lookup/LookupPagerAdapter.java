/*
 * Pager adapter for the lookup screens. It only passes the child fragment manager to
 * BaseViewPagerAdapter.
 */
package app.harvest.lookup;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import androidx.fragment.app.FragmentManager;

public class LookupPagerAdapter extends BaseViewPagerAdapter {

    public LookupPagerAdapter(FragmentManager childFragmentManager) {
        super(childFragmentManager);
    }
}
