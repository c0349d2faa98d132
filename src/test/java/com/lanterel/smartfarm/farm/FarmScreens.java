package com.lanterel.smartfarm.farm;

import static com.lanterel.smartfarm.start.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;
import com.lanterel.smartfarm.start.AppHost;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import app.database.DatabaseHelper;
import app.farm.dashboard.FarmerListFragment;
import app.home.menu.FragmentTabAdapter;

/**
 * Signs in as the seeded user (stubs/resources/localserver/seed.json) up to HomeActivity; the
 * farmer, plot and tag screens are then opened the way the home menu opens them.
 */
public abstract class FarmScreens {

    /** A district of the seed's geo tree (GeoMaster 3). */
    static final String DISTRICT = "River District,Green State,Geo Master 1,";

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

    /** Opens the Farmers tab of HomeActivity and taps the first farmer (the seeded Asha). */
    Activity openFirstFarmer() throws Exception {
        host.current = home;
        FragmentTabAdapter tabs = (FragmentTabAdapter) home.viewPager.getAdapter();
        FarmerListFragment list = null;
        for (Fragment fragment : tabs.fragments) {
            if (fragment instanceof FarmerListFragment) list = (FarmerListFragment) fragment;
        }
        home.viewPager.setCurrentItem(tabs.fragments.indexOf(list));
        host.idle();
        final FarmerListFragment farmers = list;
        assertTrue(host.waitUntil(() -> farmers.recyclerView != null && farmers.recyclerView.getAdapter() != null
                && farmers.recyclerView.getAdapter().getItemCount() > 0, 20000));
        row(farmers.recyclerView, 0).findViewById(host.id("main_content")).performClick();
        host.idle();
        return host.followNextActivity();
    }

    /** Scans the seeded plot's QR on HomeActivity, which opens its crop hub. */
    Activity openHub() throws Exception {
        scan("PlotQR_x_1");
        assertTrue(host.waitUntil(() -> host.shadowApp.peekNextStartedActivity() != null, 10000));
        return host.followNextActivity();
    }

    /** Starts a sync, as HomeActivity's refresh does, and waits until the server holds a matching row. */
    boolean syncedTo(String table, java.util.function.Predicate<java.util.Map<String, Object>> match) throws Exception {
        host.app.startService(new Intent(host.app, Class.forName("com.lanterel.smartfarm.core.services.SyncService")));
        return host.waitUntil(() -> localserver.LocalServer.get().rows(table).stream().anyMatch(match), 120000);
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
