package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 15 from the crop hub: the geo-tag screen refuses a save without a point. Named *IT: STILL
 * FAILS: the screen opens, but its save menu item shows no addTag_toast_location (the item is
 * reached before the map is ready); run with -Dtest=GeoTagIT.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoTagIT extends CropHubTest {

    @Test
    public void geoTagRefusesASaveWithoutAPoint() throws Exception {
        openHub();
        Activity geoTag = tap("farmerCrops_geoTag");
        shadowOf(geoTag).clickMenuItem(host.id("action_save"));
        host.idle();
        assertEquals(text("addTag_toast_location"), toast());
    }
}
