package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lanterel.smartfarm.modules.elnotor.areaauditing.GeoTagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * From HomeActivity: a scanned plot QR (a farmer's id) opens the crop hub for
 * the farmer's plot (stubs/resources/localserver/seed.json). On Asha's North Field, the hub's
 * edit-crop screen refuses an empty cropped area. The hub's geo-tag screen re-tags the plot at the device's fix,
 * which a sync sends with the crop; a save with no point is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CropHubTest extends FarmScreens {

    static final String HUB = "com.lanterel.smartfarm.modules.elnotor.FarmerCropsActivity";

    /** Opens the hub's geo-tag screen and taps Edit (the seeded plot is already tagged). */
    GeoTagActivity editGeoTag() throws Exception {
        openHub();
        GeoTagActivity geoTag = (GeoTagActivity) tap("farmerCrops_geoTag");
        shadowOf(geoTag).clickMenuItem(host.id("action_edit"));
        host.idle();
        return geoTag;
    }

    @Test
    public void plotQrOpensTheCropHub() throws Exception {
        // The QR carries the farmer's server id: the seeded farmer Vani (3), whose plot West Field is plot 5.
        scan("PlotQR_x_3");
        assertTrue(host.waitUntil(() -> host.shadowApp.peekNextStartedActivity() != null, 10000));
        Activity hub = host.followNextActivity();
        assertEquals(HUB, hub.getClass().getName());
        assertEquals(first("select _id from FarmerCrops where ElnoTorId = 5"), String.valueOf(hub.getIntent().getIntExtra("elnoTorLocalId", 0)));
        assertEquals(first("select _id from Farmers where FarmerId = 3"), String.valueOf(hub.getIntent().getIntExtra("farmer_id", 0)));
    }

    @Test
    public void editCropRefusesAnEmptyArea() throws Exception {
        openHub();
        tap("farmerCrops_editCrop");
        type("landcroppedarea", "");
        host.view("save").performClick();
        host.idle();
        assertEquals(text("areacroppedvalidation"), toast());
    }

    @Test
    public void geoTagIsSavedAndPushed() throws Exception {
        GeoTagActivity geoTag = editGeoTag();
        // The device's GPS fix places the pin.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        host.idle();
        shadowOf(geoTag).clickMenuItem(host.id("action_save"));
        host.idle();
        geoTag.geoTagConfirmationDialog.confirmButton.performClick();
        host.idle();

        assertEquals(text("landwithgeo"), toast());
        assertEquals("12.5", first("select Latitude from Lands join FarmerCrops on FarmerCrops.Land_id = Lands._id"
                + " where ElnoTorId = 1"));
        assertTrue(syncedTo("FarmerCrops", row -> row.get("landMaster") instanceof Map
                && "12.5".equals(String.valueOf(((Map<?, ?>) row.get("landMaster")).get("latitude")))));
    }

    @Test
    public void geoTagRefusesASaveWithoutAPoint() throws Exception {
        GeoTagActivity geoTag = editGeoTag();
        shadowOf(geoTag).clickMenuItem(host.id("action_save"));
        host.idle();
        assertEquals(text("addTag_toast_location"), toast());
    }
}
