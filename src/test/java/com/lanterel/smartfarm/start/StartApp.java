package com.lanterel.smartfarm.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a user does: the launcher (SignInActivity, in the AppController
 * application) against the server replacement, the splash, the login form, sign-in with a user
 * name and password (the seeded user unless -Dstart.user / -Dstart.password are given), then
 * every screen the app opens until HomeActivity shows its module tiles. Each screen reached is
 * drawn to target/screens/*.png.
 *
 * <p>Run: {@code mvn -q test -Dtest=StartApp [-Dstart.user=agent -Dstart.password=...]}. The name
 * does not end in Test, so a plain {@code mvn test} leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String user = System.getProperty("start.user", "agent");
        String password = System.getProperty("start.password", "Harvest#2026");

        AppHost host = new AppHost();
        host.launch(AppHost.SIGN_IN);
        host.screenshot("splash");

        // The splash holds for 3 s in the background, then slides the login form in.
        assertTrue("the login form did not appear",
                host.waitUntil(() -> host.view("et_username") != null, 30000));
        host.settle(2000);
        host.screenshot("login");

        ((TextView) host.view("et_username")).setText(user);
        ((TextView) host.view("et_password")).setText(password);
        host.view("btnSignin").performClick();

        Activity signIn = host.current;
        while (!host.current.getClass().getName().equals(AppHost.HOME)) {
            final Activity waiting = host.current;
            boolean moved = host.waitUntil(() -> host.shadowApp.peekNextStartedActivity() != null
                    || (waiting == signIn && loginError(host) != null), 300000);
            if (host.shadowApp.peekNextStartedActivity() == null) {
                host.screenshot("stopped");
                throw new AssertionError(moved
                        ? "sign-in refused: " + loginError(host)
                        : "no next screen after " + waiting.getClass().getSimpleName());
            }
            Activity next = host.followNextActivity();
            assertNotNull(next);
            host.settle(1000);
            host.screenshot(next.getClass().getSimpleName().replace("Activity", "").toLowerCase());
        }

        // Home builds its tabs and module tiles from the user's operations in the background.
        assertTrue("no module tiles on the home screen", host.waitUntil(() -> {
            RecyclerView tiles = host.view("homeMenuRView");
            return tiles != null && tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0;
        }, 60000));
        host.settle(2000);
        host.screenshot("home");
    }

    /** The error the login form shows under the user name or the password, if any. */
    static CharSequence loginError(AppHost host) {
        for (String wrapper : new String[] {"usernameWrapper", "passwordWrapper"}) {
            TextInputLayout layout = host.view(wrapper);
            if (layout != null && layout.getError() != null && layout.getError().length() > 0) {
                return layout.getError();
            }
        }
        return null;
    }
}
