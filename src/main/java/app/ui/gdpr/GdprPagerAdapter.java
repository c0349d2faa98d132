package app.ui.gdpr;

import android.content.Context;

import androidx.fragment.app.Fragment;

import i.m.a.i_2;
import i.m.a.q;

public class GdprPagerAdapter extends q {
    public GdprPagerAdapter(Context context, i_2 supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new GdprComplianceFragment();
        } else if (position == 1) {
            return new LocationTrackingFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
