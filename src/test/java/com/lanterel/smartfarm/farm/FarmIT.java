package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.start.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.database.DatabaseHelper;
import localserver.LocalServer;

/**
 * Jobs 9 and 40 from HomeActivity after signing in as the seeded user: a farmer added with the
 * quick-add form lands in the database and a sync pushes it to the server replacement; an empty
 * farmer name and an empty tag name are refused with their messages. Named *IT while the farmer
 * and tag screens (and HomeActivity) are not yet in the build: run with -Dtest=FarmIT; it
 * becomes FarmTest once they are.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmIT {

    static final String MODULES = AppHost.PACKAGE + ".modules.";
    static final String REGISTER_FARMER = MODULES + "addfarmer.RegisterFarmerActivity";
    static final String ADD_TAG = MODULES + "tagmanagement.activity.AddTagActivity";
    static final String SYNC = AppHost.PACKAGE + ".core.services.SyncService";
    /** A district of the seed's geo tree (stubs/resources/localserver/seed.json, GeoMaster 3). */
    static final String DISTRICT = "Geo Master 1/Green State/River District";

    AppHost host;

    @Before
    public void signIn() throws Exception {
        host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
    }

    /** Opens a screen the way the home menu tiles do: an explicit intent from HomeActivity. */
    Activity open(String className) throws Exception {
        Class<? extends Activity> cls = AppHost.activityClass(className);
        host.current = Robolectric.buildActivity(cls, new Intent(host.current, cls)).setup().get();
        host.idle();
        return host.current;
    }

    void type(String idName, String text) {
        ((TextView) host.view(idName)).setText(text);
    }

    @Test
    public void quickAddFarmerIsSavedAndPushed() throws Exception {
        open(REGISTER_FARMER);
        type("addFarmer_name", "Meera Field");
        type("addFarmer_address1", "12 Mill Road");
        type("addFarmer_district", DISTRICT);
        host.view("tvNextButton").performClick();
        host.idle();

        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        Cursor cursor = helper.getDatabase().rawQuery("select FirstName from Farmers where FirstName = ?", new String[]{"Meera Field"});
        assertTrue(cursor.moveToFirst());
        cursor.close();

        host.app.startService(new Intent(host.app, Class.forName(SYNC)));
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("Farmers").stream()
                .anyMatch(row -> "Meera Field".equals(row.get("firstName"))), 120000));
    }

    @Test
    public void emptyFarmerNameIsRefused() throws Exception {
        open(REGISTER_FARMER);
        type("addFarmer_address1", "12 Mill Road");
        type("addFarmer_district", DISTRICT);
        host.view("tvNextButton").performClick();
        host.idle();
        TextInputLayout nameLayout = host.view("addFarmer_nameLayout");
        assertEquals(host.app.getString(host.string("farmernamevalidation")), String.valueOf(nameLayout.getError()));
    }

    @Test
    public void emptyTagNameIsRefused() throws Exception {
        open(ADD_TAG);
        host.view("addTag_tv_save").performClick();
        host.idle();
        TextInputLayout tagNameLayout = host.view("addTag_til_tagName");
        assertEquals(host.app.getString(host.string("addTag_toast_tagName")), String.valueOf(tagNameLayout.getError()));
    }
}
