/*
 * Runs sign-in on a background thread and then routes the user from the UI thread. If a positive
 * logged-in user id and COMPANY_ID are both stored, doInBackground first asks the server to
 * validate the token, and stops early when that check fails. Otherwise it pulls the user details,
 * records a log-in transaction with a location, and pulls company and lookup data in a fixed
 * order. onPostExecute reads the LoginResult flags. An invalid token opens a dialog that can wipe
 * local data and rerun the task; a found user goes on to the next screen; any other result shows a
 * snackbar. onPreExecute shows the progress indicator that onPostExecute closes.
 */
package app.signin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.dto.ValidTokenDto;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.companyLogo.CompanyLogoActivity;
import com.lanterel.smartfarm.modules.gdpr.GdprActivity;
import com.lanterel.smartfarm.modules.intro.IntroScreenActivity;

import app.alertimage.TransactionBuilder;
import app.database.DatabaseHelper;
import app.repository.ApkUpdater;
import app.repository.AuthApi;
import app.sync.MasterDataSyncer;
import app.util.LocationFetcher;
import app.util.PrefsHelper;

import java.io.File;
import java.util.HashMap;

public class LoginTask extends AsyncTask<Void, Void, LoginTask.LoginResult> {
  public static final String TAG = LoginTask.class.getSimpleName();

  public BaseActivity activity;

  public Location location;

  /**
   * The location passed here is used first; if it is null, doInBackground looks for one itself.
   */
  public LoginTask(BaseActivity activity, Location location) {
    this.activity = activity;
    this.location = location;
  }

