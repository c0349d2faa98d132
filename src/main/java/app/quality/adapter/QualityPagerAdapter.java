package app.quality.adapter;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import i.m.a.i_2;

/**
 * Pager adapter for the quality screens. All of its behaviour comes from BaseViewPagerAdapter.
 */
public class QualityPagerAdapter extends BaseViewPagerAdapter {
    public QualityPagerAdapter(i_2 fragmentManager) {
        super(fragmentManager);
    }
}
