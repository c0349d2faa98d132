package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From HomeActivity: a farmer registered with the quick-add form lands in the
 * database and a sync pushes it to the server replacement; an empty farmer name is refused. The
 * seeded farmer's profile, opened from the Farmers tab, edits her address, which a sync sends;
 * a too-short mobile number is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmerTest extends PlotScreens {

    @Test
    public void quickAddFarmerIsSavedAndPushed() throws Exception {
        fromHome("home_quickadd");
        type("addFarmer_name", "Meera Field");
        type("addFarmer_address1", "12 Mill Road");
        type("addFarmer_district", DISTRICT);
        host.view("tvNextButton").performClick();
        host.idle();

        assertEquals("3", first("select GeoId from Farmers where FirstName = ?", "Meera Field"));
        assertTrue(syncedTo("Farmers", row -> "Meera Field".equals(row.get("firstName"))));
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

    @Test
    public void districtChangedToNoMatchIsRefused() throws Exception {
        fromHome("home_quickadd");
        type("addFarmer_address1", "12 Mill Road");
        type("addFarmer_district", DISTRICT);
        host.view("tvNextButton").performClick();
        host.idle();
        // The name was missing; the user adds it and changes the district to one the seed lacks.
        type("addFarmer_name", "Meera Field");
        type("addFarmer_district", "Hill District,Green State,Geo Master 1,");
        host.view("tvNextButton").performClick();
        host.idle();

        TextInputLayout districtLayout = host.view("addFarmer_districtLayout");
        assertTrue(districtLayout.getError() != null);
        assertEquals("0", first("select count(*) from Farmers where FirstName = ?", "Meera Field"));
    }

    @Test
    public void editedAddressIsSavedAndPushed() throws Exception {
        openFirstFarmer();
        assertEquals("Asha", ((TextView) host.view("melveLixNameTV")).getText().toString());
        tap("melveLixEditTV");
        type("editFarmerAddressET", "7 Canal Street");
        host.view("editFarmerSubmitButton").performClick();
        host.idle();

        assertEquals("0", first("select Synced from Farmers where Address1 = ?", "7 Canal Street"));
        assertTrue(syncedTo("Farmers", row -> "7 Canal Street".equals(row.get("address1"))));
    }

    @Test
    public void profileOnATopLevelGeoIsEdited() throws Exception {
        // Kiran's geo, Geo Master 1, has no parent.
        openSecondFarmer();
        tap("melveLixEditTV");
        assertEquals("Kiran", ((TextView) host.view("editFarmerNameET")).getText().toString());
        type("editFarmerAddressET", "3 Ridge Lane");
        host.view("editFarmerSubmitButton").performClick();
        host.idle();
        assertEquals("0", first("select Synced from Farmers where Address1 = ?", "3 Ridge Lane"));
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
