package app.torrivo.dimension;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import i.m.a.i_2;

/**
 * Adds no behaviour and passes fm straight to the base adapter.
 */
public class ViewPagerAdapter extends BaseViewPagerAdapter {

    public ViewPagerAdapter(i_2 fm){
        super(fm);
    }
}
