package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;
import com.lanterel.smartfarm.start.AppHost;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import app.database.DatabaseHelper;

/**
 * Signs in as the seeded user (stubs/resources/localserver/seed.json) up to HomeActivity; the
 * farmer, plot and tag screens are then opened the way the home menu opens them.
 */
public abstract class FarmScreens {

    /** A district of the seed's geo tree (GeoMaster 3). */
    static final String DISTRICT = "Geo Master 1/Green State/River District";

    AppHost host;
    HomeActivity home;

    @Before
    public void signIn() throws Exception {
        host = new AppHost();
        host.showLogin();
        home = (HomeActivity) host.signIn("agent", "Harvest#2026", null);
    }

    /** Taps a home menu entry (its UserOperation name) and opens the screen it starts. */
    Activity fromHome(String operation) throws Exception {
        host.current = home;
        home.handleNavigation(operation);
        host.idle();
        return host.followNextActivity();
    }

    /** Taps a view of the current screen and opens the screen it starts, if any. */
    Activity tap(String idName) throws Exception {
        host.view(idName).performClick();
        host.idle();
        return host.followNextActivity();
    }

    /** Taps the home QR entry and hands the scanner's answer back to HomeActivity. */
    void scan(String code) throws Exception {
        host.current = home;
        home.handleNavigation("home_qr");
        Intent scanner = host.shadowApp.getNextStartedActivity();
        assertEquals("com.lanterel.smartfarm.scanner.BarcodeReaderActivity", scanner.getComponent().getClassName());
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("data", code));
        host.idle();
    }

    void type(String idName, String text) {
        ((TextView) host.view(idName)).setText(text);
    }

    String text(String stringName) {
        return host.app.getString(host.string(stringName));
    }

    /** The text of the app's latest toast (its custom view carries it in infotext). */
    String toast() {
        TextView view = ShadowToast.getLatestToast().getView().findViewById(host.id("infotext"));
        return view.getText().toString();
    }

    String toastOrNull() {
        return ShadowToast.getLatestToast() == null ? null : toast();
    }

    DatabaseHelper db() {
        return DatabaseHelper.getInstance((AppController) host.app);
    }

    /** The first column of the first row of a query of the local database, or null. */
    String first(String sql, String... args) {
        try (Cursor cursor = db().getDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
