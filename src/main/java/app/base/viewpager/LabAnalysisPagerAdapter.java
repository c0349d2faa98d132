/*
 * Pager adapter with no behaviour of its own; its constructor only hands the fragment manager to
 * the base class.
 */
package app.base.viewpager;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import androidx.fragment.app.FragmentManager;

public class LabAnalysisPagerAdapter extends BaseViewPagerAdapter {
    public LabAnalysisPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
