/*
 * Fragment hosting a two-tab ViewPager of harvest lists. setupTabs builds a fresh
 * BaseViewPagerAdapter with new tab fragments each time it runs: once from onActivityCreated, and
 * again each time setUserVisibleHint reports the fragment visible while added. It relies on
 * rootView from onCreateView, so it must not run before the view exists.
 */
package app.harvest.receive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * Hosts two tabs: scheduled harvests first (HarvestScheduleListFragment), then unscheduled ones.
 */
public class HarvestTabFragment extends BaseFragment {
    public View rootView;
    public ViewPager viewPager;

    public void setupTabs(){
        this.viewPager = rootView.findViewById(R.id.viewpager);
        TabLayout tabLayout = rootView.findViewById(R.id.tabs);
        // Linking before the adapter is set is allowed; the tabs take their titles from the
        // adapter once setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);
        if(getActivity()!=null && getActivity().getSupportFragmentManager()!=null) {
            // Uses the child fragment manager, since the tab fragments are nested inside this one.
            BaseViewPagerAdapter viewPagerAdapter = new BaseViewPagerAdapter(getChildFragmentManager());
            HarvestScheduleListFragment eventTabFragment = new HarvestScheduleListFragment();
            if(getActivity()!=null) {
                // The scheduled tab gets the host intent's extras, or an empty bundle when there
                // are none, with isCallFromHomeActivity set to true.
                Bundle extras = getActivity().getIntent().getExtras();
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putBoolean("isCallFromHomeActivity", true);
                eventTabFragment.setArguments(
                        extras
                );
                viewPagerAdapter.addFragment(eventTabFragment, getString(R.string.event_scheduled));
            }
            HarvestListFragment unscheduledTabFragment = new HarvestListFragment();
            viewPagerAdapter.addFragment(unscheduledTabFragment, getString(R.string.unscheduledlabel));
            viewPager.setAdapter(viewPagerAdapter);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.harvest_tab_layout, null);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive whether or not the fragment is attached, so the tabs are rebuilt
        // only while it is added to a BaseActivity.
        if(isVisibleToUser && getBaseActivity()!=null && isAdded()){
            setupTabs();
        }
    }
}
