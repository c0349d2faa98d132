package approvals.adapters;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import i.m.a.i_2;

/**
 * Adds no behaviour of its own; everything is inherited from the base pager adapter.
 */
public class FormsPagerAdapter extends BaseViewPagerAdapter {

    public FormsPagerAdapter(i_2 supportFragmentManager) {
        super(supportFragmentManager);
    }
}
