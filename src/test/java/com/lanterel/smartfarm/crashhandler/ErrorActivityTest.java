/*
 * Tests the crash handler that ErrorActivityHelper.install sets as the default uncaught exception
 * handler, with a plain Application so that only this install is in play. Each test throws on a
 * fresh thread, joins it, runs the main looper and reads the next activity the application
 * started. That intent is then used to build the screen and check its views. The handler in place
 * before each test is saved and put back afterwards.
 */
package com.lanterel.smartfarm.crashhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.lanterel.smartfarm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.wave.ErrorActivityHelper;

/**
 * The crash handler AppController installs: an uncaught error on any thread starts the error
 * screen with the stack trace, and the screen opens with its layout; an OutOfMemoryError gets the
 * out-of-memory screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorActivityTest {

    /**
     * The default handler from before install, restored after each test so that later tests do not
     * inherit the crash handler.
     */
    private Thread.UncaughtExceptionHandler saved;
    private Application app;

    @Before
    public void install() {
        saved = Thread.getDefaultUncaughtExceptionHandler();
        app = RuntimeEnvironment.getApplication();
        ErrorActivityHelper.install(app);
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    /**
     * Throws the given error uncaught on a new thread and returns the activity intent the handler
     * started, or null if none was started. The error must be an Error or a RuntimeException,
     * because those are the only two cases the worker casts to.
     */
    private Intent crashOnThread(final Throwable error) throws InterruptedException {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                if (error instanceof Error) {
                    throw (Error) error;
                }
                throw (RuntimeException) error;
            }
        });
        worker.start();
        // join ensures the handler has run before the looper is idled. idle then runs anything the
        // handler posted to the main thread before the started activity is read.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void uncaughtErrorOpensErrorScreen() throws Exception {
        Intent started = crashOnThread(new IllegalStateException("farmer list broke"));

        assertEquals(ErrorActivity.class.getName(), started.getComponent().getClassName());
        // The intent must be recognised as an error intent, and its stack trace extra must still
        // include the original message.
        assertTrue(ErrorActivityHelper.isErrorIntent(started));
        assertTrue(started.getStringExtra(ErrorActivityHelper.EXTRA_STACK_TRACE).contains("farmer list broke"));

        // setup takes the activity through its lifecycle to resumed with the crash intent, so the
        // layout and the action bar exist.
        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class, started).setup().get();
        Button restart = screen.findViewById(R.id.btn_restart);
        assertNotNull(restart);
        assertNotNull(screen.getSupportActionBar());
    }

    @Test
    public void outOfMemoryOpensLowMemoryScreen() throws Exception {
        // OutOfMemoryError is an Error, so crashOnThread rethrows it unchanged.
        Intent started = crashOnThread(new OutOfMemoryError("bitmap"));

        assertEquals(OutOfMemoryErrorActivity.class.getName(), started.getComponent().getClassName());
        OutOfMemoryErrorActivity screen = Robolectric.buildActivity(OutOfMemoryErrorActivity.class, started).setup().get();
        // The animator must be created and bound to the low-memory label view of the layout.
        assertNotNull(screen.lowMemoryAnimator);
        assertEquals(screen.findViewById(R.id.tv_lowMemory), screen.lowMemoryAnimator.label);
        assertTrue(screen.findViewById(R.id.wave) instanceof WaveView);
    }
}
