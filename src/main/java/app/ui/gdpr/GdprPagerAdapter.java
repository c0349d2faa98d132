/*
 * Supplies the two consent pages to a pager. Position 0 is the compliance page and position 1 the
 * location tracking page, each built new on every request.
 */
package app.ui.gdpr;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class GdprPagerAdapter extends FragmentStatePagerAdapter {
    public GdprPagerAdapter(Context context, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new GdprComplianceFragment();
        } else if (position == 1) {
            return new LocationTrackingFragment();
        }
        // Not reached for positions in getCount's range of 0 to 1.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
