/*
 * Stores a user record and saves its id as the signed-in user, then builds the profile screen
 * through Robolectric. One test checks that two text fields show that user's data. The other
 * checks that an exception thrown on a background thread ends with ErrorActivity being started.
 * The @After step clears the process-wide default uncaught-exception handler so that a handler
 * installed in one test does not reach the next.
 */
package com.lanterel.smartfarm.modules.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.LocalDataRepository;
import app.util.PrefsHelper;

/**
 * A screen built on BaseActivity (the profile card) opens under the app's own AppController with
 * its layout filled from the signed-in user, and an uncaught error raised while it runs brings up
 * ErrorActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityScreenTest {

    /**
     * The screen class is resolved from this string with Class.forName, so a wrong name fails as
     * ClassNotFoundException when the test runs, not when it compiles.
     */
    private static final String PROFILE = "com.lanterel.smartfarm.modules.common.ProfileActivity";

    @After
    public void removeCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @SuppressWarnings("unchecked")
    private Activity openProfile() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Users user = new Users();
        user.setUserId(7);
        user.setLoginName("agent");
        user.setEmail("agent@farm.example");
        // The stored row and the saved id 7 must both exist before setup(), because setup() runs
        // the lifecycle through onResume at once and the assertions read the fields right after
        // it.
        new LocalDataRepository<Users>(app).insert3(user);
        PrefsHelper.saveLoggedInUserId(app, 7);
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(PROFILE);
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void profileScreenOpensWithItsLayout() throws Exception {
        Activity profile = openProfile();
        // The test expects the login name in the view with id tvMobileNo.
        assertEquals("agent", ((TextView) profile.findViewById(R.id.tvMobileNo)).getText().toString());
        assertEquals("agent@farm.example", ((TextView) profile.findViewById(R.id.tvEmail)).getText().toString());
    }

    @Test
    public void uncaughtErrorInsideTheScreenBringsUpErrorActivity() throws Exception {
        final Activity profile = openProfile();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("profile image could not be read: " + profile.getLocalClassName());
            }
        });
        worker.start();
        // join() makes sure the exception has been thrown and handled before the main looper is
        // drained.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes and returns the first recorded start intent; if nothing
        // was started it is null and the next line fails with a NullPointerException.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.lanterel.smartfarm.crashhandler.ErrorActivity", started.getComponent().getClassName());
    }
}
