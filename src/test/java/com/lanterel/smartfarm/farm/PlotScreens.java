package com.lanterel.smartfarm.farm;

import static com.lanterel.smartfarm.start.AppHost.row;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import com.lanterel.smartfarm.core.services.SyncService;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

import app.farm.dashboard.FarmerListFragment;
import app.home.menu.FragmentTabAdapter;

/** The farmer's plot list (farmer profile -> view plots) and taps on list rows. */
public abstract class PlotScreens extends FarmScreens {

    /** Opens the profile of the seeded farmer Kiran (the second of the Farmers tab of HomeActivity). */
    Activity openSecondFarmer() throws Exception {
        host.current = home;
        FragmentTabAdapter tabs = (FragmentTabAdapter) home.viewPager.getAdapter();
        for (Fragment fragment : tabs.fragments) {
            if (fragment instanceof FarmerListFragment) home.viewPager.setCurrentItem(tabs.fragments.indexOf(fragment));
        }
        host.idle();
        FarmerListFragment farmers = (FarmerListFragment) tabs.fragments.get(home.viewPager.getCurrentItem());
        assertTrue(host.waitUntil(() -> farmers.recyclerView != null && farmers.recyclerView.getAdapter() != null
                && farmers.recyclerView.getAdapter().getItemCount() > 1, 30000));
        row(farmers.recyclerView, 1).findViewById(host.id("main_content")).performClick();
        host.idle();
        return host.followNextActivity();
    }

    /** Opens Kiran's profile and his plot list; waits for its rows. */
    Activity openPlotList() throws Exception {
        openSecondFarmer();
        Activity plots = tap("melveLixViewPlotsTV");
        RecyclerView rows = host.view("rvPlotListView");
        assertTrue(host.waitUntil(() -> rows.getAdapter().getItemCount() > 0, 20000));
        return plots;
    }

    /**
     * Taps "select plots" on the current form; in the plot picker that opens, ticks the plot with
     * the given land name and applies. Returns the picker.
     */
    GalnoRelActivity choosePlot(String landName) throws Exception {
        GalnoRelActivity plots = (GalnoRelActivity) tap("selectplotstext");
        assertTrue(host.waitUntil(() -> plots.farmerListView.getExpandableListAdapter() != null
                && plots.farmerListView.getExpandableListAdapter().getGroupCount() == 2, 20000));
        ExpandableListAdapter farmers = plots.farmerListView.getExpandableListAdapter();
        for (int group = 0; group < farmers.getGroupCount(); group++) {
            for (int child = 0; child < farmers.getChildrenCount(group); child++) {
                if (landName.equals(plots.farmerChildrenAll.get(group).get(child).get("sub_landName"))) {
                    farmers.getChildView(group, child, false, null, plots.farmerListView)
                            .findViewById(host.id("plot_name_cb")).performClick();
                }
            }
        }
        host.view("applyButton").performClick();
        return plots;
    }

    /**
     * Runs a sync, as the home refresh does, and waits until it has ended (pushes, then pulls), so
     * that it does not go on into the next test.
     */
    void syncToEnd() throws Exception {
        SyncService sync = Robolectric.buildService(SyncService.class, new Intent(host.app, SyncService.class))
                .create().startCommand(0, 1).get();
        assertTrue(host.waitUntil(() -> shadowOf(sync).isStoppedBySelf(), 180000));
    }
}
