/*
 * Checks two shared tools after an AppHost sign-in. The signature pad is built directly with an
 * intent, as a form would send it, and turns simulated touch strokes into a saved JPEG whose name
 * comes back in the result intent. On a ForceClearData message, the Firebase messaging service is
 * expected to delete the main database, schedule an alarm aimed at the sign-in screen and exit
 * with status 0. A message without a msgType must leave the database in place. The exit is caught
 * by a SecurityManager that is installed only around that one call and removed in finally.
 */
package com.lanterel.smartfarm.modules.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.SFFirebaseMessagingService;
import com.lanterel.smartfarm.start.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.security.Permission;

import app.database.DatabaseHelper;

/**
 * Shared tools after signing in as the seeded user: a signature drawn on the pad is saved as an
 * image and handed back to the screen that asked for it, and an FCM "ForceClearData" message
 * wipes the app's data and schedules the restart at the splash screen; a message without a type
 * is ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedToolsTest {

    /**
     * Replaced before every test. It gives each test the signed-in app, its shadow and the
     * activity that the helpers act on.
     */
    AppHost host;

    @Before
    public void signIn() throws Exception {
        host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
    }

    @Test
    public void signatureIsSavedAsAnImage() throws Exception {
        // As a form's "add signature" button opens the pad.
        Intent intent = new Intent(host.current, SignaturePadActivity.class).putExtra("name", "Asha")
                .putExtra("isEditSignature", false);
        SignaturePadActivity pad = Robolectric.buildActivity(SignaturePadActivity.class, intent).setup().get();
        // The pad is built outside followNextActivity, so host.current is pointed at it by hand
        // for idle and later lookups.
        host.current = pad;
        View surface = pad.signaturePad;
        // All events share the down time t. The ten moves each step 20 px right and 8 px down, so
        // the stroke ends at (220, 100), and the release comes 120 ms after the press.
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 20, 20 + i * 8, 0));
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 220, 100, 0));
        shadowOf(pad).clickMenuItem(R.id.signature_done);
        // Idling runs any work the done action posted before the result code and intent are read.
        host.idle();

        Intent result = shadowOf(pad).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        String name = result.getStringExtra("filename");
        // Only the IMG_Signature_1_1_ prefix and the .jpg suffix are checked; the part in between
        // is not.
        assertTrue(name.startsWith("IMG_Signature_1_1_") && name.endsWith(".jpg"));
        // The path is external storage plus the signaturepath string resource plus the returned
        // name. The file must decode as a bitmap exactly as wide as the pad view.
        File saved = new File(Environment.getExternalStorageDirectory() + host.app.getString(R.string.signaturepath) + name);
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(image);
        assertEquals(surface.getWidth(), image.getWidth());
    }

    @Test
    public void forceClearDataMessageWipesTheDataAndRestartsAtTheSplash() throws Exception {
        DatabaseHelper helper = ((AppController) host.app).getDatabaseHelper();
        File database = helper.context.getDatabasePath(helper.name);
        // The database has to exist before the message, so that its absence afterwards shows the
        // wipe happened.
        assertTrue(database.exists());
        RemoteMessage message = new RemoteMessage.Builder("server")
                .addData("msgType", "ForceClearData").addData("data", "{\"forceClearData\":true}").build();
        // The service is created through Robolectric and onMessageReceived is called directly,
        // with no real push delivery.
        SFFirebaseMessagingService service = Robolectric.buildService(SFFirebaseMessagingService.class).create().get();
        // The app ends its process once the data is wiped; here that exit is stopped and seen.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            service.onMessageReceived(message);
            // Reaching this line means onMessageReceived returned without ending the process.
            fail("the process was not ended");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Removing the manager in finally lets later code exit normally even if an assertion
            // here fails.
            System.setSecurityManager(null);
        }
        assertFalse(database.exists());
        ShadowAlarmManager alarms = shadowOf(host.app.getSystemService(AlarmManager.class));
        // getNextScheduledAlarm returns null when no alarm was set. Otherwise the saved intent of
        // its PendingIntent must target AppHost.SIGN_IN.
        Intent restart = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AppHost.SIGN_IN, restart.getComponent().getClassName());
    }

    @Test
    public void messageWithoutATypeChangesNothing() throws Exception {
        DatabaseHelper helper = ((AppController) host.app).getDatabaseHelper();
        File database = helper.context.getDatabasePath(helper.name);
        // There is only a data entry and no msgType. No SecurityManager is installed here, so an
        // exit would end the whole test run rather than fail this test.
        RemoteMessage message = new RemoteMessage.Builder("server").addData("data", "{}").build();
        SFFirebaseMessagingService service = Robolectric.buildService(SFFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message);
        assertTrue(database.exists());
    }
}
