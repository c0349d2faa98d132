package com.lanterel.smartfarm.farm;

import static com.lanterel.smartfarm.start.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import com.lanterel.smartfarm.modules.addfarmer.RegisterPlotActivity;
import com.lanterel.smartfarm.modules.locateMe.LocateMeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plots from HomeActivity. A plot registered from the seeded farmer's profile (Farmers
 * tab) lands in the database and a sync pushes it; a plot named like her plot North Field is
 * refused. Standing on the seeded plot, the nearby screen lists it; a scanned QR of too few parts
 * and a nearby search with no plot within reach are refused with their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class PlotTest extends PlotScreens {

    Location at(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }

    @Test
    public void registeredPlotIsSavedAndPushed() throws Exception {
        openFirstFarmer();
        RegisterPlotActivity screen = (RegisterPlotActivity) tap("melveLixAddPlotTV");
        type("etPlotName", "South Field");
        host.view("etCropType").performClick();
        host.idle();
        row(screen.plotDetailsFragment.cropDialog.recyclerView, 0).performClick();
        type("etCroppedArea", "1.5");
        host.view("tvNextButton").performClick();

        assertTrue(host.waitUntil(() -> "1.5".equals(first("select Area from FarmerCrops join Lands"
                + " on FarmerCrops.Land_id = Lands._id where LandName = ?", "South Field")), 20000));
        // The sync runs to its end, so that it does not go on into the next test's sign-in.
        syncToEnd();
        assertTrue(localserver.LocalServer.get().rows("FarmerCrops").stream().anyMatch(row -> row.get("landMaster") instanceof Map
                && "South Field".equals(((Map<?, ?>) row.get("landMaster")).get("landName"))));
    }

    @Test
    public void duplicatePlotNameIsRefused() throws Exception {
        openFirstFarmer();
        tap("melveLixAddPlotTV");
        type("etPlotName", "north field");
        host.view("tvNextButton").performClick();
        host.idle();
        assertEquals(text("plotExist"), toast());
    }

    @Test
    public void nearbyPlotIsListed() throws Exception {
        // Standing on the seeded plot North Field.
        home.setCurrentLocation(at(12.97, 77.59));
        home.handleNavigation("home_locateplot");
        assertTrue(host.waitUntil(() -> host.shadowApp.peekNextStartedActivity() != null, 10000));
        // The "fetching location" dialog is not left over Home.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse(shown != null && shown.isShowing());
        LocateMeActivity nearby = (LocateMeActivity) host.followNextActivity();
        View plot = row(nearby.recyclerView, 0);
        assertEquals("Asha", ((TextView) plot.findViewById(host.id("locatePlot_farmerName"))).getText().toString());
        assertEquals("North Field (Crops 1)", ((TextView) plot.findViewById(host.id("locatePlot_plotName"))).getText().toString());
    }

    @Test
    public void qrOfTooFewPartsIsRefused() throws Exception {
        scan("PlotQR_1");
        assertEquals(text("error_unmatched_qrcode"), toast());
    }

    @Test
    public void noPlotNearbyIsReported() throws Exception {
        home.setCurrentLocation(at(-33.9, 18.4));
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
