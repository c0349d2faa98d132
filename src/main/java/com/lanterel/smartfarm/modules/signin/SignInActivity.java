/*
 * Runs the splash screen that decides where the app starts. onCreate prepares the database. When
 * the stored user is flagged for a forced data clear and the network is up, onCreate first runs
 * the DisableForceClearData background call; either way requestPermissions follows. Once
 * permissions are settled, StartupTask loads the signed user and waits startupDelayMs. It then
 * shows the login fragment, starts LoginTask, or moves on to the GDPR, company-logo or intro
 * screen. When handleResult rejects the permission result, the activity finishes.
 */
package com.lanterel.smartfarm.modules.signin;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.SignedUser;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.companyLogo.CompanyLogoActivity;
import com.lanterel.smartfarm.modules.gdpr.GdprActivity;
import com.lanterel.smartfarm.modules.intro.IntroScreenActivity;

import app.farm.core.data.db.DatabaseSetup;
import app.network.ApiClient;
import app.data.query.DatabaseUpgrader;
import app.task.BackgroundTask;
import app.signin.LoginFragment;
import app.signin.LoginTask;
import app.util.PrefsHelper;

import app.analytics.AnalyticsLogger;

import java.util.HashMap;

public class SignInActivity extends BaseActivity
{
    public static final String CLASS_TAG = SignInActivity.class.getSimpleName();

    public LinearLayout logoLayout;
    public ImageView backgroundImage;

