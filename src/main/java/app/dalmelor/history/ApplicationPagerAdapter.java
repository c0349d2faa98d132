/*
 * Pager adapter that only passes the fragment manager to BaseViewPagerAdapter.
 */
package app.dalmelor.history;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

public class ApplicationPagerAdapter extends BaseViewPagerAdapter {

    public ApplicationPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }
}
