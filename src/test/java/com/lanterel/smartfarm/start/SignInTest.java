package com.lanterel.smartfarm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.shadows.ShadowAlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1-2, 4, 7 and 47: the seeded user signs in and reaches HomeActivity; an
 * empty user name is refused with its message; refusing the splash's permissions closes the app;
 * logging out from home returns to the launcher; the password reset refuses a confirmation that
 * differs from the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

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

    @Test
    public void refusedPermissionsCloseTheApp() throws Exception {
        AppHost host = new AppHost(false);
        host.launch(AppHost.SIGN_IN);
        String[] asked = shadowOf(host.current).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        host.current.onRequestPermissionsResult(123, asked, refused);
        assertTrue(host.current.isFinishing());
    }

    @Test
    public void logoutReturnsToTheLauncher() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
        host.view("logout").performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.idle();
        Intent next = host.shadowApp.getNextStartedActivity();
        assertEquals(AppHost.SIGN_IN, next.getComponent().getClassName());
        assertTrue(host.current.isFinishing());
    }

    @Test
    public void resetRefusesDifferingPasswords() throws Exception {
        AppHost host = new AppHost();
        host.launch(AppHost.PACKAGE + ".modules.signin.ResetActivity");
        ((TextView) host.view("new_password_et")).setText("Harvest#2027");
        ((TextView) host.view("confirm_new_password_et")).setText("Harvest#2028");
        host.view("resetBtn").performClick();
        TextInputLayout confirmLayout = host.view("confirm_new_password_et_wrapper");
        assertEquals(host.app.getString(host.string("password_donotmatch")), String.valueOf(confirmLayout.getError()));
    }
}