    /**
     * Time in milliseconds that StartupTask sleeps after reading the user, 3000 by default, so the
     * splash stays up at least that long before routing.
     */
    public long startupDelayMs = 3000;
    /**
     * Checked before the user lookup and again before routing; when true, StartupTask does nothing
     * visible.
     */
    public boolean startupCancelled = false;
    public StartupTask startupTask;
    public ProgressBar progressBar;
    public ApiClient connectionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        setLocationRequired(true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_login), SignInActivity.this);

        getApp().getDatabaseHelper();
        connectionHelper = new ApiClient(this);
        DatabaseSetup.createDatabase(this);

        // With no current user, no forced clear, or no network, permissions are requested at once;
        // otherwise the tagged background task runs first and requests them from onPostExecute.
        if (getCurrentUser() != null) {
            if (getCurrentUser().isForceClearData() && connectionHelper.isNetworkAvailable()) {
                // The tag is the key that onPreExecute, doInBackground and onPostExecute below
                // switch on.
                BackgroundTask backgroundTask = new BackgroundTask("DisableForceClearData", this);
                backgroundTask.execute();
            } else {
                requestPermissions();
            }
        } else {
            requestPermissions();
        }

        logoLayout = findViewById(R.id.llLogo);
        progressBar = findViewById(R.id.progressBar);
        ImageView logoImage = findViewById(R.id.ivLogo);
        backgroundImage = findViewById(R.id.ivBackground);

    }

    /**
     * Asks for the listed permissions with request code 123; a requested result arrives in
     * onRequestPermissionsResult, which starts StartupTask or finishes.
     */
    public final void requestPermissions() {
        String[] permissions = { Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.VIBRATE,
                Manifest.permission.RECEIVE_BOOT_COMPLETED };

        // Starts right away only when no permission request had to be made
        if (!getPermissionGranter().requestPermissions(123, permissions)) {
            startupTask = new StartupTask();
            startupTask.execute();
        }
    }

    @Override
    public void onPreExecute(String tag) {
        super.onPreExecute(tag);
        switch (tag) {
            case "DisableForceClearData":
                showProgress(getString(R.string.please_wait));
                break;
        }
    }

    @Override
    public Object doInBackground(String tag) {
        switch (tag) {
            case "DisableForceClearData":
                // Runs the transaction with no parameters; only a successful response returns
                // true, and anything else falls through to null.
                HashMap<String, Object> response = connectionHelper.executeTransaction(getString(R.string.transaction_userDisableForceClear), null);
                if (connectionHelper.isSuccess(response))
                    return true;
        }
        return null;
    }

    @Override
    public void onPostExecute(String tag, Object response) {
        super.onPostExecute(tag, response);
        switch (tag) {
            case "DisableForceClearData":
                // A null or false reply skips the database upgrade, and requestPermissions()
                // still runs.
                if (response != null) {
                    if ((Boolean) response) {
                        DatabaseUpgrader.upgradeDatabase(getHelper());
                    }
                }
                requestPermissions();
                break;
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        super.onLocationUpdate(location);
        // Stores each location update in the static LoginFragment.lastLocation field, overwriting
        // the previous value.
        LoginFragment.lastLocation = location;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // handleResult decides from the grant results whether startup may go on; otherwise the
        // splash closes.
        if (getPermissionGranter().handleResult(requestCode, grantResults)) {
            startupTask = new StartupTask();
            startupTask.execute();
        } else {
            finish();
        }
    }

    /**
     * Reads the signed user off the main thread, holds the splash for startupDelayMs, then routes
     * from onPostExecute on the main thread.
     */
    public class StartupTask extends AsyncTask<Void, Void, SignedUser> {

        @Override
        public SignedUser doInBackground(Void... params) {
            if (!startupCancelled)
            {
                SignedUser _user;
                // The user is read before the sleep, so routing uses the data as it was when the
                // task began.
                _user = getHelper().getSignedUser();
                try {
                    Thread.sleep(startupDelayMs);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early and restores the interrupt flag; the user
                    // read earlier is still returned.
                    Thread.currentThread().interrupt();
                }
                return _user;
            }
            return null;
        }

        @Override
        public void onPostExecute(SignedUser user)
        {
            if (startupCancelled)
                return;

            String authToken = PrefsHelper.getDecryptedAuthToken(SignInActivity.this);
            // The login path is taken when there is no user, a user id of 0, or no decrypted auth
            // token; for example, a stored user with an empty token still lands here.
            if (user == null || user.getUserId() == 0 || authToken == null || authToken.isEmpty()) {
                // With IsDbUpgradeDone set, a non-empty token at this point means the user row is
                // missing or has id 0, and LoginTask runs instead of showing the form; without the
                // flag, the form is always shown.
                if (PreferenceManager.getDefaultSharedPreferences(SignInActivity.this)
                        .getBoolean("IsDbUpgradeDone", false)) {
                    if (PrefsHelper.getDecryptedAuthToken(SignInActivity.this) != null
                            && !PrefsHelper.getDecryptedAuthToken(SignInActivity.this).isEmpty())
                        new LoginTask(SignInActivity.this).execute();
                    else {
                        progressBar.setVisibility(View.GONE);
                        FragmentManager fmgr;
                        fmgr = getSupportFragmentManager();
                        FragmentTransaction _fragmentTransaction = fmgr.beginTransaction();
                        _fragmentTransaction.setCustomAnimations(R.anim.slideup_translate, 0, 0, 0);
                        Fragment loginFtgm = new LoginFragment();
                        _fragmentTransaction.add(R.id.llLoginFragmentHolder, loginFtgm);
                        // commitAllowingStateLoss lets the commit go through even if the activity
                        // state was saved while the task ran.
                        _fragmentTransaction.commitAllowingStateLoss();
                        Animation translateAn = AnimationUtils.loadAnimation(SignInActivity.this, R.anim.logo_slideup_translate);
                        logoLayout.startAnimation(translateAn);
                        // setFillAfter keeps the logo at the animation's end position instead of
                        // snapping back; the background below does the same.
                        translateAn.setFillAfter(true);
                        Animation bgtAn = AnimationUtils.loadAnimation(SignInActivity.this, R.anim.bg_slideup_translate);
                        backgroundImage.startAnimation(bgtAn);
                        bgtAn.setFillAfter(true);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    FragmentManager fmgr;
                    fmgr = getSupportFragmentManager();
                    FragmentTransaction _fragmentTransaction = fmgr.beginTransaction();
                    _fragmentTransaction.setCustomAnimations(R.anim.slideup_translate, 0, 0, 0);
                    Fragment loginFtgm = new LoginFragment();
                    _fragmentTransaction.add(R.id.llLoginFragmentHolder, loginFtgm);
                    _fragmentTransaction.commitAllowingStateLoss();

                    Animation translateAn = AnimationUtils.loadAnimation(SignInActivity.this, R.anim.logo_slideup_translate);
                    logoLayout.startAnimation(translateAn);
                    translateAn.setFillAfter(true);
                    Animation bgtAn = AnimationUtils.loadAnimation(SignInActivity.this, R.anim.bg_slideup_translate);
                    backgroundImage.startAnimation(bgtAn);
                    bgtAn.setFillAfter(true);
                }
            } else {
                // The checks run in order: a pending GDPR consent comes first, then a non-empty
                // company logo, then the intro screen.
                Company company = Company.getCompanyDetails(SignInActivity.this);
                if (PrefsHelper.isGdprRequired(SignInActivity.this) && !PreferenceManager.getDefaultSharedPreferences(SignInActivity.this).getBoolean("isGdprEnebaled", false)) {
                    navigateTo(SignInActivity.this, GdprActivity.class);
                } else if (company != null && company.getCompanyLogo() != null && !company.getCompanyLogo().isEmpty()) {
                    navigateTo(SignInActivity.this, CompanyLogoActivity.class);
                } else {
                    navigateTo(SignInActivity.this, IntroScreenActivity.class);
                }
            }
        }
    }

    /**
     * Starts the target activity and finishes the splash, so Back from the next screen does not
     * return here.
     */
    public static void navigateTo(SignInActivity activity, Class<?> actvityClz)
    {
        Intent actvityIntent = new Intent(activity, actvityClz);
        activity.startActivity(actvityIntent);
        activity.finish();
    }
}
