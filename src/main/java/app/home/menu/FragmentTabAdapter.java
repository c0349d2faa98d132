/*
 * Feeds a ViewPager fragment pages and tab titles from two parallel lists that addFragment fills
 * in insertion order. The pager asks getCount, getItem and getPageTitle by position, so the
 * fragment and title at the same index belong together.
 */
package app.home.menu;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager drop and re-request all pages
        // on notifyDataSetChanged, so changes to the lists show up.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no page state for the pager to restore.
        return null;
    }

    @Override
    public void finishUpdate(ViewGroup viewContainer) {
        try {
            // IllegalStateException and NullPointerException from the base update are caught and
            // printed, so they do not reach the caller.
            super.finishUpdate(viewContainer);
        } catch (IllegalStateException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
