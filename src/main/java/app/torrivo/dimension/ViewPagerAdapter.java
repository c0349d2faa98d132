/*
 * Adds nothing to BaseViewPagerAdapter; it only passes the fragment manager to it.
 */
package app.torrivo.dimension;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import androidx.fragment.app.FragmentManager;

public class ViewPagerAdapter extends BaseViewPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm){
        super(fm);
    }
}
