package app.farmer.adapter;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import i.m.a.i_2;

/**
 * Adds nothing to BaseViewPagerAdapter; it only passes i_2 to the superclass.
 */
public class TabPagerAdapter extends BaseViewPagerAdapter {

    public TabPagerAdapter(i_2 fm) {
        super(fm);
    }

}
