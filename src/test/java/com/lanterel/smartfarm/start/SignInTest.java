/*
 * Exercises the launcher, the splash, the login form, password reset, two-step OTP and the screens
 * that follow sign-in, all against LocalServer. Each test builds its own AppHost and reaches views
 * by resource name. Tests that change the server's Company row do so through setCompany and undo
 * it in a finally block. OTP codes are read back with LocalServer.sentOtp for the mobile or e-mail
 * the app sent them to. pickIsdCode, signInAsLeadWithTheOtpSentToTheMobile and loginFragment hold
 * the steps that several tests share.
 */
package com.lanterel.smartfarm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.textfield.TextInputLayout;

import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.contentprovider.DataProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.database.DatabaseHelper;
import app.signin.LoginFragment;
import app.util.PrefsHelper;
import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The seeded user signs in and reaches HomeActivity, by user name or by mobile
 * number with an ISD code picked from the list; an empty user name is refused with its message;
 * refusing the splash's permissions closes the app; leaving the app during the splash still shows
 * the login form on return; logging out from home returns to the launcher;
 * a password reset by e-mail OTP lets the new password sign in, and the reset by mobile refuses a
 * confirmation that differs from the new password; a user with two-step sign-in enters the OTP
 * sent to the mobile; a company that requires GDPR consent gets it accepted first; a company with
 * a logo shows its logo screen; the intro runs the first sync; declining GDPR consent logs out;
 * another user's sign-in on the device is offered a wipe, after which the app reads that user's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void seededUserSignsInAndReachesHome() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
        // host.current is the last activity AppHost followed, so after sign-in it must be
        // HomeActivity.
        assertEquals(AppHost.HOME, host.current.getClass().getName());
    }

    @Test
    public void emptyUserNameIsRefused() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        ((TextView) host.view("et_password")).setText("Harvest#2026");
        host.view("btnSignin").performClick();
        // Runs the queued main-thread work so the click's validation has set the field error
        // before it is read.
        host.idle();
        TextInputLayout usernameLayout = host.view("usernameWrapper");
        assertEquals(host.app.getString(host.string("entername")), String.valueOf(usernameLayout.getError()));
        // peek leaves any recorded intent in place; null means the refused sign-in started no
        // activity.
        assertNull(host.shadowApp.peekNextStartedActivity());
    }

    @Test
    public void refusedPermissionsCloseTheApp() throws Exception {
        AppHost host = new AppHost(false);
        host.launch(AppHost.SIGN_IN);
        // Reads back the permission array the splash asked for, so the refusal covers exactly
        // those permissions.
        String[] asked = shadowOf(host.current).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        // Every requested permission is answered as denied, one result per requested name.
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The result is delivered straight to the activity, with 123 as the request code.
        host.current.onRequestPermissionsResult(123, asked, refused);
        assertTrue(host.current.isFinishing());
    }

    @Test
    public void leavingDuringTheSplashShowsTheLoginOnReturn() throws Exception {
        AppHost host = new AppHost();
        // The splash is built by hand rather than through launch, so the controller stays
        // available for the pause, stop and restart steps below.
        Class<? extends Activity> splash = AppHost.activityClass(AppHost.SIGN_IN);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(splash,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(host.app, splash)).setup();
        host.current = controller.get();
        // Home pressed while the splash waits: the app goes to the background and its state is saved.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // While the activity is stopped, the splash's delayed step must still attach a fragment;
        // the test waits up to 30 s for it.
        assertTrue(host.waitUntil(() -> !((FragmentActivity) host.current).getSupportFragmentManager().getFragments().isEmpty(), 30000));
        // Brings the app back to the foreground, then runs pending work so the login form is laid
        // out before isShown is checked.
        controller.restart().start().resume();
        host.idle();
        assertTrue(host.view("et_username").isShown());
    }

    @Test
    public void logoutReturnsToTheLauncher() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
        host.view("logout").performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirms the logout dialog; only after idle are the launcher intent and the finishing
        // flag expected.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.idle();
        Intent next = host.shadowApp.getNextStartedActivity();
        assertEquals(AppHost.SIGN_IN, next.getComponent().getClassName());
        assertTrue(host.current.isFinishing());
    }

    @Test
    public void mobileUserSignsInWithAnIsdCodePickedFromTheList() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        ((TextView) host.view("et_username")).setText("5550101");
        pickIsdCode(host, "+91");
        host.signIn("5550101", "Harvest#2026", null);
        assertEquals(AppHost.HOME, host.current.getClass().getName());
    }

    @Test
    public void resetByMobileRefusesDifferingPasswords() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        ((TextView) host.view("et_username")).setText("5550101");
        host.view("forgotPwd").performClick();
        // forgotPwd records a start intent; followNextActivity makes the reset screen current, so
        // the view lookups below resolve on it.
        host.followNextActivity();
        pickIsdCode(host, "+91");
        host.view("send_otp_bt").performClick();
        // The OTP field stays disabled until the server answers the send request, so the test
        // waits for it instead of typing at once.
        assertTrue(host.waitUntil(() -> host.view("otp_et").isEnabled(), 30000));
        ((TextView) host.view("otp_et")).setText(LocalServer.get().sentOtp("5550101"));
        host.view("verify_otp_bt").performClick();
        assertTrue(host.waitUntil(() -> host.view("new_password_et").isEnabled(), 30000));
        ((TextView) host.view("new_password_et")).setText("Harvest#2027");
        ((TextView) host.view("confirm_new_password_et")).setText("Harvest#2028");
        // The new and confirm values differ, so the refusal must appear on the confirm field's
        // wrapper.
        host.view("resetBtn").performClick();
        TextInputLayout confirmLayout = host.view("confirm_new_password_et_wrapper");
        assertEquals(host.app.getString(host.string("password_donotmatch")), String.valueOf(confirmLayout.getError()));
    }

    @Test
    public void passwordResetByEmailOtpLetsTheNewPasswordSignIn() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        // The login activity is kept so that sign-in can resume on it after the reset screen
        // finishes.
        Activity login = host.current;
        host.view("forgotPwd").performClick();
        host.followNextActivity();
        ((TextView) host.view("mobile_number_et")).setText("scout@example.org");
        host.view("send_otp_bt").performClick();
        assertTrue(host.waitUntil(() -> host.view("otp_et").isEnabled(), 30000));
        ((TextView) host.view("otp_et")).setText(LocalServer.get().sentOtp("scout@example.org"));
        host.view("verify_otp_bt").performClick();
        assertTrue(host.waitUntil(() -> host.view("new_password_et").isEnabled(), 30000));
        ((TextView) host.view("new_password_et")).setText("Meadow#2027");
        ((TextView) host.view("confirm_new_password_et")).setText("Meadow#2027");
        host.view("resetBtn").performClick();
        // A successful reset finishes the reset screen; the test then points host.current back at
        // the kept login activity.
        assertTrue(host.waitUntil(() -> host.current.isFinishing(), 30000));
        host.current = login;
        host.signIn("scout", "Meadow#2027", null);
        assertEquals(AppHost.HOME, host.current.getClass().getName());
    }

    @Test
    public void twoStepUserSignsInWithTheOtpSentToTheMobile() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        // followUntilHome is given null, so no per-screen step runs while it moves on to home.
        signInAsLeadWithTheOtpSentToTheMobile(host);
        host.followUntilHome(null);
        assertEquals(AppHost.HOME, host.current.getClass().getName());
    }

    @Test
    public void requiredGdprConsentIsAcceptedBeforeTheAppOpens() throws Exception {
        AppHost host = new AppHost();
        // The Company row is changed before the login form opens, so the sign-in reads it with
        // consent required.
        setCompany("gdprRequired", true);
        List<String> screens = new ArrayList<>();
        try {
            host.showLogin();
            host.signIn("agent", "Harvest#2026", screen -> {
                screens.add(screen.getClass().getSimpleName());
                if (screen.getClass().getSimpleName().equals("GdprActivity")) {
                    // Both consent buttons are tapped while GdprActivity is current, which lets
                    // the flow move on to the intro.
                    host.view("complainceBtnAgree").performClick();
                    host.view("locationTrackingBtnAgree").performClick();
                }
            });
        } finally {
            // Both consent flags are cleared after the test, whether or not the sign-in succeeded.
            setCompany("gdprRequired", false);
            setCompany("gdprEnabled", false);
        }
        // The callback records screens in order, so consent must come before the intro and the
        // intro before home.
        assertEquals(Arrays.asList("GdprActivity", "IntroScreenActivity", "HomeActivity"), screens);
        // The preference key is read exactly as the app spells it; acceptance must leave it true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(host.app).getBoolean("isGdprEnebaled", false));
    }

    @Test
    public void companyWithALogoShowsItsLogoScreen() throws Exception {
        AppHost host = new AppHost();
        setCompany("companyLogo", "gvg.png");
        List<String> shown = new ArrayList<>();
        try {
            host.showLogin();
            host.signIn("agent", "Harvest#2026", screen -> {
                // The shown.isEmpty check means the logo screen is handled only once, even if the
                // callback sees it again.
                if (shown.isEmpty() && screen.getClass().getSimpleName().equals("CompanyLogoActivity")) {
                    // No storage address among the lookups: the company's name stands for the logo.
                    shown.add(screen.getClass().getSimpleName());
                    // The next button appears only when the logo screen has finished loading; its
                    // result is not asserted here, but the list check below fails if the name was
                    // never read.
                    host.waitUntil(() -> host.view("btnNext").getVisibility() == View.VISIBLE, 30000);
                    shown.add(((TextView) host.view("tvCompanyName")).getText().toString());
                    host.view("btnNext").performClick();
                }
            });
        } finally {
            setCompany("companyLogo", null);
        }
        assertEquals(Arrays.asList("CompanyLogoActivity", "Green Valley Growers"), shown);
    }

    @Test
    public void introRunsTheFirstSyncThenOpensHome() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        List<String> screens = new ArrayList<>();
        host.signIn("agent", "Harvest#2026", screen -> screens.add(screen.getClass().getSimpleName()));
        // The intro is the first screen after sign-in for this company, which has no consent or
        // logo set.
        assertEquals("IntroScreenActivity", screens.get(0));
        assertTrue(PrefsHelper.isMasterDataPullCompleted(host.app));
        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        // Every crop row on the server must exist in the local Crops table after the first sync;
        // try-with-resources closes each cursor.
        for (Map<String, Object> crop : LocalServer.get().rows("Crops")) {
            try (Cursor cursor = helper.getDatabase().rawQuery("select CropId from Crops where CropId = ?",
                    new String[] {String.valueOf(crop.get("cropId"))})) {
                assertTrue(cursor.moveToFirst());
            }
        }
    }

    @Test
    public void decliningGdprConsentLogsOut() throws Exception {
        AppHost host = new AppHost();
        setCompany("gdprRequired", true);
        try {
            host.showLogin();
            ((TextView) host.view("et_username")).setText("agent");
            ((TextView) host.view("et_password")).setText("Harvest#2026");
            host.view("btnSignin").performClick();
            // Sign-in is driven by hand and only one activity is followed, so the flow stops on
            // the consent screen instead of running on to home.
            assertTrue(host.waitUntil(() -> host.shadowApp.peekNextStartedActivity() != null, 60000));
            host.followNextActivity();
        } finally {
            setCompany("gdprRequired", false);
        }
        assertEquals("GdprActivity", host.current.getClass().getSimpleName());
        host.view("complainceBtnCancel").performClick();
        // The consent dialog is an appcompat AlertDialog, not a platform one, so it is taken from
        // ShadowDialog.getLatestDialog and cast.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.idle();
        // Declining and confirming must start the launcher again.
        assertEquals(AppHost.SIGN_IN, host.shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherUsersSignInWipesTheDeviceAndKeepsTheNewRows() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        // The first user signs in and logs out, leaving that user's data on the device for the
        // second sign-in to find.
        host.signIn("agent", "Harvest#2026", null);
        host.view("logout").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.idle();
        host.followNextActivity();
        assertTrue(host.waitUntil(() -> host.view("et_username") != null, 30000));
        // Waits 2 s more after the form appears so the splash's transition has finished before
        // typing.
        host.settle(2000);
        signInAsLeadWithTheOtpSentToTheMobile(host);
        String wipe = host.app.getString(host.string("signin_delete_existing_user_message"));
        // Waits up to 60 s until the latest dialog carries the wipe message; checking only for a
        // dialog could pick up an earlier one.
        assertTrue(host.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && wipe.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 60000));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.followUntilHome(null);
        DatabaseHelper helper = ((AppController) host.app).getDatabaseHelper();
        // the content provider, which the sign-in writes through, holds the database the app reads
        assertSame(helper, ((DataProvider) host.app.getContentResolver().acquireContentProviderClient(
                AppHost.PACKAGE + ".core.ContentProvider.DataProvider").getLocalContentProvider()).dbHelper);
        try (Cursor user = helper.getDatabase().rawQuery("select UserId from SignedUser", null);
             Cursor crops = helper.getDatabase().rawQuery("select CropId from Crops", null)) {
            assertTrue(user.moveToFirst());
            // The signed user row must hold the second user's id, 2, so the first user's row was
            // replaced and not kept.
            assertEquals(2, user.getInt(0));
            assertTrue(crops.moveToFirst());
        }
    }

    /** lead signs in with two steps: the password, then the OTP sent to the mobile. */
    private static void signInAsLeadWithTheOtpSentToTheMobile(AppHost host) throws Exception {
        ((TextView) host.view("et_username")).setText("lead");
        ((TextView) host.view("et_password")).setText("Orchard#2026");
        // The password step happens first; the OTP dialog is then read from the LoginFragment's
        // otpDialog field.
        host.view("btnSignin").performClick();
        LoginFragment login = loginFragment(host);
        // otpDialog is set and its view inflated only after the server answers, hence the wait on
        // both.
        assertTrue(host.waitUntil(() -> login.otpDialog != null && login.otpDialog.getView() != null, 30000));
        // Choosing the mobile option is what sends the OTP and shows its entry row.
        login.otpDialog.getView().findViewById(host.id("selectMobNumWrapper")).performClick();
        assertTrue(host.waitUntil(() -> host.view("otp_ll_wrapper").getVisibility() == View.VISIBLE, 30000));
        ((TextView) host.view("et_otp")).setText(LocalServer.get().sentOtp("5550102"));
        host.view("tvVerifyOtp").performClick();
    }

    /** Taps the ISD code field and picks the code from the list the login form pulled. */
    private static void pickIsdCode(AppHost host, String code) throws Exception {
        // The loading dialog is captured before waiting; if there is none, or it has closed, the
        // ISD code list has been pulled.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(host.waitUntil(() -> loading == null || !loading.isShowing(), 30000));
        host.view("etISDcode").performClick();
        host.idle();
        // Tapping the field opens an AlertDialog whose items are the pulled codes.
        ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        for (int i = 0; i < list.getItems().length; i++) {
            // The match needs the code followed by a space, so "+1" does not pick an item starting
            // "+12". Every matching item is clicked; the loop does not stop at the first.
            if (list.getItems()[i].toString().startsWith(code + " ")) list.clickOnItem(i);
        }
        host.idle();
        // The field must then show just the code, with nothing after it.
        assertEquals(code, ((TextView) host.view("etISDcode")).getText().toString());
    }

    private static void setCompany(String field, Object value) {
        // Changes only the first Company row the server holds.
        AppHost.changeOnServer(LocalServer.get().rows("Company").get(0), field, value);
    }

    private static LoginFragment loginFragment(AppHost host) {
        // Searches only the current activity's support fragments and fails if no LoginFragment is
        // attached.
        for (Fragment fragment : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) return (LoginFragment) fragment;
        }
        throw new AssertionError("no login form");
    }
}
