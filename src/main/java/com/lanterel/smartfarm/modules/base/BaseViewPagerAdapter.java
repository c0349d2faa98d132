/*
 * Pager adapter backed by two parallel lists: addFragment appends a fragment and its title at the
 * same index, so position i maps to both. The page count is the fragment list's size.
 */
package com.lanterel.smartfarm.modules.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseViewPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> mFragmentList = new ArrayList<>();
    public final List<String> mFragmentTitleList = new ArrayList<>();

    public BaseViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Adding only through this method keeps both lists the same length; an index past either list
     * throws in getItem or getPageTitle.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    public CharSequence getPageTitle(int position) {

        return mFragmentTitleList.get(position);
    }
    /**
     * A NullPointerException from the superclass is caught and printed, so the pager keeps running
     * instead of crashing.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in BaseViewPagerAdapter.finishUpdate");
        }
    }
}
