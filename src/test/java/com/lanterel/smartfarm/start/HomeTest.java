package com.lanterel.smartfarm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7: HomeActivity builds its tabs and its drawer's module tiles from the user's operations,
 * and a tile opens its module.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsItsTabsAndATileOpensItsModule() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
        RecyclerView tiles = host.view("homeMenuRView");
        assertTrue(host.waitUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0, 60000));

        TabLayout tabs = host.view("farmDataTab");
        assertEquals(5, tabs.getTabCount());
        assertEquals("Tasks", String.valueOf(tabs.getTabAt(1).getText()));

        DrawerLayout drawer = host.view("dlMenus");
        drawer.openDrawer(GravityCompat.START, false);
        host.settle(1000);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        tile(host, tiles, "Events").performClick();
        Intent next = host.shadowApp.getNextStartedActivity();
        assertEquals("com.lanterel.smartfarm.modules.event.activities.EventsActivity", next.getComponent().getClassName());
    }

    private static View tile(AppHost host, RecyclerView tiles, String name) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            TextView label = tile.findViewById(host.id("tvfeatureName"));
            if (label != null && name.contentEquals(label.getText())) return tile;
        }
        throw new AssertionError("no tile " + name);
    }
}
