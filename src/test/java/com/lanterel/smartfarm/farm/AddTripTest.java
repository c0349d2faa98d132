package com.lanterel.smartfarm.farm;

import static com.lanterel.smartfarm.start.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.DateUtils;
import localserver.LocalServer;

/**
 * From HomeActivity: the QR of farmer Kiran's Tomato plot (ElnoTorId 2, on the seed's
 * harvest plan 1) opens its crop hub; Harvest, then "Add new trip", offers the plan's schedules.
 * A trip on one of them is stored for the plot and sent to the server; an empty expected
 * quantity is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTripTest extends FarmScreens {

    @Test
    public void tripIsPlannedOnAScheduleOfThePlan() throws Exception {
        scan("PlotQR_x_2");
        assertTrue(host.waitUntil(() -> host.shadowApp.peekNextStartedActivity() != null, 10000));
        host.followNextActivity();
        tap("farmerCrops_harvest");
        Activity trip = tap("addNewTrip");

        // The schedule picker lists the plan's schedules by name; the first is "December pickup".
        host.view("etScheduleName").performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView schedules = picker.findViewById(host.id("rvSkuType"));
        assertTrue(host.waitUntil(() -> schedules.getAdapter().getItemCount() == 2, 20000));
        row(schedules, 0).findViewById(host.id("skuTypeName")).performClick();
        host.idle();
        assertEquals("December pickup", String.valueOf(((android.widget.TextView) host.view("etScheduleName")).getText()));
        type("etHarvestDate", DateUtils.formatDateTimeForDisplay(trip, "2026-12-20 00:00:00.000"));

        host.view("atvSaveBtn").performClick();
        host.idle();
        assertEquals(text("enter_expected_qty"), toast());

        type("etExpectedHarvestQty", "120");
        host.view("atvSaveBtn").performClick();
        assertTrue(host.waitUntil(trip::isFinishing, 30000));
        try (Cursor c = db().getDatabase().rawQuery("select ElnoTorId, ReferenceId, ReferenceTableId, ExpectedQuantity"
                + " from ElnoTorHarvestSchedule where ElnoTor_id = (select _id from FarmerCrops where ElnoTorId = 2)", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(2, c.getInt(0));
            assertEquals(2, c.getInt(1));
            assertEquals(2, c.getInt(2));
            assertEquals(120.0, c.getDouble(3), 0.001);
        }
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("ElnoTorHarvestSchedule").stream().anyMatch(row ->
                "2".equals(String.valueOf(row.get("elnoTorId"))) && "2".equals(String.valueOf(row.get("referenceId")))), 30000));
    }
}
