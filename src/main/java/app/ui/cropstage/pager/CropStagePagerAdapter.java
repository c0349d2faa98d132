/*
 * Pager adapter for the crop stage screens that only passes the fragment manager to its base
 * class.
 */
package app.ui.cropstage.pager;

import androidx.fragment.app.FragmentManager;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

public class CropStagePagerAdapter extends BaseViewPagerAdapter {

    public CropStagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

}
