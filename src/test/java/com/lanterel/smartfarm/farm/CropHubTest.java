package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 12 and 14 from HomeActivity: a scanned plot QR opens the crop hub for the seeded plot
 * (North Field of farmer Asha, stubs/resources/localserver/seed.json); the hub's edit-crop screen
 * refuses an empty cropped area.
 */
@RunWith(RobolectricTestRunner.class)
public class CropHubTest extends FarmScreens {

    static final String HUB = "com.lanterel.smartfarm.modules.elnotor.FarmerCropsActivity";

    Activity openHub() throws Exception {
        scan("PlotQR_x_1");
        assertTrue(host.waitUntil(() -> host.shadowApp.peekNextStartedActivity() != null, 10000));
        return host.followNextActivity();
    }

    @Test
    public void plotQrOpensTheCropHub() throws Exception {
        Activity hub = openHub();
        assertEquals(HUB, hub.getClass().getName());
        assertEquals(first("select _id from FarmerCrops where ElnoTorId = 1"), String.valueOf(hub.getIntent().getIntExtra("elnoTorLocalId", 0)));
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
}
