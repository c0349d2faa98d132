package app.harvest.lookup;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import i.m.a.i_2;

public class LookupPagerAdapter extends BaseViewPagerAdapter {

    /**
     * Passes the given manager straight to the base adapter and adds no paging behaviour of its
     * own.
     */
    public LookupPagerAdapter(i_2 childFragmentManager) {
        super(childFragmentManager);
    }
}
