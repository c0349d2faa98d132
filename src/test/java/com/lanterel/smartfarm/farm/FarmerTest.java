package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/**
 * Jobs 9-11 from HomeActivity: a farmer registered with the quick-add form lands in the
 * database and a sync pushes it to the server replacement; an empty farmer name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmerTest extends FarmScreens {

    static final String SYNC = "com.lanterel.smartfarm.core.services.SyncService";

    @Test
    public void quickAddFarmerIsSavedAndPushed() throws Exception {
        fromHome("home_quickadd");
        type("addFarmer_name", "Meera Field");
        type("addFarmer_address1", "12 Mill Road");
        type("addFarmer_district", DISTRICT);
        host.view("tvNextButton").performClick();
        host.idle();

        assertEquals("3", first("select GeoId from Farmers where FirstName = ?", "Meera Field"));
        host.app.startService(new Intent(host.app, Class.forName(SYNC)));
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("Farmers").stream()
                .anyMatch(row -> "Meera Field".equals(row.get("firstName"))), 120000));
    }

    @Test
    public void emptyFarmerNameIsRefused() throws Exception {
        fromHome("home_quickadd");
        type("addFarmer_address1", "12 Mill Road");
        type("addFarmer_district", DISTRICT);
        host.view("tvNextButton").performClick();
        host.idle();
        TextInputLayout nameLayout = host.view("addFarmer_nameLayout");
        assertEquals(text("farmernamevalidation"), String.valueOf(nameLayout.getError()));
    }
}
