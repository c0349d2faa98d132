/*
 * Drives the sync end to end through the app's own screens against the in-process LocalServer. The
 * first test signs in, adds a crop on the server over HTTP with the device's own token, stores an
 * unsynced farmer locally, then taps refresh. It polls the SQLite database until both the push and
 * the pull show up, and then compares each master table's row count with the server's. The second
 * test drains services already started, calls the boot receiver, sends the alarm it scheduled and
 * checks that the next started service is SyncService. The count and post helpers serve both
 * tests.
 */
package com.lanterel.smartfarm.core.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.database.Cursor;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.receiver.SwitchedOnReceiver;
import com.lanterel.smartfarm.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.util.PrefsHelper;
import localserver.LocalServer;

/**
 * Signed in as the seeded user, the home screen's refresh button runs SyncService the way
 * the app starts it. One sync pushes a farmer saved offline to the server replacement and pulls
 * the master tables, including a crop the server gained after sign-in. After the phone starts up,
 * the boot receiver's repeating alarm (lookup syncInterval) starts the same sync.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @Test
    public void refreshPushesTheOfflineFarmerAndPullsTheMasters() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
        AppController app = (AppController) host.app;

        // The company's office adds a crop on the server after this device signed in.
        post("/api/Crops", "{\"cropTypeId\":2,\"cropName\":\"Sorghum\",\"companyId\":1,\"active\":true}",
                PrefsHelper.getDecryptedAuthToken(app));

        Farmers farmer = new Farmers();
        farmer.setFirstName("Kiran");
        farmer.setFarmerCode("F-OFFLINE-1");
        farmer.setMobileNumber("5550301");
        farmer.setIsdCode("+91");
        farmer.setClientId("device-offline-1");
        farmer.setGeoId(3);
        farmer.setSynced(false);
        // The farmer is saved with Synced false, so the wait below can tell that the push
        // succeeded when the row turns to Synced = 1.
        new ContentTransactionStore<Farmers>(app).save(farmer);

        // The click only starts the sync, so the checks that follow poll instead of asserting
        // right away.
        host.view("refresh_sync").performClick();
        DatabaseHelper helper = DatabaseHelper.getInstance(app);
        // Both conditions must hold in the same poll. The offline farmer has turned to Synced = 1,
        // and the crop added after sign-in has arrived, which shows that the pull ran after the
        // server change.
        assertTrue(host.waitUntil(() -> count(helper, "select count(*) from Farmers where FarmerCode = 'F-OFFLINE-1' and Synced = 1") == 1
                && count(helper, "select count(*) from Crops where CropName = 'Sorghum'") == 1, 180000));

        // Checks the server side too, since Synced = 1 locally does not by itself show that the
        // row reached the server.
        assertTrue(LocalServer.get().rows("Farmers").stream().anyMatch(row -> "F-OFFLINE-1".equals(row.get("farmerCode"))));
        // For each listed master table the local row count must equal the server's, so a table
        // pulled only in part or twice would fail. The table name is the assertion message.
        for (String table : new String[] {"Company", "Crops", "GeoMaster", "LookupValues", "UnitMaster", "Seeds",
                "Stages", "ActivityMaster", "SurveyFormMaster", "TagMaster", "CustomerCare", "UserOperation"}) {
            assertEquals(table, LocalServer.get().rows(table).size(), count(helper, "select count(*) from " + table));
        }
    }

    @Test
    public void bootAlarmStartsTheSync() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
        // The empty loop drains the services started during sign-in, so the getNextStartedService
        // call at the end returns only a service started after the alarm is sent.
        while (host.shadowApp.getNextStartedService() != null) {
        }
        // The receiver is invoked directly with a boot-completed intent rather than through a
        // broadcast.
        new SwitchedOnReceiver().onReceive(host.app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(host.app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The repeating alarm the receiver scheduled must have the interval 60.
        assertEquals(60, alarm.interval);
        // Sending the alarm's PendingIntent delivers what the alarm would deliver. idle then runs
        // the queued main-thread work so that the service start is recorded.
        alarm.operation.send();
        host.idle();
        Intent started = host.shadowApp.getNextStartedService();
        assertEquals(SyncService.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Returns the first column of the first row, or 0 when the query yields no rows.
     * Try-with-resources closes the cursor even when getInt throws.
     */
    static int count(DatabaseHelper helper, String sql) {
        try (Cursor cursor = helper.getDatabase().rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * POSTs JSON to LocalServer on the loopback port with a bearer token and fails the test unless
     * the response code is 200.
     */
    static void post(String path, String json, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + LocalServer.get().port() + path).openConnection();
        connection.setRequestMethod("POST");
        // setDoOutput must be set before getOutputStream, which otherwise refuses to open a
        // request body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // The body is written as UTF-8, and the stream is closed before the response code is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails here, including a rejected token.
        assertEquals(200, connection.getResponseCode());
    }
}
