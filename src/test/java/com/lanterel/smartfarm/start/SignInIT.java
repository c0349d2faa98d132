package com.lanterel.smartfarm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.material.textfield.TextInputLayout;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1-2 and 7 from the launcher: the seeded user signs in and reaches HomeActivity; an empty
 * user name is refused with its message. Named *IT while SignInActivity and HomeActivity are not
 * yet in the build (run with -Dtest=SignInIT); it becomes SignInTest once they are.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInIT {

    @Test
    public void seededUserSignsInAndReachesHome() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
        assertEquals(AppHost.HOME, host.current.getClass().getName());
    }

    @Test
    public void emptyUserNameIsRefused() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        ((TextView) host.view("et_password")).setText("Harvest#2026");
        host.view("btnSignin").performClick();
        host.idle();
        TextInputLayout usernameLayout = host.view("usernameWrapper");
        assertEquals(host.app.getString(host.string("entername")), String.valueOf(usernameLayout.getError()));
        assertNull(host.shadowApp.peekNextStartedActivity());
    }
}
