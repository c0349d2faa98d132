package app.base.viewpager;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import i.m.a.i_2;

/**
 * Adds nothing to BaseViewPagerAdapter beyond this constructor.
 */
public class LabAnalysisPagerAdapter extends BaseViewPagerAdapter {
    public LabAnalysisPagerAdapter(i_2 fragmentManager) {
        super(fragmentManager);
    }
}
