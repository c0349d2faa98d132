package app.farmer.harvest.schedule;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import i.m.a.i_2;

public class HarvestPagerAdapter extends BaseViewPagerAdapter {

    public HarvestPagerAdapter(i_2 childFragmentManager) {
        super(childFragmentManager);
    }
}
