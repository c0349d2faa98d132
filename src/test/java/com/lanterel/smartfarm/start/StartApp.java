package com.lanterel.smartfarm.start;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a user does: the launcher (SignInActivity, in the AppController
 * application) against the server replacement, the splash, the login form, sign-in with a user
 * name and password (the seeded user unless -Dstart.user / -Dstart.password are given), then
 * every screen the app opens until HomeActivity shows its tabs and, in its drawer, the module
 * tiles. Each screen reached is drawn to target/screens/*.png.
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
        assertTrue("the login form did not appear", host.waitUntil(() -> host.view("et_username") != null, 30000));
        host.settle(2000);
        host.screenshot("login");

        try {
            host.signIn(user, password, screen ->
                    host.screenshot(screen.getClass().getSimpleName().replace("Activity", "").toLowerCase()));
        } catch (AssertionError stopped) {
            host.screenshot("stopped");
            throw stopped;
        }

        // Home builds its tabs and module tiles from the user's operations in the background.
        assertTrue("no module tiles on the home screen", host.waitUntil(() -> {
            RecyclerView tiles = host.view("homeMenuRView");
            return tiles != null && tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0;
        }, 60000));
        host.settle(2000);
        host.screenshot("home");
        DrawerLayout drawer = host.view("dlMenus");
        drawer.openDrawer(GravityCompat.START);
        host.settle(1000);
        host.screenshot("home_menu");
    }
}
