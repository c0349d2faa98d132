package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.modules.location.LocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/**
 * From HomeActivity's location entry: the seeded collection centre is geo-tagged with the
 * device's fix and sent to the server replacement; without a fix the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest extends FarmScreens {

    LocationActivity openLocations() throws Exception {
        LocationActivity screen = (LocationActivity) fromHome("home_location");
        assertTrue(host.waitUntil(() -> ((ListView) host.view("list")).getAdapter() != null, 10000));
        return screen;
    }

    /** Taps the geo-tag icon of the first row of the list. */
    void tapGeoTag() {
        ListView list = host.view("list");
        list.getAdapter().getView(0, null, list).findViewById(host.id("imgLocation")).performClick();
        host.idle();
    }

    @Test
    public void locationIsGeoTaggedAndSent() throws Exception {
        LocationActivity screen = openLocations();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        screen.onLocationUpdate(fix);
        tapGeoTag();

        assertTrue(host.waitUntil(() -> LocalServer.get().rows("LocationMaster").stream()
                .anyMatch(row -> "12.5,77.25".equals(row.get("coordinates"))), 30000));
        assertEquals("12.5,77.25", first("select Coordinates from LocationMaster where LocationId = 1"));
        // The list is loaded again after the sync and shows the tag.
        ListView list = host.view("list");
        assertTrue(host.waitUntil(() -> "12.5,77.25".equals(((LocationMaster) list.getAdapter().getItem(0)).getCoordinates()), 30000));
    }

    @Test
    public void noFixIsReported() throws Exception {
        openLocations();
        // The GPS is on but has no position yet: the location service answers without one.
        tapGeoTag();
        assertEquals(text("locaion_not_found"), toast());
    }
}
