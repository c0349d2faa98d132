/*
 * Drives HomeActivity against the local server through AppHost, finding views by resource name.
 * One test signs in, waits for the module tiles, checks the tab strip, then opens the drawer and
 * follows a tile's launch intent. The other hides every tab operation on the server before signing
 * in and expects the tab strip gone with a single notice page. That test restores the server rows
 * in a finally block, so a failed assertion still leaves them visible for later sign-ins.
 */
package com.lanterel.smartfarm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * HomeActivity builds its tabs and its drawer's module tiles from the user's operations,
 * and a tile opens its module; a user granted none of the tab modules is told so.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsItsTabsAndATileOpensItsModule() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
        // Home fills this adapter in the background, so the test waits up to 60 s for at least one
        // item before any tile or tab is inspected.
        RecyclerView tiles = host.view("homeMenuRView");
        assertTrue(host.waitUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0, 60000));

        TabLayout tabs = host.view("farmDataTab");
        // Five tabs, one per entry in TABS, with index 1 expected to read "Tasks".
        assertEquals(5, tabs.getTabCount());
        assertEquals("Tasks", String.valueOf(tabs.getTabAt(1).getText()));

        DrawerLayout drawer = host.view("dlMenus");
        // Opened without animation and then settled for 1 s, so the drawer is already open when
        // the assertion runs.
        drawer.openDrawer(GravityCompat.START, false);
        host.settle(1000);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        tile(host, tiles, "Events").performClick();
        // getNextStartedActivity pops the intent the click recorded; the target is compared by
        // class name, so the events activity need not be on this test's classpath.
        Intent next = host.shadowApp.getNextStartedActivity();
        assertEquals("com.lanterel.smartfarm.modules.event.activities.EventsActivity", next.getComponent().getClassName());
    }

    @Test
    public void userWithoutTabModulesIsToldSo() throws Exception {
        AppHost host = new AppHost();
        // Only operations whose functionalityName is one of the five TABS names are hidden; the
        // user keeps every other operation.
        List<Map<String, Object>> tabOperations = new ArrayList<>();
        for (Map<String, Object> operation : LocalServer.get().rows("UserOperation")) {
            if (TABS.contains(operation.get("functionalityName"))) tabOperations.add(operation);
        }
        for (Map<String, Object> operation : tabOperations) AppHost.changeOnServer(operation, "isVisible", false);
        try {
            host.showLogin();
            host.signIn("agent", "Harvest#2026", null);
            TabLayout tabs = host.view("farmDataTab");
            assertTrue(host.waitUntil(() -> tabs.getVisibility() == View.GONE, 60000));
            ViewPager pager = host.view("lockableViewPager");
            assertEquals(host.app.getString(host.string("toast_no_module_access")), pager.getAdapter().getPageTitle(0));
        } finally {
            for (Map<String, Object> operation : tabOperations) AppHost.changeOnServer(operation, "isVisible", true);
        }
    }

    /**
     * Five functionality names, one per home tab; the first test's tab count of 5 matches this
     * list.
     */
    private static final List<String> TABS = Arrays.asList("home_overview", "home_activities", "home_farmerlist",
            "home_harvest", "home_receiveharvest");

    /**
     * Scans only the RecyclerView's attached children, not every adapter item, so a tile scrolled
     * out of view is not found. A child without a tvfeatureName label is skipped. contentEquals
     * compares the label's CharSequence text, and if no label matches, the AssertionError names
     * the missing tile.
     */
    private static View tile(AppHost host, RecyclerView tiles, String name) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            TextView label = tile.findViewById(host.id("tvfeatureName"));
            if (label != null && name.contentEquals(label.getText())) return tile;
        }
        throw new AssertionError("no tile " + name);
    }
}
