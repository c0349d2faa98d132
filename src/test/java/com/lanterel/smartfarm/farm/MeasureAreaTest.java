package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.lanterel.smartfarm.modules.elnotor.areaauditing.MeasureAreaActivity;
import localserver.LocalServer;

/**
 * Area audit from the crop hub of the seeded plot: walking the plot's corners in manual
 * mode measures its area, which is saved on the crop and its land and sent to the server
 * replacement; a drawn measurement of one point is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureAreaTest extends PlotScreens {

    MeasureAreaActivity openMeasureArea() throws Exception {
        openHub();
        MeasureAreaActivity measure = (MeasureAreaActivity) tap("farmerCrops_areaAudit");
        assertTrue(host.waitUntil(() -> measure.googleMap != null, 10000));
        return measure;
    }

    /** The phone's GPS reports the user standing at a point. */
    void standAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        // Walking to the next corner takes two minutes (the screen's location updates come that often).
        host.settle(121000);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        host.idle();
    }

    /** Taps the positive button of the dialog on screen. */
    void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
    }

    /** Chooses a measuring mode and closes the message telling how it works. */
    void mode(String fab) {
        host.view(fab).performClick();
        host.idle();
        ok();
    }

    void save(Activity measure) {
        shadowOf(measure).clickMenuItem(host.id("action_save"));
        host.idle();
        ok();
    }

    @Test
    public void walkedAreaIsSavedAndPushed() throws Exception {
        MeasureAreaActivity measure = openMeasureArea();
        mode("mode_manual");
        // The user walks to each corner of the plot and marks it.
        double[][] corners = {{12.9700, 77.5900}, {12.9700, 77.5910}, {12.9710, 77.5910}, {12.9710, 77.5900}};
        for (double[] corner : corners) {
            standAt(corner[0], corner[1]);
            host.view("manual_marker").performClick();
            host.idle();
        }
        save(measure);
        assertTrue(host.waitUntil(measure::isFinishing, 20000));
        assertEquals(text("area_audit_save_success"), toast());

        assertEquals("1", first("select AreaAuditModeId from FarmerCrops where ElnoTorId = 1"));
        assertTrue(first("select Coordinates from FarmerCrops where ElnoTorId = 1").startsWith("12.97 77.59,"));
        assertTrue(Double.parseDouble(first("select AuditedArea from FarmerCrops where ElnoTorId = 1")) > 0);
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("FarmerCrops").stream()
                .anyMatch(row -> ((Number) row.get("elnoTorId")).intValue() == 1
                        && String.valueOf(row.get("coordinates")).startsWith("12.97 77.59,")), 30000));
    }

    @Test
    public void drawingOfOnePointIsRefused() throws Exception {
        MeasureAreaActivity measure = openMeasureArea();
        mode("mode_dom");
        // The user pans the map until the pin is on the plot's corner, and marks it.
        measure.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(12.97, 77.59)));
        host.view("manual_marker").performClick();
        host.idle();
        save(measure);
        assertEquals(text("no_valid_co_ordinates"), toast());
    }
}