  public LoginTask(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public LoginResult doInBackground(Void... params) {
    LoginResult loginResult = new LoginResult();

    // A stored session needs both ids above zero; COMPANY_ID reads as 0 when it was never saved.
    boolean canVerifyToken =
        PrefsHelper.getLoggedInUserId(activity) > 0
            && PreferenceManager.getDefaultSharedPreferences(activity)
                    .getInt("COMPANY_ID", 0)
                > 0;

    Location lastKnownLocation = null;
    boolean tokenValid = false;
    if (canVerifyToken) {
      AuthApi authApi = new AuthApi(activity, activity.getHelper());
      ValidTokenDto validTokenDto = null;
      // With no network, validTokenDto stays null, so a stored session is treated as invalid and
      // the dialog follows.
      if (authApi.apiClient.isNetworkAvailable()) {
        HashMap<String, Object> response =
            authApi.apiClient.get(
                authApi.context.getString(R.string.validate_token), ValidTokenDto.class, false);
        if (authApi.apiClient.isSuccessful(response)) {
          validTokenDto = (ValidTokenDto) authApi.apiClient.getResult(response);
        }
      }
      // All four checks must pass. For example, stored user 5 and company 3 against a response
      // with user 5 and company 4 gives false.
      tokenValid =
          validTokenDto != null
              && validTokenDto.getUserId() == PrefsHelper.getLoggedInUserId(activity)
              && validTokenDto.getCompanyId()
                  == PreferenceManager.getDefaultSharedPreferences(activity)
                      .getInt("COMPANY_ID", 0)
              && validTokenDto.isValid();
    }

    // Only a stored session that fails validation returns here, with userFound false. With no
    // stored session the check is skipped and the pull below runs directly.
    if (canVerifyToken && !tokenValid) {
      loginResult.tokenValid = false;
      return loginResult;
    }

    // Any exception ends the work with whatever flags are already set. If it comes before the user
    // is found, tokenValid stays true and userFound false, so the snackbar is shown.
    try {
      MasterDataSyncer masterDataSyncer = new MasterDataSyncer(activity);
      Users users = masterDataSyncer.pullUserDetail();
      if (users != null) {
        loginResult.tokenValid = true;
        loginResult.userFound = true;

        // The location is chosen in this order: the one from the constructor, then the activity's
        // current location, then the last GPS fix. It can still end up null.
        if (this.location == null) {
          if (activity.getCurrentLocation() != null) {
            this.location = activity.getCurrentLocation();
          } else {
            // Fall back to the last GPS fix when location permission is granted
            LocationFetcher locationFetcher = new LocationFetcher(activity);
            // If the fetcher has no activity, or neither location permission is granted,
            // lastKnownLocation stays null.
            Activity fetcherActivity = locationFetcher.activity;
            if (fetcherActivity != null) {
              locationFetcher.locationManager =
                  (LocationManager) fetcherActivity.getSystemService(Context.LOCATION_SERVICE);
              // Either fine or coarse permission is enough to read the
              // cached fix.
              if (ContextCompat.checkSelfPermission(
                          locationFetcher.activity, Manifest.permission.ACCESS_FINE_LOCATION)
                      == PackageManager.PERMISSION_GRANTED
                  || ContextCompat.checkSelfPermission(
                          locationFetcher.activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                      == PackageManager.PERMISSION_GRANTED) {
                lastKnownLocation = locationFetcher.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
              }
            }
            this.location = lastKnownLocation;
          }
        }
        // The user id is saved before the data pulls, so a later run can compare it with the
        // server's token response.
        PrefsHelper.saveLoggedInUserId(activity, users.getUserId());

        TransactionBuilder transactionBuilder = new TransactionBuilder(activity, users);
        transactionBuilder.transactionName = activity.getString(R.string.log_In_tran);
        transactionBuilder.location = location;
        transactionBuilder.buildTransaction();
        String locationMessage = "Location: " + location;

        // The three pulls are chained: each runs only if the one before it succeeded, in the order
        // company, lookup values, company lookup values.
        boolean pullSuccessful = true;
        if ((pullSuccessful = masterDataSyncer.pullCompany())) {
          pullSuccessful = masterDataSyncer.pullLookupValues();
        }
        if (pullSuccessful) {
          pullSuccessful = masterDataSyncer.pullCompanyLookupValues();
        }
        // The company id is saved only when all three pulls succeeded and the stored company has a
        // name.
        if (pullSuccessful) {
          Company companyDetails = Company.getCompanyDetails(activity);
          if (companyDetails.getCompanyName() != null) {
            PrefsHelper.saveCompanyId(activity, companyDetails.getCompanyId());
          }
        }
      }
    } catch (Exception e) {
    }
    return loginResult;
  }

  @Override
  public void onPostExecute(LoginResult loginResult) {
    super.onPostExecute(loginResult);
    activity.closeProgress();
    if (!loginResult.tokenValid) {
      AlertDialog.Builder builder;
      // From API 21 on, the dialog uses the Material light dialog theme.
      if (Build.VERSION.SDK_INT >= 21) {
        builder =
            new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog);
      } else {
        builder = new AlertDialog.Builder(activity);
      }
      AlertDialog alertDialog =
          builder
              .setMessage(activity.getString(R.string.signin_delete_existing_user_message))
              .setPositiveButton(
                  activity.getString(R.string.label_continue),
                  (dialog, which) -> {
                    dialog.dismiss();

                    // The database instance is closed before its file is deleted.
                    DatabaseHelper.closeInstance();
                    DatabaseHelper.deleteDatabase();
                    // The cache directory's parent is the app's data directory. Every entry in it
                    // is deleted except "lib".
                    File cache = activity.getCacheDir();
                    String filePath = cache.getParent();
                    File dir = new File(filePath);
                    if (dir.exists()) {
                      String[] children = dir.list();
                      for (String str : children) {
                        if (!str.equals("lib")) {
                          File file = new File(dir, str);
                          ApkUpdater.deleteRecursive(file);
                        }
                      }
                    }
                    // With the ids reset to 0, the rerun below finds no stored session, skips
                    // token validation and goes straight to the pull.
                    PrefsHelper.saveLoggedInUserId(activity, 0);
                    PrefsHelper.setMasterDataPullCompleted(activity, false);
                    PrefsHelper.setSyncCompleted(activity, false);
                    PrefsHelper.saveCompanyId(activity, 0);

                    AppController appController =
                        (AppController) activity.getApplicationContext();
                    // The application's cached helper and current user are cleared before a helper
                    // is requested again.
                    appController.databaseHelper = null;
                    appController.currentUser = null;
                    ((AppController) activity.getApplicationContext()).getDatabaseHelper();

                    // A new task is needed because an AsyncTask instance can only be executed
                    // once.
                    new LoginTask(activity).execute();
                  })
              .setNegativeButton(
                  activity.getString(R.string.label_cancel),
                  (dialog, which) -> dialog.dismiss())
              .create();

      if (alertDialog != null) {
        alertDialog.show();
        // Dialog buttons exist only once the dialog has been shown, so they are styled after the
        // first show().
        alertDialog
            .getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(activity.getResources().getColor(R.color.trueGreen));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(true);
        alertDialog
            .getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(activity.getResources().getColor(R.color.trueGreen));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(true);
        alertDialog.show();
      }
    } else if (loginResult.userFound) {
      // The company's GDPR flags are copied into preferences before the routing decision below.
      Company company = Company.getCompanyDetails(activity);
      if (company != null) {
        PrefsHelper.saveGdprEnabled(activity, company.isGdprEnabled());
        SharedPreferences.Editor editor =
            PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("isGdprRequired", company.isGdprRequired());
        editor.commit();
      }
      Intent intent;
	  Company companyDetails = Company.getCompanyDetails(activity);
      // GdprActivity is chosen when GDPR is required and "isGdprEnebaled" is false. Otherwise a
      // non-empty company logo leads to CompanyLogoActivity, and anything else leads to the intro
      // screen.
      if (PrefsHelper.isGdprRequired(activity)
          && !PreferenceManager.getDefaultSharedPreferences(activity)
              .getBoolean("isGdprEnebaled", false)) {
        intent = new Intent(activity, GdprActivity.class);
      } else if (companyDetails != null && companyDetails.getCompanyLogo() != null && !companyDetails.getCompanyLogo().isEmpty()) {
        intent = new Intent(activity, CompanyLogoActivity.class);
      } else {
        intent = new Intent(activity, IntroScreenActivity.class);
      }
      activity.startActivity(intent);
	  // The sign-in activity is finished so that Back does not return to it.
	  activity.finish();
    } else {
      activity.showSnackBar(activity.getString(R.string.snackBar_message_userDetailsNotPulled));
    }
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    activity.showProgress(activity.getString(R.string.please_wait));
  }

  /**
   * tokenValid defaults to true, so only an explicit validation failure sets it false and triggers
   * the dialog.
   */
  public static class LoginResult {
    public boolean tokenValid =true;
    public boolean userFound;
  }
}
