/*
 * Pager adapter that adds nothing to BaseViewPagerAdapter beyond passing the FragmentManager to
 * its parent constructor.
 */
package app.quality.adapter;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import androidx.fragment.app.FragmentManager;

public class QualityPagerAdapter extends BaseViewPagerAdapter {
    public QualityPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
