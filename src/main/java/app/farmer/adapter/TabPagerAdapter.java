/*
 * Passes the FragmentManager to BaseViewPagerAdapter and adds no behaviour of its own.
 */
package app.farmer.adapter;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import androidx.fragment.app.FragmentManager;

public class TabPagerAdapter extends BaseViewPagerAdapter {

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

}
