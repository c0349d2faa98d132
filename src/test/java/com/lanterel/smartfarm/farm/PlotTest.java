package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12 from HomeActivity: a scanned QR of too few parts and a nearby-plot search with no plot
 * within reach are refused with their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class PlotTest extends FarmScreens {



    @Test
    public void qrOfTooFewPartsIsRefused() throws Exception {
        scan("PlotQR_1");
        assertEquals(text("error_unmatched_qrcode"), toast());
    }

    @Test
    public void noPlotNearbyIsReported() throws Exception {
        Location far = new Location(LocationManager.GPS_PROVIDER);
        far.setLatitude(-33.9);
        far.setLongitude(18.4);
        home.setCurrentLocation(far);
        home.handleNavigation("home_locateplot");
        assertTrue(host.waitUntil(() -> {
            try {
                return text("msg_locateMe_noPlot").equals(toast());
            } catch (NullPointerException noToastYet) {
                return false;
            }
        }, 10000));
    }


}
