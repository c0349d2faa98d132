/*
 * Drives the home screen's tools on Robolectric through AppHost, after a fresh sign-in in @Before.
 * Each test taps a menu tile, a button or a list row, then follows whatever activity was started.
 * The checks read back what the app produced: the URL loaded into a WebView, a call intent's
 * action and data, the rows of an expandable list, the last toast, and files recorded by
 * LocalServer. The tile helper, next() and scanFromHome all act on the shared AppHost, whose
 * current activity changes each time a start intent is followed. Background work is polled with
 * waitUntil, which takes a timeout in milliseconds.
 */
package com.lanterel.smartfarm.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.receiver.AlarmReceiver;
import com.lanterel.smartfarm.modules.customreports.ReportWebViewActivity;
import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity;
import com.lanterel.smartfarm.scanner.BarcodeReaderActivity;
import com.lanterel.smartfarm.start.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.database.ContentTransactionStore;
import app.home.menu.HomeMenuAdapter;
import localserver.LocalServer;
import net.lingala.zip4j.core.ZipFile;

/**
 * The sync status, the home tools and the QR scanner, started from HomeActivity after
 * signing in as the seeded user: the report list opens a report page, the help page loads its
 * bundled HTML, the helpline dials the company's customer-care number, the unsynced list shows a
 * farmer saved offline, the backup alarm's password-protected zip of the database reaches the
 * server replacement, and a scanned farmer QR code (a preview frame handed to the camera's frame
 * processor) opens that farmer's profile while a foreign code is not recognised. The backup tile
 * is refused for a user without the backup right, and the refresh button while offline says there
 * is no internet.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

    /**
     * Replaced before every test. It holds the app, its shadow and the current activity that every
     * helper below works on.
     */
    AppHost host;

    @Before
    public void signIn() throws Exception {
        host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
    }

    /** Taps the home menu tile of a function, as the user does. */
    void tile(String function) {
        RecyclerView grid = host.view("homeMenuRView");
        HomeMenuAdapter adapter = (HomeMenuAdapter) grid.getAdapter();
        // If no operation matches, position stays -1 and findViewHolderForAdapterPosition returns
        // null, so the click fails. The loop does not break, so if names repeat the last match
        // wins.
        int position = -1;
        for (int i = 0; i < adapter.operations.size(); i++) {
            if (function.equals(adapter.operations.get(i).getFunctionalityName())) position = i;
        }
        // RecyclerView only binds holders for rows in the visible area, so it scrolls and settles
        // first. Without this, a tile past the first screenful would have no holder to click.
        grid.scrollToPosition(position);
        host.settle(100);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs the work the click posted, so the start intent is recorded before the caller
        // follows it.
        host.idle();
    }

    Activity next() throws Exception {
        Activity screen = host.followNextActivity();
        assertNotNull("no screen was started", screen);
        return screen;
    }

    /**
     * Stores an unsynced farmer directly through the local store, without any screen, so the sync
     * status list has one pending Farmers entry to show.
     */
    Farmers saveOfflineFarmer() {
        Farmers farmer = new Farmers();
        farmer.setFirstName("Kiran");
        farmer.setFarmerCode("F-OFFLINE-1");
        farmer.setMobileNumber("5550301");
        farmer.setClientId("device-offline-1");
        farmer.setGeoId(3);
        farmer.setSynced(false);
        new ContentTransactionStore<Farmers>(host.app).save(farmer);
        return farmer;
    }

    @Test
    public void reportListOpensTheReportPage() throws Exception {
        tile("home_report");
        next();
        RecyclerView list = host.view("rvCustomReportList");
        // The list fills in the background and must end up with exactly one report. waitUntil
        // returns false after 20000 ms, which fails the assertion.
        assertTrue(host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 20000));
        host.settle(100);
        // The click goes to the llReportItem child rather than to the row view itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(host.id("llReportItem")).performClick();
        ReportWebViewActivity report = (ReportWebViewActivity) next();
        // The WebView first loads a sign-in URL. The report path and its filter are checked in the
        // URL template, not in the loaded URL.
        assertTrue(host.waitUntil(() -> shadowOf(report.webView).getLastLoadedUrl() != null, 20000));
        assertEquals("http://127.0.0.1:8089/jasperserver/j_spring_security_check?j_username=fieldreports&j_password=Reports%232026&decorate=no",
                shadowOf(report.webView).getLastLoadedUrl());
        assertTrue(report.getUrlTemplate().contains("reportUnit=/reports/smartfarm/Plot_Summary&"));
        assertTrue(report.getUrlTemplate().endsWith("Field_Manager=1&decorate=no"));
    }

    @Test
    public void helpCenterLoadsItsBundledPage() throws Exception {
        tile("menu_HelpCenter");
        next();
        WebView help = host.view("HelpCenter");
        // The page must be loaded from the APK's assets. The second check opens the same asset to
        // show that it is bundled and that it is HTML.
        assertEquals("file:///android_asset/index.html", shadowOf(help).getLastLoadedUrl());
        try (InputStream page = host.app.getAssets().open("index.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }

    @Test
    public void helplineCallsTheCustomerCareNumber() throws Exception {
        host.view("ibCallCustomer").performClick();
        host.idle();
        // The customer-care list is looked for in the activity's window first, then in the latest
        // dialog, so the test passes whichever of the two shows it.
        RecyclerView numbers = host.current.getWindow().getDecorView().getRootView().findViewById(host.id("customerCareListView"));
        if (numbers == null) {
            numbers = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(host.id("customerCareListView"));
        }
        host.settle(100);
        View row = numbers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("+91-5550199", ((TextView) row.findViewById(host.id("customerNumber"))).getText().toString());
        row.findViewById(host.id("llCallCustomer")).performClick();
        Intent call = host.shadowApp.getNextStartedActivity();
        // ACTION_CALL is expected, not a dialer intent. The number is shown as +91-5550199 and
        // dialled as tel:+915550199, with the dash removed.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+915550199", call.getDataString());
    }

    @Test
    public void unsyncedListShowsTheFarmerSavedOffline() throws Exception {
        // Saved before the sync status screen opens, so the list is built with this farmer already
        // in it.
        saveOfflineFarmer();
        tile("home_syncstatus");
        next();
        ExpandableListView list = host.view("unsyncedelv");
        assertTrue(host.waitUntil(() -> list.getExpandableListAdapter() != null, 20000));
        android.widget.ExpandableListAdapter groups = list.getExpandableListAdapter();
        String shown = null;
        // Groups are matched by their activityname label and only the Farmers group's first child
        // is read. If no such group exists, shown stays null and the assertion fails. The expected
        // text is the first name followed by the farmer code in parentheses, with no space
        // between.
        for (int g = 0; g < groups.getGroupCount(); g++) {
            View group = groups.getGroupView(g, false, null, list);
            if ("Farmers".equals(((TextView) group.findViewById(host.id("activityname"))).getText().toString())) {
                View child = groups.getChildView(g, 0, true, null, list);
                shown = ((TextView) child.findViewById(host.id("farmernametv"))).getText().toString();
            }
        }
        assertEquals("Kiran(F-OFFLINE-1)", shown);
    }

    @Test
    public void backupAlarmUploadsTheDatabaseZip() throws Exception {
        // The external database (the second store in external storage) is one the backup zips.
        ((AppController) host.app).getExternalDatabaseHelper().openDatabaseWithSetup();
        // Sending the broadcast straight to AlarmReceiver runs the backup at once instead of
        // waiting for a scheduled alarm.
        host.app.sendBroadcast(new Intent(host.app, AlarmReceiver.class));
        // The upload is asynchronous, so LocalServer's file names are polled for up to 60000 ms
        // for a zip with the expected prefix.
        assertTrue(host.waitUntil(() -> LocalServer.get().fileNames().stream()
                .anyMatch(name -> name.startsWith("Lanterel_Smartfarm_Ext_1_1_") && name.endsWith(".zip")), 60000));
        String zip = LocalServer.get().fileNames().stream().filter(name -> name.startsWith("Lanterel_Smartfarm_Ext_")).findFirst().get();
        File download = new File(host.app.getCacheDir(), zip);
        // The uploaded file is fetched back over HTTP from LocalServer's port, so that its
        // contents are checked and not just its name.
        try (InputStream in = new URL("http://127.0.0.1:" + LocalServer.get().port() + "/files/" + zip).openStream()) {
            Files.copy(in, download.toPath());
        }
        // Opened with the company's zip password (lookup zip_file_password), it holds the database.
        ZipFile archive = new ZipFile(download);
        archive.setPassword("Backup#2026");
        archive.extractFile("Lanterel_Smartfarm.db", host.app.getCacheDir().getPath());
        // An SQLite database file begins with the text "SQLite format 3" followed by a NUL byte.
        // Taking the first 15 bytes leaves the NUL out of the comparison.
        byte[] header = Arrays.copyOf(Files.readAllBytes(new File(host.app.getCacheDir(), "Lanterel_Smartfarm.db").toPath()), 15);
        assertEquals("SQLite format 3", new String(header, StandardCharsets.US_ASCII));
    }

    @Test
    public void backupTileIsRefusedWithoutTheBackupRight() throws Exception {
        tile("home_backupdb");
        // For this user the tap must only show the refusal toast; the test does not call next(),
        // so no screen is followed.
        assertEquals(host.app.getString(host.string("usernotauthorisedtosenddb")), host.lastToast());
    }

    @Test
    public void refreshWhileOfflineSaysNoInternet() throws Exception {
        ConnectivityManager connectivity = host.app.getSystemService(ConnectivityManager.class);
        // Clearing the active network info makes the device look offline to any code that reads
        // it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        host.view("refresh_sync").performClick();
        assertEquals(host.app.getString(host.string("no_internet")), host.lastToast());
        // No service may be queued, so the refresh must stop at the toast instead of starting a
        // sync.
        assertEquals(null, host.shadowApp.peekNextStartedService());
    }

    /** Home's QR tile; the scanner's result goes back to Home. */
    void scanFromHome(String code) throws Exception {
        // Camera permission is granted first so that the scanner does not stop at a permission
        // request.
        host.shadowApp.grantPermissions(Manifest.permission.CAMERA);
        Activity home = host.current;
        tile("home_qr");
        // peek leaves the intent queued for next() to follow. The same intent is handed back later
        // with the scanner's result, so Home receives the result for the request it made.
        Intent scan = host.shadowApp.peekNextStartedActivity();
        BarcodeReaderActivity scanner = (BarcodeReaderActivity) next();

        // The camera's stand-in: one preview frame (NV21) showing the QR code.
        int size = 300;
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size);
        // NV21 holds a full-size luminance plane followed by a half-size chroma plane, so 300 by
        // 300 pixels need 300*300*3/2 = 135000 bytes.
        byte[] frame = new byte[size * size * 3 / 2];
        // Filling with 128 makes the chroma neutral. Only the first 90000 bytes, the luminance
        // plane, are overwritten afterwards.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size; y++) {
            // Dark QR modules become luminance 0 and light ones 255, stored row by row at index
            // y*size+x.
            for (int x = 0; x < size; x++) frame[y * size + x] = qr.get(x, y) ? 0 : (byte) 255;
        }
        // The frame goes straight to the frame processor, and the scanner is expected to finish
        // itself once it has decoded the code.
        scanner.cameraSource.frameProcessor.receiveFrame(frame, size, size);
        host.idle();
        assertTrue(scanner.isFinishing());

        // The scanner's result intent is passed to Home explicitly, together with the intent Home
        // started, so that Home's result handling runs.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        host.idle();
    }

    @Test
    public void scannedFarmerQrOpensTheFarmerProfile() throws Exception {
        // The test expects this code to resolve to the seeded farmer whose code is F-0002.
        scanFromHome("Q_C1_F2");
        // Opening the profile follows further background work, so the test waits for a start
        // intent before following it.
        assertTrue(host.waitUntil(() -> host.shadowApp.peekNextStartedActivity() != null, 20000));
        assertTrue(next() instanceof MelveLixActivity);
        assertEquals("Kiran", ((TextView) host.view("melveLixNameTV")).getText().toString());
        assertEquals("F-0002", ((TextView) host.view("melveLixIDTV")).getText().toString());
    }

    @Test
    public void foreignQrIsNotRecognised() throws Exception {
        // A code the app does not match must only show the unmatched toast and start no screen.
        scanFromHome("FIELD-GATE-7");
        assertEquals(host.app.getString(host.string("error_unmatched_qrcode")), host.lastToast());
        assertEquals(null, host.shadowApp.peekNextStartedActivity());
    }
}
