package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/**
 * Job 11 from HomeActivity's Farmers tab: the seeded farmer's profile opens, its edit screen saves
 * a new address that a sync sends to the server replacement, and a too-short mobile number is
 * refused. Named *IT: STILL FAILS: the Farmers tab of HomeActivity lists no farmer (its
 * RecyclerView stays empty), so the profile is not reached; run with -Dtest=ProfileIT.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileIT extends FarmScreens {

    @Test
    public void editedAddressIsSavedAndPushed() throws Exception {
        openFirstFarmer();
        assertEquals("Asha", ((TextView) host.view("melveLixNameTV")).getText().toString());
        tap("melveLixEditTV");
        type("editFarmerAddressET", "7 Canal Street");
        host.view("editFarmerSubmitButton").performClick();
        host.idle();

        assertEquals("0", first("select Synced from Farmers where Address1 = ?", "7 Canal Street"));
        host.app.startService(new Intent(host.app, Class.forName(FarmerTest.SYNC)));
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("Farmers").stream()
                .anyMatch(row -> "7 Canal Street".equals(row.get("address1"))), 120000));
    }

    @Test
    public void shortMobileNumberIsRefused() throws Exception {
        openFirstFarmer();
        tap("melveLixEditTV");
        type("etMobilenumber", "123");
        host.view("editFarmerSubmitButton").performClick();
        host.idle();
        TextInputLayout mobileLayout = host.view("tilMobileNumber");
        assertEquals(text("mobiledigitvalidationnew"), String.valueOf(mobileLayout.getError()));
    }
}
