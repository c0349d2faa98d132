package com.lanterel.smartfarm.elnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home menu's weather tile shows the forecast the weather_api lookup value points at
 * (served by the server replacement) for the device's position. From the crop hub: the
 * instructions mapped to the plot's crop type (variety level) and the satellite view over the
 * plot's rasters, both pulled from the server replacement; from Home's sync status, the crop summary.
 */
@RunWith(RobolectricTestRunner.class)
public class CropInfoTest {

    @Test
    public void weatherForecastIsShown() throws Exception {
        CropHub hub = new CropHub();
        hub.homeTile("home_weather");
        assertTrue(hub.host.waitUntil(() -> "Hillside, IN".equals(((TextView) hub.host.view("cityName")).getText().toString()), 20000));
        assertTrue(((TextView) hub.host.view("dayTxt4weatherCondition")).getText().toString().equals("scattered clouds"));
    }

    @Test
    public void cropInstructionsAreShown() throws Exception {
        CropHub hub = new CropHub();
        hub.tile("farmerCrops_instructions");
        ExpandableListView list = hub.host.view("elvCropInstructionCategory");
        ExpandableListAdapter instructions = list.getExpandableListAdapter();
        assertEquals(1, instructions.getGroupCount());
        View group = instructions.getGroupView(0, false, null, list);
        assertEquals("Irrigation", ((TextView) group.findViewById(hub.host.id("atvciParentName"))).getText().toString());
        View attribute = instructions.getChildView(0, 0, true, null, list);
        assertEquals("Every 3 days", ((TextView) attribute.findViewById(hub.host.id("atvciChildAttributeValue"))).getText().toString());
    }

    /** From Home's sync status: an alert raised offline lists its crop there, and a tap on that row shows the crop's summary. */
    @Test
    public void cropSummaryOpensFromSyncStatus() throws Exception {
        CropHub hub = new CropHub();
        shadowOf(hub.host.app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        hub.tile("farmerCrops_alerts");
        hub.openFrom("tvRaiseAlert");
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(hub.host.id("rvAlertType"));
        hub.row(types, 0).findViewById(hub.host.id("tvSymptoms")).performClick();
        hub.host.idle();
        hub.type("etAffectedDate", hub.day("2026-12-10"));
        hub.click("tvSubmitButton");
        assertTrue(hub.host.waitUntil(() -> hub.count("select _id from Alerts where Synced = 0") == 1, 20000));

        hub.homeTile("home_syncstatus");
        ExpandableListView list = hub.host.view("unsyncedelv");
        assertTrue(hub.host.waitUntil(() -> list.getExpandableListAdapter() != null, 20000));
        int alerts = 0;
        while (!hub.text("menualerts").equals(((TextView) list.getExpandableListAdapter().getGroupView(alerts, false, null, list)
                .findViewById(hub.host.id("activityname"))).getText().toString())) alerts++;
        View row = list.getExpandableListAdapter().getChildView(alerts, 0, true, null, list);
        list.expandGroup(alerts);
        list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(alerts, 0)), 0);
        hub.host.followNextActivity();
        assertEquals("CropSummariesActivity", hub.host.current.getClass().getSimpleName());
        assertEquals("Tomato-Roma", ((TextView) hub.host.view("atvCropNameVariety")).getText().toString());
    }

    @Test
    public void satelliteDatesAreShown() throws Exception {
        CropHub hub = new CropHub();
        hub.click("farmerCrops_satellite");
        assertTrue(hub.host.waitUntil(() -> hub.host.shadowApp.peekNextStartedActivity() != null, 10000));
        // The screen asks the tiles host its code names (tilesapi.example) for the raster's tile
        // URL: sent to a closed local port here, so that request fails without leaving the machine.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        try {
            hub.host.followNextActivity();
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        RecyclerView dates = hub.host.view("rvDateWiseFilter");
        assertEquals(2, dates.getAdapter().getItemCount());
        assertEquals("2026-12-10", ((TextView) hub.row(dates, 0)).getText().toString());
    }
}
