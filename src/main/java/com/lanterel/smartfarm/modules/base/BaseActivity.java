/*
 * Base screen for the app's activities, built on AppCompatActivity. It applies the signed-in
 * user's language before the activity is created, starts location tracking according to company
 * lookup values and a saved preference, and geo-tags land records. It also shows the progress,
 * alert and snackbar feedback, starts the sync service and turns its progress messages into
 * listener calls, schedules backup alarms and periodic sync work, handles logout and full data
 * wipes, and on every resume may run a SQL batch taken from Firebase Remote Config. Several flows
 * share fields: the one progressDialog field is used by three show methods and by closeProgress.
 * geoTag saves the pending land request in fields that the asynchronous
 * onLocationManagerLocationUpdate callback reads later. The language is set in attachBaseContext,
 * which runs before onCreate, and the window transition feature is requested before
 * super.onCreate.
 */
package com.lanterel.smartfarm.modules.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSummaryData;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.ProgressEntity;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.core.receiver.AlarmForSyncService;
import com.lanterel.smartfarm.core.receiver.AlarmReceiver;
import com.lanterel.smartfarm.core.services.SyncService;
import com.lanterel.smartfarm.core.worker.PeriodicSyncWorker;
import com.lanterel.smartfarm.modules.farmer.FarmerFilterActivity;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.FilterFarmerAndPlotListToAddHarvest;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestFilter;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;
import com.lanterel.smartfarm.modules.signin.SignInActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.alertimage.TransactionBuilder;
import app.common.ui.ActivityCallback;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.network.ApiClient;
import app.repository.ApkUpdater;
import app.repository.FarmerRepositoryImpl;
import app.repository.ProgressListener;
import app.task.TaskCallback;
import app.unsynced.list.SyncStatusChecker;
import app.farmer.form.FormTextUtils;
import app.util.DateUtils;
import app.util.GpsTracker;
import app.util.LocationFetcher;
import app.util.PrefsHelper;
import app.util.ToastHelper;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import permission.PermissionChecker;
import remote.config.RemoteConfigFetchListener;
import remote.config.RemoteConfigHelper;
import remote.config.RemoteConfigProvider;

import app.analytics.AnalyticsLogger;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.sqlcipher.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity
        implements LocationFetcher.UpdateCallback,
        TaskCallback,
        IBaseActivity,
        IPreferenceDelegate,
        IUIDelegate,
        IDialogActionListener,
        GpsTracker.Callback {

    /**
     * Intent extra keys that startGalnoRelActivity uses to pass the crop row id and the farmer row
     * id.
     */
    public static final String FARMER_CROP_LOCAL_ID_KEY = "elnoTorLocalId";
    public static final String FARMER_LOCAL_ID_KEY = "farmerLocalId";
    public final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 123;
    public static final int REQUEST_BULK_QR_CODE_SCAN = 1004;
    public static final int REQUEST_SHOW_FARMER_PLOTS = 10003;
    /**
     * The request codes are chained: REQUEST_SHOW_FARMER_PLOTS is 10003, so this one is 10005 and
     * REQUEST_SAVE_HARVEST is 10006. Changing the base value moves all three, so any result
     * handler that matches these codes must still agree with the new values.
     */
    public static final int REQUEST_SAVE_NEW_FARMER = REQUEST_SHOW_FARMER_PLOTS + 2;
    public static final int REQUEST_SAVE_HARVEST = REQUEST_SAVE_NEW_FARMER +1;
    public final String TAG = BaseActivity.class.getName();
    public Users mUser;
    public ToastHelper toast;
    /**
     * Both media paths are built in onCreate from the external storage root plus a string resource
     * suffix, so they are null before onCreate has run.
     */
    public String audioPath;
    public String photoPath;
    public GeoTagAlertListener mGeoTagAlertListener;
    /**
     * Set only by doBindService. stopSyncService uses it, so only an activity that started the
     * sync itself can stop it.
     */
    public Intent mSyncIntent;
    public Intent mSyncIntentExternal;
    /**
     * Holds whichever spinner showProgress, showCancelableProgress or showCancelableProgress1
     * created last. Each of those does nothing while a dialog here is still showing, and
     * closeProgress dismisses it and sets it back to null.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Read by the enter-transition listener: when it is true, the activity finishes as soon as its
     * enter transition ends or is cancelled.
     */
    public boolean isActivityCancelled = false;
    public AlertDialog alertDialog;
    /**
     * The LocationFetcher currently in use. startLocationTracking and showGPSEnableDialog stop the
     * previous one and replace it, and stopLocationTracking sets it back to null.
     */
    public LocationFetcher playService;
    public boolean isShowEnableGPSDialog = false;

    public Toolbar toolbar;
    public Snackbar snackbar;
    public Location currentLocation;
    public boolean isContinuousTrackingRequired = false;
    /**
     * onCreate reads this to decide whether to start location tracking, so a subclass must change
     * it before super.onCreate runs for the change to affect startup.
     */
    public boolean isLocationRequired = true;
    public AppController app;
    public PermissionChecker permissionGranter;
    /**
     * Set by checkGpsEnabledForCurrentCompany. When it is true and the user declines to turn on
     * GPS, onActivityResult closes the activity instead of saving the isGPSRequired preference.
     */
    public boolean isGpsRequiredForCompany = false;
    public ProgressDialog progressDialogHorizontal = null;
    /**
     * Together with landLocalIdForGeoTag and fragmentForGeoTag, this holds a pending geo-tag
     * request. geoTag stores it so that onLocationManagerLocationUpdate can finish the request
     * when a fix arrives later.
     */
    public boolean isAreaAuditedForGeoTag;
    public int landLocalIdForGeoTag;
    /**
     * Set to true after coordinates are saved, and also when tagging is refused because the
     * audited land already has coordinates.
     */
    public boolean isGeoTagged;


    public GpsTracker locationManagerHelper;
    public BaseFragment fragmentForGeoTag;
    /**
     * doSync creates this at most once per activity and registers the same object as the static
     * SyncService.updateUIListener. onDestroy clears the static reference only if it still points
     * at this activity's listener, so a listener set by a newer activity is kept.
     */
    public ProgressListener mServiceUpdateUIListener = null;
    /**
     * The last progress message forwarded by doSync. It is used to spot an image-completion
     * message that directly follows a "data done, images in progress" message, and it is reset to
     * empty after a failure or completion.
     */
    public String previousSyncMessage = "";
    public Locale locale;

    /**
     * Starts tagging a land row with the current GPS position. When the device GPS is on, it saves
     * the request, creates a GpsTracker whose callback is this activity, and uses a fix at once if
     * one is available. Otherwise it leaves the cancelable spinner up until
     * onLocationManagerLocationUpdate delivers a fix. When GPS is off, it only asks for location
     * to be turned on.
     */
    public void geoTag(final BaseFragment fragment,
                              boolean isAreaAuditedForGeoTag,
                              int landLocalIdForGeoTag) {

        if (isDeviceGpsEnabled()) {
            // Clears the farmer summary saved in preferences before the land row is changed.
            resetFarmerOverviewSummary();

            this.isAreaAuditedForGeoTag = isAreaAuditedForGeoTag;
            this.landLocalIdForGeoTag = landLocalIdForGeoTag;
            this.fragmentForGeoTag = fragment;
            // The NullPointerException catch also covers the exception that updateLandGeoTag
            // throws when no land row matches the id, and turns it into the geo-tag error toast.
            try {
                locationManagerHelper = new GpsTracker(this);
                locationManagerHelper.callback = this;
                Location currentLocation = locationManagerHelper.getLocation();
                // The spinner goes up before the fix is checked, so the immediate-fix branch
                // closes it again right after saving.
                showCancelableProgress1(getString(R.string.loading_txt_get_location));

                if (currentLocation != null) {
                    updateLandGeoTag(fragment, isAreaAuditedForGeoTag, landLocalIdForGeoTag, currentLocation);
                    closeProgress();
                    locationManagerHelper.stopLocationUpdates();
                } else {
                    showCancelableProgress1(getString(R.string.loading_txt_get_location));
                }
            } catch (NullPointerException e) {
                showToast(R.string.geotagerror);
            }
        } else {
            // The user is asked to enable GPS and the request is not retried. The caller has to
            // call geoTag again once GPS is on.
            isShowEnableGPSDialog = true;
            setLocationRequired(true);
            showGPSEnableDialog();
        }
    }

    /**
     * Looks the land up by row id and throws NullPointerException when it does not exist; both
     * callers in this class catch it. An audited area that already has both coordinates is not
     * tagged again. Otherwise the save goes to the fragment's updateLandWithGeoCoordinates when a
     * fragment is given, and to this activity's method when it is not.
     */
    public void updateLandGeoTag(BaseFragment fragment, boolean isAreaAuditedForGeoTag, int landLocalIdForGeoTag, Location currentLocation) {
        if (currentLocation != null) {
            final Lands land = getHelper().getLandByRowId(landLocalIdForGeoTag);
            if (land == null) {
                throw new NullPointerException("Invalid  Information.");
            }
            try {
                // Both latitude and longitude must be non-null to block tagging. A land with only
                // one coordinate set is still tagged when the area is audited.
                if (isAreaAuditedForGeoTag && land.getLongitude() != null && land.getLatitude() != null) {
                    isGeoTagged = true;
                    showToast(R.string.notallow_geotag_ifareaisaudited);
                } else {
                    if (fragment == null) {
                        updateLandWithGeoCoordinates(land, currentLocation);
                    } else {
                        fragment.updateLandWithGeoCoordinates(land, currentLocation);
                    }
                }
            } catch (java.sql.SQLException | IOException e) {
                showToast(R.string.geotagerror);
            }
        } else {
            setLocationRequired(true);
            showProgress(getString(R.string.loading_txt_get_location));
        }
    }

    /**
     * Stores the coordinates as decimal strings, marks the land unsynced and saves it. It then
     * marks the first FarmerCrops row with the land's Land_id unsynced and records two
     * transactions before saving that crop row.
     */
    public void updateLandWithGeoCoordinates(Lands land, Location currentLocation) {
        land.setLatitude(String.valueOf(currentLocation.getLatitude()));
        land.setLongitude(String.valueOf(currentLocation.getLongitude()));
        land.setSynced(false);
        getHelper().saveLand(land);
        ContentTransactionStore transactionStore = new ContentTransactionStore(this);
        // The crop row found here becomes the reference id of both transactions, so the land is
        // expected to have a crop row linked by Land_id.
        FarmerCrops elnoTor = (FarmerCrops) transactionStore.findFirstBy(FarmerCrops.class, "Land_id", land.get_id());
        elnoTor.setSynced(false);

        // One builder is used for both transactions. Between the two buildTransaction calls only
        // the name and the entity type change, so the location, crop and reference id stay the
        // same and both records point at the crop id.
        TransactionBuilder transactionBuilder = new TransactionBuilder(this, getCurrentUser());
        transactionBuilder.location = currentLocation;
        transactionBuilder.elnoTor = elnoTor;
        transactionBuilder.referenceId = elnoTor.get_id();
        transactionBuilder.transactionName = getString(R.string.edit_crop_tran);
        transactionBuilder.entityType = "FarmerCrops";
        transactionBuilder.buildTransaction();
        transactionBuilder.transactionName = getString(R.string.land_geo_tag_tran);
        transactionBuilder.entityType = "Lands";
        transactionBuilder.buildTransaction();
        // The crop row is saved after both transactions are built, carrying the unsynced flag set
        // above.
        transactionStore.save(elnoTor);
        isGeoTagged = true;
    }

    /**
     * Runs the same save and transaction steps as updateLandWithGeoCoordinates. Because it is a
     * separate method, overriding or changing that method does not change this one.
     */
    public void directUpdateLandWithGeoCoordinates(Lands land, Location currentLocation) {
        land.setLatitude(String.valueOf(currentLocation.getLatitude()));
        land.setLongitude(String.valueOf(currentLocation.getLongitude()));
        land.setSynced(false);
        getHelper().saveLand(land);
        ContentTransactionStore transactionStore = new ContentTransactionStore(this);
        FarmerCrops elnoTor = (FarmerCrops) transactionStore.findFirstBy(FarmerCrops.class, "Land_id", land.get_id());
        elnoTor.setSynced(false);

        TransactionBuilder transactionBuilder = new TransactionBuilder(this, getCurrentUser());
        transactionBuilder.location = currentLocation;
        transactionBuilder.elnoTor = elnoTor;
        transactionBuilder.referenceId = elnoTor.get_id();
        transactionBuilder.transactionName = getString(R.string.edit_crop_tran);
        transactionBuilder.entityType = "FarmerCrops";
        transactionBuilder.buildTransaction();
        transactionBuilder.transactionName = getString(R.string.land_geo_tag_tran);
        transactionBuilder.entityType = "Lands";
        transactionBuilder.buildTransaction();
        transactionStore.save(elnoTor);
        isGeoTagged = true;
    }

    /**
     * Keeps the listener so that onDialogNegativeButtonClick can report the dismissal, then shows
     * the same alert as the overload below.
     */
    public void showGeoTagAlert(String msg, String positiveBtnText, String negativeBtnText, final Integer cropTypeId, final int farmerLocalId, GeoTagAlertListener listener) {
        mGeoTagAlertListener = listener;
        showGeoTagAlert(msg, positiveBtnText, negativeBtnText, cropTypeId, farmerLocalId);
    }

    /**
     * Shares the alertDialog field with showDialog, so nothing new is shown while either dialog is
     * visible. The positive button always passes 0 as the crop row id to
     * onDialogPositiveButtonClick. The dialog can't be cancelled by back or by an outside touch,
     * so one of the buttons must close it.
     */
    public void showGeoTagAlert(String msg, String positiveBtnText, String negativeBtnText, final Integer cropTypeId, final int farmerLocalId) {
        if ((alertDialog == null) || !alertDialog.isShowing()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog);
            alertDialogBuilder.setMessage(msg);
            if (positiveBtnText != null) {
                alertDialogBuilder.setPositiveButton(positiveBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDialogPositiveButtonClick(cropTypeId, farmerLocalId, 0);
                    }
                });
            }

            if (negativeBtnText != null) {
                alertDialogBuilder.setNegativeButton(negativeBtnText, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        onDialogNegativeButtonClick(dialog);
                    }
                });
            }
            alertDialog = alertDialogBuilder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            // The dialog is not shown while the activity is finishing, so no window is attached to
            // an activity that is going away.
            if (!isFinishing()) {
                alertDialog.show();
            }
            // An AlertDialog's buttons exist only after the dialog has been shown. When the show
            // above was skipped, getButton returns null and the styling is skipped too.
            if (alertDialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.trueGreen));
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(true);
            }
            if (alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE) != null) {
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.trueGreen));
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(true);
            }
        }
    }


    public Users getCurrentUser() {
        return mUser;
    }

    public void setUser(Users user) {
        mUser = user;
    }

    /**
     * Start smart chat app on the device if smart chat app is not present on the device then open the
     * store page of the smart chat app
     */
    public void startSmartChat() {
        // Opens the chat app when it is installed and its store page when it is not. When
        // installed, a custom-scheme URI carrying the user id and the decrypted auth token is
        // parsed into an intent limited to that package. If parsing fails, the plain launch intent
        // is used.
        String packageName = "com.LanteRel.SmartChat";
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) { // Bring user to the market
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
        } else {
            String scheme = "smartchat://app/chat/0/abc/";
            String uri = scheme + getCurrentUser().getUserId() + "/" + PrefsHelper.getDecryptedAuthToken(this);
            try {
                intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                intent.setPackage(packageName);
            } catch (URISyntaxException e) {
            }
        }
        // NEW_TASK is added to both kinds of intent before the launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    public void setLocationRequired(boolean isLocationRequired) {
        this.isLocationRequired = isLocationRequired;
    }

    /**
     * requestFeature only works before any content is added, which is why onCreate calls this
     * before super.onCreate. The transition is set up only on API 23 and above.
     */
    @SuppressLint("NewApi")
    private void setWindowEnterTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setAllowEnterTransitionOverlap(false);

            final AutoTransition autoTransition = new AutoTransition();
            autoTransition.addListener(new Transition.TransitionListener() {

                @Override
                public void onTransitionStart(Transition transition) {
                }

                @Override
                public void onTransitionResume(Transition transition) {
                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    // Lets a screen marked as cancelled finish once the animation is over rather
                    // than cutting it short.
                    if (isActivityCancelled) {
                        finish();
                    }
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                    if (isActivityCancelled) {
                        finish();
                    }
                }
            });

            getWindow().setEnterTransition(autoTransition);
        }
    }

    /**
     * Runs before onCreate, so this is where app and mUser are first set. The context returned by
     * setLanguage replaces the base context, which makes resources resolve in the user's preferred
     * language. The user's locale is stored for getLocale.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        app = (AppController) newBase.getApplicationContext();
        if (getApp() != null)
            setUser(getApp().getCurrentUser());
        if (getCurrentUser() != null) {
            newBase = setLanguage(newBase, getCurrentUser().getPreferredLanguageCode());
            Locale locale = getUserLocale(getCurrentUser());
            setLocale(locale);
        }
        super.attachBaseContext(newBase);
    }

    /**
     * Startup order: autofill is excluded on API 26 only, the language is set again on this
     * activity, the transition feature is requested before super.onCreate, and app is filled in if
     * attachBaseContext left it null. After that come the media paths, location startup and
     * permission setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            disableAutoFill();
        }
        if (getCurrentUser() != null)
            setLanguage(this, getCurrentUser().getPreferredLanguageCode());
        setWindowEnterTransition();
        super.onCreate(savedInstanceState);
        initApp();

        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();

        photoPath = extStorageDirectory + getString(R.string.photopath);

        audioPath= extStorageDirectory + getString(R.string.audiopath);

        toast = new ToastHelper(this);


        // Location starts only when the database exists and location is required. If the company
        // makes GPS mandatory, tracking starts only when device GPS is on;
        // checkGpsEnabledForCurrentCompany has already prompted when it is off. Otherwise the
        // isGPSRequired preference, saved when the user declined GPS, limits tracking to devices
        // with GPS on and no known location. Without that preference, tracking always starts.
        try {
            if (DatabaseHelper.isDatabasePresent(this) && isLocationRequired()) {
                boolean isGPSAlert = checkGpsEnabledForCurrentCompany();
                if (isGPSAlert) {
                    if (isDeviceGpsEnabled()) {
                        startLocationTracking();
                    }
                } else {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                    boolean isGPSRequired = prefs.getBoolean("isGPSRequired", false);

                    if (isGPSRequired) {
                        if (isDeviceGpsEnabled() && getCurrentLocation() == null) {
                            startLocationTracking();
                        }
                    } else {
                        startLocationTracking();
                    }
                }

            }
        } catch (Exception | Error e) {
        }

        // One static PermissionChecker is reused across activities. Its activity field is pointed
        // at the newest activity so that permission requests and results go to the screen now in
        // front.
        if (PermissionChecker.instance == null) {
            PermissionChecker.instance = new PermissionChecker(this);
        }
        final PermissionChecker instance = PermissionChecker.instance;
        instance.activity = this;
        //Hook for granting permissions
        permissionGranter = instance;

        AnalyticsLogger.logActivity(this);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void disableAutoFill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    /**
     * Enables GPS when no location is known and the company lookup value of the given table asks for a GPS check
     */
    public boolean checkAndEnableGpsBasedOnLookupValues(int tableName) {
        // Returns true on every path; the result does not show whether GPS was enabled. The table
        // name is a string resource id. Only a lookup value that parses to 1 triggers enableGps,
        // and nothing happens once a location is already known.
        if (getCurrentLocation() != null) return true;

        CompanyLookupValues companyLookupValue = getHelper().findCompanyLookupValue(getString(tableName), getString(R.string.companyLookUpValues_mobile_gpscheck));
        if (companyLookupValue != null) {
            final boolean isGPSChecked;
            isGPSChecked = Integer.valueOf(companyLookupValue.getValues()) == 1;
            if (isGPSChecked) {
                enableGps();
            }
        }
        return true;
    }

    /**
     * Check if the Gps is enabled or not for current company
     */
    public boolean checkGpsEnabledForCurrentCompany() {
        // Reads the GPS-mandatory lookup value for the mobile configuration. A value of 1 sets
        // isGpsRequiredForCompany and calls enableGps, which prompts or starts tracking. Any other
        // number clears the flag. A missing row leaves the flag as it was, and any exception,
        // including a value that is not a number, makes the method return false.
        boolean isGPSChecked = false;
        try {
            CompanyLookupValues companyLookupValue = getHelper().getCompanyLookupValue(getString(R.string.companyLookUpValues_long_code_smartfarm),
                    getString(R.string.mobile_config), getString(R.string.companyLookUpValues_short_code_GPSManditory));
            if (companyLookupValue != null) {
                int gpsCheck = Integer.parseInt(companyLookupValue.getValues());
                final boolean isManditory = gpsCheck == 1;
                if (isManditory) {
                    isGPSChecked = true;
                    isGpsRequiredForCompany = true;
                    enableGps();
                } else {
                    isGpsRequiredForCompany = false;
                    isGPSChecked = false;
                }
            }
        } catch (Exception ignored) {
        }
        return isGPSChecked;
    }

    /**
     * Method to enable GPS is it is off for the particular mobile device
     *
     * @return isDeviceGpsEnabled
     */
    public boolean enableGps() {
        // When GPS is off it shows the prompt, and when it is on it starts tracking only if no
        // location is stored yet. The value returned is the GPS state before either action.
        boolean isDeviceGpsEnabled;
        isDeviceGpsEnabled = isDeviceGpsEnabled();
        if (!isDeviceGpsEnabled) {
            showGPSEnableDialog();
        } else {
            if (getCurrentLocation() == null) {
                startLocationTracking();
            }
        }
        return isDeviceGpsEnabled;
    }

    public void setLocationManagerHelper(GpsTracker locationManagerHelper) {
        this.locationManagerHelper = locationManagerHelper;
    }

    public GpsTracker getLocationManagerHelper() {
        return locationManagerHelper;
    }


    public Location getCurrentLocation() {
        return this.currentLocation;
    }

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }


    public DatabaseHelper getHelper() {
        return getApp().getDatabaseHelper();
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    public void setToolbar(int title) {
        setToolbar(getString(title), false);
    }

    public void slide_down(View view) {
        Animation anim = AnimationUtils.loadAnimation(this,
                R.anim.slidedown_scale);
        if (anim != null) {
            anim.reset();

            if (view != null) {
                view.clearAnimation();
                view.startAnimation(anim);
            }
        }
    }

    public void slide_up(final View view) {
        Animation animation = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.slideup_scale);
        if (animation != null) {
            animation.reset();

            if (view != null) {
                view.clearAnimation();
                view.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * The previous fetcher is stopped first, so only one LocationFetcher reports to this activity
     * at a time.
     */
    public void startLocationTracking() {
        stopLocationTracking();
        playService = new LocationFetcher(this);
        playService.callback = this;
    }

    /**
     * The GpsTracker callback used by geoTag. Updates are stopped first so that only one fix is
     * used. The stored request fields then complete the tag, and the spinner is closed whether or
     * not the land was found.
     */
    @Override
    public void onLocationManagerLocationUpdate(Location location) {
        if (locationManagerHelper != null) {
            locationManagerHelper.stopLocationUpdates();
        }
        try {
            updateLandGeoTag(fragmentForGeoTag, isAreaAuditedForGeoTag, landLocalIdForGeoTag, location);
        } catch (NullPointerException e) {
            showToast(R.string.geotagerror);
        }
        closeProgress();
    }

    /**
     * removeUpdates is called only when the fetcher has awaitingSettings set, and that flag is
     * cleared afterwards. In both cases the fetcher reference is dropped.
     */
    public void stopLocationTracking() {
        if (playService != null) {
            if (!playService.awaitingSettings) {
                Log.d(LocationFetcher.TAG, "stopLocationUpdates: updates never requested, no-op.");
            } else {
                playService.locationManager.removeUpdates(playService);
                playService.awaitingSettings = false;
            }
            playService = null;
        }
    }

    /**
     * Stops location, forgets the last fix and releases the sync progress listener, so SyncService
     * holds no reference to a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationTracking();
        setCurrentLocation(null);
        if (SyncService.updateUIListener == mServiceUpdateUIListener) {
            SyncService.updateUIListener = null;
        }
        mServiceUpdateUIListener = null;
    }

    public boolean isLocationRequired() {
        return this.isLocationRequired;
    }

    /**
     * The LocationFetcher callback. A non-null fix closes whatever spinner is showing in the
     * shared field, including the one updateLandGeoTag shows while it waits for a location.
     */
    @Override
    public void onLocationUpdate(Location currentLocation) {
        this.setCurrentLocation(currentLocation);
        if (this.getCurrentLocation() != null) {
            closeProgress();
        }
    }


    /**
     * A non-cancelable spinner. If a spinner is already showing, the call does nothing and the
     * earlier message stays. Runtime exceptions while creating or showing the dialog are ignored.
     */
    public void showProgress(String msg) {
        try {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(BaseActivity.this, R.style.ProgressDialogStyle);
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(msg);

                if (!isFinishing()) {
                    progressDialog.show();
                }
            }
        } catch (RuntimeException rte) {
        }
    }

    /**
     * Uses its own field, so it can appear together with the spinner. For example,
     * showProgressHorizontal(msg, 50) followed by onHorizontalProgressUpdate(25) shows the bar
     * half full.
     */
    public void showProgressHorizontal(String msg, int max) {
        try {
            if (progressDialogHorizontal == null || !progressDialogHorizontal.isShowing()) {
                progressDialogHorizontal = new ProgressDialog(this);
                progressDialogHorizontal.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialogHorizontal.setCancelable(false);
                progressDialogHorizontal.setCanceledOnTouchOutside(false);
                progressDialogHorizontal.setMessage(msg);
                progressDialogHorizontal.setProgress(0);
                progressDialogHorizontal.setMax(max);
                if (!isFinishing()) {
                    progressDialogHorizontal.show();
                }
            }
        } catch (RuntimeException rte) {
        }
    }

    public void onHorizontalProgressUpdate(int progress) {
        if (progressDialogHorizontal != null) {
            progressDialogHorizontal.setProgress(progress);
        }
    }

    /**
     * Same as showProgress, except that back cancels the dialog, and cancelling closes the whole
     * activity.
     */
    public void showCancelableProgress(String msg) {
        try {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(BaseActivity.this, R.style.ProgressDialogStyle);
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(msg);

                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
                if (!isFinishing()) {
                    progressDialog.show();
                }
            }
        } catch (RuntimeException rte) {
        }
    }

    private void initApp() {
        if (getApp() == null) {
            app = (AppController) this.getApplicationContext();
        }
    }

    public AppController getApp() {
        return app;
    }

    /**
     * Dismisses the dialog only while it is showing and the activity is not finishing. Otherwise
     * the field keeps its reference, and the next show call replaces it only once it is no longer
     * showing.
     */
    public void closeProgress() {
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException rte) {
            }
            progressDialog = null;
        }
    }

    /**
     * Same rules as closeProgress, applied to the horizontal bar.
     */
    public void closeProgressHorizontal() {
        if (progressDialogHorizontal != null && progressDialogHorizontal.isShowing() && !isFinishing()) {
            try {
                progressDialogHorizontal.dismiss();
            } catch (RuntimeException rte) {
            }
            progressDialogHorizontal = null;
        }
    }

    public void showSnackBar(int msgId) {
        showSnackBar(getString(msgId));
    }

    public void showSnackBar(String msg) {
        showSnackBar(msg, getString(R.string.msg_close), null, R.color.trueGreen);
    }

    /**
     * Shows a snackbar with a button that closes it. Without a listener the snackbar uses the long duration,
     * with a listener it stays until the button is clicked.
     *
     * @param msg              Message displayed on the snackbar
     * @param btnMsg           Message on the button
     * @param snackBarListener Notified when the button is clicked, may be null
     * @param colorId          Background color of the snackbar
     */
    public void showSnackBar(String msg, String btnMsg, final ISnackBarListener snackBarListener, int colorId) {

        // The layout must contain a view with id main_content for the snackbar to attach to. With
        // a listener the snackbar stays until its button is pressed; without one it disappears
        // after the long duration.
        snackbar = Snackbar
                .make(findViewById(R.id.main_content), msg, (snackBarListener == null ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE));

        snackbar.setAction(btnMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (snackBarListener != null) {
                    snackBarListener.OnPositiveButtonClick();
                }
                snackbar.dismiss();
            }
        });

        // Changing action button text color
        View sbView = snackbar.getView();
        ((SnackbarContentLayout) ((ViewGroup) sbView).getChildAt(0)).getActionView().setTextColor(Color.BLUE);
        // colorId is a color resource id, not a color value. The message text is forced to white
        // and the action text to blue.
        sbView.setBackgroundColor(getResources().getColor(colorId));
        TextView txt = (TextView) sbView.findViewById(R.id.snackbar_text);
        txt.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * A new ToastHelper is created on every call and replaces the one made in onCreate.
     */
    public void showToast(String msg) {
        toast = new ToastHelper(this);
        toast.show(msg);
    }

    public void showToast(int msg) {
        toast = new ToastHelper(this);
        toast.show(getString(msg));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Remote commands are checked on every resume, and the SQL step runs only for a batch not
        // already applied on this device.
        executeRemoteCommands();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the GPS-enable result is handled here; every other request code is left to
        // subclasses through super.
        switch (requestCode) {
            // GPS enable request
            case 257:
                switch (resultCode) {
                    // GPS turned on: tracking restarts with a new fetcher and the prompt flag is
                    // cleared.
                    case RESULT_OK:
                        startLocationTracking();
                        isShowEnableGPSDialog = false;
                        break;
                    // GPS declined: the stored location is cleared. If the company makes GPS
                    // mandatory, the screen closes. Otherwise the saved isGPSRequired preference
                    // makes later onCreate calls start tracking only when GPS is on.
                    case RESULT_CANCELED:
                        isShowEnableGPSDialog = true;
                        setCurrentLocation(null);
                        if (isGpsRequiredForCompany) {
                            showToast(R.string.switch_on_gps_alert);
                            finish();
                        } else {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putBoolean("isGPSRequired", true);
                            edit.apply();
                        }

                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Marks the prompt as shown and replaces any running fetcher with a new one that has no
     * callback, so its updates do not reach onLocationUpdate until startLocationTracking creates a
     * fetcher with a callback.
     */
    public void showGPSEnableDialog() {
        isShowEnableGPSDialog = true;
        stopLocationTracking();
        playService = new LocationFetcher(this);
    }

    /**
     * Both conditions must hold: the GPS provider is enabled and the location mode is high
     * accuracy. A device in sensors-only mode with GPS on returns false. Below API 19 the mode
     * stays OFF, so the result is always false.
     */
    public boolean isDeviceGpsEnabled() {
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                locationMode = Settings.Secure.LOCATION_MODE_OFF;
            }
        }
        return ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)
                && locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
    }

    public void showGpsDialog(boolean isShow) {
        isShowEnableGPSDialog = isShow;
    }

    /**
     * The result is passed to the shared PermissionChecker. If any requested permission is denied,
     * the activity finishes.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //Delegate the result of permission requested to permissionGranter
        final boolean isGrantedAll = permissionGranter.handleResult(requestCode, grantResults);

        if (!isGrantedAll) {
            finish();
        }
    }

    public String getaudioPath() {
        return audioPath;
    }

    //Delegate requests for permission to permissionGranter
    public PermissionChecker getPermissionGranter() {
        return permissionGranter;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * The positive button of the geo-tag alert opens GalnoRelActivity in geo-tag cloning mode.
     */
    public void onDialogPositiveButtonClick(Integer cropTypeId, int farmerLocalId, int elnoTorLocalId) {
        startGalnoRelActivity(cropTypeId, farmerLocalId, elnoTorLocalId);
    }

    /**
     * The extras carry the crop type, the farmer row id and the crop row id, using the key
     * constants declared above.
     */
    public void startGalnoRelActivity(Integer cropTypeId, int farmerLocalId, int elnoTorLocalId) {
        Intent galnoRelActivityIntent = new Intent(this, GalnoRelActivity.class);
        galnoRelActivityIntent.putExtra("GEO_TAG_CLONING", true);
        galnoRelActivityIntent.putExtra("cropTypeId", cropTypeId);
        galnoRelActivityIntent.putExtra(FARMER_CROP_LOCAL_ID_KEY, elnoTorLocalId);
        galnoRelActivityIntent.putExtra(FARMER_LOCAL_ID_KEY, farmerLocalId);
        startActivity(galnoRelActivityIntent);
    }

    @Override
    public void onNegativeButtonClicked() {
        //Implemented in subclasses
    }

    /**
     * The positive answer from the NoticeBoard opened by openComfirmationDialog wipes all local
     * data.
     */
    @Override
    public void onPositiveButtonClicked() {
        clearData();
    }

    /**
     * The order matters. Workers are cancelled and logout runs while the database is still open,
     * because logout writes a transaction. Then the database is closed before it is deleted, and
     * the app directory is wiped. The stored user, filter and company ids are reset, and the
     * helper and user are dropped from AppController so that getDatabaseHelper builds a new
     * helper.
     */
    private void clearData() {

        cancelSyncWorker();
        logout(false);
        DatabaseHelper.closeInstance();
        DatabaseHelper.deleteDatabase();
        clearApplicationData();
        PrefsHelper.saveLoggedInUserId(BaseActivity.this, 0);
        //clear the farmer filter query
        PrefsHelper.saveFarmerFilterQuery(this, null);
        PrefsHelper.saveCompanyId(this, 0);

        AppController mBaseApp = getApp();
        mBaseApp.databaseHelper = null;
        mBaseApp.currentUser = null;
        getApp().getDatabaseHelper();

    }

    /**
     * The app's data directory is taken as the parent of the cache directory. Every entry in it
     * except "lib" is deleted recursively, including cache, databases and preference files.
     */
    private void clearApplicationData() {
        final File cache = getCacheDir();
        final File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    ApkUpdater.deleteRecursive(new File(appDir, s));
                }
            }
        }
    }

    public void onDialogCancelButtonClick(DialogInterface dialog) {
        if (!isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses the geo-tag alert and tells the registered listener. Nothing happens while the
     * activity is finishing.
     */
    public void onDialogNegativeButtonClick(DialogInterface dialog) {
        if (!isFinishing()) {
            dialog.dismiss();
            if (mGeoTagAlertListener != null)
                mGeoTagAlertListener.dialogClosed();
        }
    }

    /**
     * The OK button of showDialog closes the whole activity, not just the dialog.
     */
    public void onDialogOkButtonClick(DialogInterface dialog) {
        finish();
    }

    /**
     * Uses the support action bar's themed context, so setToolbar must have been called first.
     * Like showGeoTagAlert, it shows nothing while another dialog in alertDialog is visible.
     */
    public void showDialog(String msg, String positiveBtnText, String negativeBtnText) {
        if ((alertDialog == null) || !alertDialog.isShowing()) {
            ContextThemeWrapper context = new ContextThemeWrapper(getSupportActionBar().getThemedContext(), android.R.style.Theme_Holo_Light);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setMessage(msg);
            if (positiveBtnText != null) {
                alertDialogBuilder.setPositiveButton(positiveBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDialogOkButtonClick(dialog);
                    }
                });
            }

            if (negativeBtnText != null) {
                alertDialogBuilder.setNegativeButton(negativeBtnText, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        onDialogCancelButtonClick(dialog);
                    }
                });
            }
            alertDialog = alertDialogBuilder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            if (!isFinishing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * A visible header is collapsed with the slide-up animation, which sets it to GONE when it
     * ends. A hidden header is made visible before sliding down. The icon shows which action the
     * next tap will take.
     */
    public void toggleViews(View header, final ImageView imgAddress) {
        if (header.isShown()) {
            if (imgAddress != null) {
                imgAddress.setImageResource(R.drawable.ic_expand);
            }
            slide_up(header);
        } else {
            header.setVisibility(View.VISIBLE);
            if (imgAddress != null) {
                imgAddress.setImageResource(R.drawable.ic_collapse);
            }
            slide_down(header);


        }
    }

    /**
     * Clears overview, OTP and filter preferences, records a logout transaction with the last
     * known location, refreshes farmer data, cancels both alarms and clears the saved filters of
     * three screens. It then finishes, opens sign-in and stops the sync started here. isToDelete
     * only adds the authentication-failed toast. A SQLException from the transaction stops these
     * steps and shows an error toast.
     */
    public void logout(boolean isToDelete) {
        PrefsHelper.resetOverview(this);
        PrefsHelper.saveOtpToken(getApplicationContext(), "");
        PrefsHelper.saveFarmerFilterQuery(this, null);
        try {
            TransactionBuilder transactionBuilder = new TransactionBuilder(this, getCurrentUser());
            transactionBuilder.transactionName = getString(R.string.log_out_tran);
            transactionBuilder.location = getCurrentLocation();
            transactionBuilder.buildTransaction();

            new FarmerRepositoryImpl(this).refreshData();
            PrefsHelper.cancelAlarm(getApp(), AlarmForSyncService.class);
            PrefsHelper.cancelAlarm(getApp(), AlarmReceiver.class);

            clearFilterSelectionData(ReceiveHarvestFilter.class.getName());
            clearFilterSelectionData(FilterFarmerAndPlotListToAddHarvest.class.getName());
            clearFilterSelectionData(FarmerFilterActivity.class.getName());

            finish();
            redirectToLoginScreen();
            stopSyncService();
            if (isToDelete) {
                showToast(getString(R.string.msg_authenticationFailed));
            }
        } catch (java.sql.SQLException e) {
            showToast(getString(R.string.unabletologout));
        }
    }

    /**
     * get local class name for clear filter
     *
     * @param name fully qualified class name
     * @return class name without the application package
     */
    public String getLocalClassName(String name) {
        // Removes the app's package prefix only when a dot follows it. With package a.b, the name
        // a.b.c.D becomes c.D, while a.bc.D and a.b itself are returned unchanged.
        String pkg = getPackageName();
        int pkgLen = pkg.length();
        if (!name.startsWith(pkg) || name.length() <= pkgLen
                || name.charAt(pkgLen) != '.') {
            return name;
        }
        return name.substring(pkgLen + 1);
    }


    /**
     * Each screen's filter selection lives in a preferences file named after its local class name.
     * commit writes synchronously, so the filters are empty before logout moves on to sign-in.
     */
    private void clearFilterSelectionData(String className) {
        String localClassName = getLocalClassName(className);
        SharedPreferences sp = getSharedPreferences(localClassName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every finish path, including the home button and logout,
        // also hides the keyboard.
        hideSoftKeyboard();
    }

    public void stopSyncService() {
        if (mSyncIntent != null) {
            // The cancel flag is put on the same intent object that started the service, and then
            // stopService is called with it.
            mSyncIntent.putExtra("mCancleSyncTask", true);
            stopService(mSyncIntent);
        }
    }

    /**
     * Starts the sync service with the cancel flag false; it is not bound. The intent is kept so
     * that stopSyncService can stop the service later.
     */
    private void doBindService() {
        mSyncIntent = new Intent(BaseActivity.this, SyncService.class);
        mSyncIntent.putExtra("mCancleSyncTask", false);
        startService(mSyncIntent);
    }

    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(getCurrentFocus(), 1);
        }
    }

    /**
     * Whether an editor action or an enter key press is to be handled as a submit
     */
    public boolean checkKeyAction(int actionId, KeyEvent event) {
        // With a key event, a listed IME action or an Enter key-down counts as submit, but never
        // while Shift is held, so Shift+Enter returns false. Without an event, only the action id
        // is checked.
        if (event != null) {
            return (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    && !event.isShiftPressed();
        }
        return actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED;
    }

    public void hideSoftKeyboardForHistoryTab(final ViewPager viewPager) {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager's adapter must be a BaseViewPagerAdapter and each page an
                // ActivityCallback, otherwise the casts fail when a page is selected. Each
                // selected page receives this activity through onActivity.
                BaseViewPagerAdapter adapter =
                        (BaseViewPagerAdapter) viewPager.getAdapter();
                ActivityCallback fragment =
                        (ActivityCallback) adapter.getItem(position);
                fragment.onActivity(BaseActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The geo-tag spinner. Unlike showCancelableProgress, cancelling it keeps the activity open,
     * shows the capture error toast and clears the field so a later geoTag can show a new spinner.
     */
    public void showCancelableProgress1(String msg) {
        try {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(BaseActivity.this, R.style.ProgressDialogStyle);
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(msg);

                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        showToast(R.string.geo_tag_capture_error);
                        progressDialog = null;
                    }
                });
                if (!isFinishing()) {
                    progressDialog.show();
                }
            }
        } catch (RuntimeException rte) {
        }
    }

    /**
     * Strings shorter than two characters are returned unchanged. Only the first letter is
     * changed, so farm becomes Farm and mARK becomes MARK.
     */
    public String initCap(String str) {
        if (str == null || str.isEmpty() || str.length() < 2) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * farmerName must not be null because it is trimmed. With farmer name, detail P1 and crop
     * Wheat, the name view shows Name-P1; with an empty crop only Name is shown. detail is trimmed
     * only when a crop name is present.
     */
    public void setFarmerDetails(String farmerName, String cropName, String detail) {
        TextView farmerNameView = (AdvancedTextView) findViewById(R.id.tvFarmerName);
        TextView cropNameView = (AdvancedTextView) findViewById(R.id.tvCropName);
        if (farmerNameView != null) {
            farmerNameView.setVisibility(View.VISIBLE);
            String name = initCap(farmerName.trim());
            farmerNameView.setText(cropName != null && !cropName.isEmpty() ? name + "-" + detail.trim() : name);
            if (cropName != null) {
                cropNameView.setText(cropName.trim());
            }
        }
    }

    /**
     * Shows the farmer name with the crop details in the header, the sub variety is masked when asked for
     */
    public void setHeaderWithFarmerDetails(String farmerName, String cropName, String detail, String subVarietyName,
            boolean isSubVarietyMasked) {
        TextView headerView = (AdvancedTextView) findViewById(R.id.headerfarmernametv);
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
            String header = initCap(farmerName.trim());
            if (cropName != null && !cropName.isEmpty()) {
                if (isSubVarietyMasked) {
                    if (subVarietyName != null && !subVarietyName.isEmpty()) {
                        header = header + "-" + detail.trim() + " (" + cropName.trim() + " - "
                                + getString(R.string.farmer_crops_subvariety_masking) + ")";
                    } else {
                        header = header + "-" + detail.trim() + " (" + cropName.trim() + ")";
                    }
                } else if (subVarietyName != null && !subVarietyName.isEmpty()) {
                    header = header + "-" + detail.trim() + " (" + cropName.trim() + " - " + subVarietyName + ")";
                } else {
                    header = header + "-" + detail.trim() + " (" + cropName.trim() + ")";
                }
            }
            headerView.setText(header);
        }
    }

    /**
     * Same as setHeaderWithFarmerDetails with spaces around the separator
     */
    public void setHeaderWithFarmerDetailsWithSpace(String farmerName, String cropName, String detail,
            String subVarietyName, boolean isSubVarietyMasked) {
        // Builds the same header, for example Name - 7 (Rice - S), with a spaced separator after
        // the name.
        TextView headerView = (AdvancedTextView) findViewById(R.id.headerfarmernametv);
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
            String header = initCap(farmerName.trim());
            if (cropName != null && !cropName.isEmpty()) {
                if (isSubVarietyMasked) {
                    if (subVarietyName != null && !subVarietyName.isEmpty()) {
                        header = header + " - " + detail.trim() + " (" + cropName.trim() + " - "
                                + getString(R.string.farmer_crops_subvariety_masking) + ")";
                    } else {
                        header = header + " - " + detail.trim() + " (" + cropName.trim() + ")";
                    }
                } else if (subVarietyName != null && !subVarietyName.isEmpty()) {
                    header = header + " - " + detail.trim() + " (" + cropName.trim() + " - " + subVarietyName + ")";
                } else {
                    header = header + " - " + detail.trim() + " (" + cropName.trim() + ")";
                }
            }
            headerView.setText(header);
        }
    }

    /**
     * Returns the translated type name of the first active leaf-node GeoMaster row, or an empty
     * string when there is none.
     */
    public String getGeoNameHint() {
        DatabaseHelper helper = getHelper();
        LocalDataRepository<GeoMaster> repository = new LocalDataRepository<>(helper.appController);
        SelectQuery selectQuery = FormTextUtils.createItem(GeoMaster.class);
        QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
        try {
            queryBuilder.equalTo("LeafNode", 1);
            queryBuilder.equalTo("Active", 1);
            queryBuilder.and(queryBuilder, queryBuilder);
        } catch (IllegalAccessException e) {
        }
        GeoMaster geoMaster = (GeoMaster) repository.findFirst(GeoMaster.class, queryBuilder);
        return geoMaster != null && geoMaster.getGeoTypeNameTrn() != null ? geoMaster.getGeoTypeNameTrn() : "";
    }

    /**
     * Walks up the parent geo ids, with one database lookup per level, until it reaches a row at
     * level 3. For example, a level-5 row returns its grandparent.
     */
    public GeoMaster getStateGeoMaster(GeoMaster geoMaster) throws IOException, java.sql.SQLException {
        if (isStateLevelGeoMaster(geoMaster)) {
            return geoMaster;
        }
        return getStateGeoMaster(getHelper().getGeoMasterById(geoMaster.getParentGeoId()));
    }

    public boolean isStateLevelGeoMaster(GeoMaster geoMaster) {
        return (geoMaster.getGeoLevel() == 3);
    }

    /**
     * Hides the keyboard, adds any extras and starts the target screen for a result. Finishing
     * right after the start is optional.
     */
    public void startActivityForResult(Class<?> target, Bundle extras, int requestCode, boolean isFinish) {
        hideSoftKeyboard();
        Intent intent = new Intent(this, target);
        if (extras != null)
            intent.putExtras(extras);

        startActivityForResult(intent, requestCode);
        if (isFinish) {
            finish();
        }
    }

    /**
     * Builds the transaction first and then rejects a zero container id before anything is
     * committed. Replaced fragments go on the back stack, so back returns to the previous one.
     */
    public void replaceFragment(int container_id, Fragment frag, String tag, String backStackName) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (container_id == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }

        ft.replace(container_id, frag, tag);
        ft.addToBackStack(backStackName);

        ft.commit();
    }

    /**
     * Added fragments are kept off the back stack, so back does not remove them.
     */
    public void addFragment(int container_id, Fragment frag, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(container_id, frag, tag);
        ft.disallowAddToBackStack();
        ft.commit();
    }

    /**
     * The shared-element animation is used only on API 23 and above; older versions start the
     * screen without options.
     */
    public void startActivityWithTransition(Intent intent, View view, String sharedElement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, sharedElement);
            ContextCompat.startActivity(this, intent, options.toBundle());
        } else {
            ContextCompat.startActivity(this, intent, null);
        }
    }

    public void startActivityForResultWithTransition(Intent intent, int requestCode, View view, String sharedElement) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, sharedElement);
            ActivityCompat.startActivityForResult(this, intent, requestCode, options.toBundle());
        } else {
            ActivityCompat.startActivityForResult(this, intent, requestCode, null);
        }
    }

    public void redirectToLoginScreen() {
        Intent intent = new Intent(this, SignInActivity.class);
        startActivity(intent);
    }

    /**
     * The up arrow is switched off after setToolbar(String, boolean) has switched it on; the call
     * order decides the final state.
     */
    public void setToolbar(int title, String subtitle) {
        setToolbar(getString(title), false);
        if (subtitle != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Set the title and the subtitle of the action bar
     *
     * @param title
     * @param serviceTypeName
     * @param isLongSubTitle
     */
    public void setToolbar(int title, String serviceTypeName, boolean isLongSubTitle) {
        // Same as the overload above, except that the up arrow stays on.
        setToolbar(getString(title), false);
        if (serviceTypeName != null) {
            getSupportActionBar().setSubtitle(serviceTypeName);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * @param title        Sets the title in the toolbar.
     * @param subtitle     The subtitle to be displayed
     * @param isTranslucid Set this to true if translucid is to be set for extra large sub title
     */
    public void setToolbar(String title, String subtitle, boolean isTranslucid) {
        setToolbar(title, isTranslucid);
        if (subtitle != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * @param title        Sets the title in the toolbar. Sets ToolBar as the tool_bar coded in the XML.
     * @param isTranslucid Set this to true if translucid is to be set for extra large sub title
     */
    public void setToolbar(String title, boolean isTranslucid) {
        // The layout must contain the toolbar id that matches the flag, either the big-subtitle
        // toolbar or the standard one.
        if (isTranslucid) {
            toolbar = (Toolbar) findViewById(R.id.toolBarBigSubtitle);
        } else {
            toolbar = (Toolbar) findViewById(R.id.tool_bar);
        }
        setSupportActionBar(toolbar);
        setTitle(title);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void showFutureDateEntryNotification() {
        // Uses the toast helper field, which is first set in onCreate.
        toast.show(getString(R.string.date_modified_in_mobile) + " " + DateUtils.currentDateTime(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow works like back here: the keyboard is hidden and the
            // screen closes.
            case android.R.id.home:
                hideSoftKeyboard();
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both creator and modifier are the signed-in user from AppController, and both dates are the
     * same current date. A user must be signed in.
     */
    public BaseEntity setCreateDateAndLastModifiedDate(BaseEntity entity) {
        entity.setCreatedBy(getApp().getCurrentUser().getUserId());
        entity.setCreatedDate(DateUtils.formatCurrentDate(this));
        entity.setLastModifiedBy(getApp().getCurrentUser().getUserId());
        entity.setLastModifiedDate(DateUtils.formatCurrentDate(this));
        return entity;
    }

    /**
     * A device-model lookup row blocks Camera2 when its long code is the manufacturer code and its
     * short code equals Build.MANUFACTURER ignoring case, or when its long code is the model code
     * and its short code matches Build.MODEL the same way. Rows with an empty code are skipped,
     * and with no blocking row the result is true.
     */
    public boolean isSupportedForCamera2API() {
        List<LookupValues> modelNoLookup = getHelper().getLookupValuesByTable(getString(R.string.lookUpValues_tableName_deviceModelNumber));
        for (LookupValues values : modelNoLookup) {
            if (values.getLongCode() != null && !values.getLongCode().isEmpty() && values.getShortCode() != null && !values.getShortCode().isEmpty()) {
                if (values.getLongCode().equals(getString(R.string.lookUpValues_longCode_manufacturer))
                        && Build.MANUFACTURER.equalsIgnoreCase(values.getShortCode()))
                    return false;

                if (values.getLongCode().equals(getString(R.string.lookUpValues_longCode_model))
                        && Build.MODEL.equalsIgnoreCase(values.getShortCode()))
                    return false;

            }
        }
        return true;
    }

    /**
     * Registers this activity as the dialog listener, so the confirmation leads to
     * onPositiveButtonClicked and clearData.
     */
    public void openComfirmationDialog() {
        NoticeBoard mNoticeBoard = new NoticeBoard();
        Bundle bundle = new Bundle();
        bundle.putString("title", "NOTICE");
        bundle.putString("message", "You are on the UnSupported Version. Please clear the data");
        bundle.putString("confirmationMessage", "Hereby, I confirm to clear data!");
        bundle.putString("positivBTNText", "OK");
        bundle.putString("negativeBTNText", "");
        mNoticeBoard.setArguments(bundle);
        mNoticeBoard.setDialogListener(this);
        mNoticeBoard.show(getSupportFragmentManager(), "dialog");
    }

    public void setIsContinuousTrackingRequired(boolean isContinuousTrackingRequired) {
        this.isContinuousTrackingRequired = isContinuousTrackingRequired;
    }

    public void resetFarmerOverviewSummary() {
        PrefsHelper.saveFarmerSummary(this, (FarmerSummaryData) null);
    }

    /**
     * True only when a SyncService instance is running and was started rather than only bound.
     */
    public boolean isSyncing() {
        String serviceName = SyncService.class.getName();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceName.equals(service.service.getClassName()) && service.started) {
                return true;
            }
        }
        return false;
    }

    public void onContentUpdate() {
        // implement this function in subclasses
    }

    @Override
    public Object doInBackground(String param) {
        return null;
    }

    @Override
    public void onPostExecute(String param, Object result) {
        //Override to implement onPostExecute logic.
    }

    @Override
    public void onPreExecute(String arg) {
        //Override to any preExecute logic.
    }


    /**
     * Without network the listener gets the not-working message at once. Otherwise the service
     * starts, onSyncStarted fires, the progress listener is registered once per activity and the
     * alarm and worker schedules are refreshed.
     */
    public void doSync(final ISyncListener syncListener) {
        if (new ApiClient(this).isNetworkAvailable()) {
            doBindService();
            syncListener.onSyncStarted();
            if (mServiceUpdateUIListener == null) {
                // Created on the calling thread, normally the UI thread, so service progress is
                // posted back to that thread before any view or toast work.
                final Handler handler = new Handler();
                SyncService.updateUIListener = mServiceUpdateUIListener = new ProgressListener() {
                    @Override
                    public void updateUI(final ProgressEntity progress) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String message = progress.getMessage();
                                // Empty messages are dropped without changing previousSyncMessage.
                                if (message.isEmpty()) {
                                    return;
                                }
                                // A message containing LOGOUT ends the session with the
                                // authentication-failed toast.
                                if (message.contains("LOGOUT")) {
                                    showToast(R.string.msg_authenticationFailed);
                                    logout(true);
                                    return;
                                }
                                // Image sync finished right after the data sync: report the final state
                                if (previousSyncMessage.equals(getString(R.string.datasynccompletedimageinprog))
                                        && message.equals(getString(R.string.imagesynccompleted))) {
                                    updateSyncCompleteMessage(syncListener);
                                    previousSyncMessage = message;
                                } else {
                                    syncListener.updateSyncStatus(message);
                                    previousSyncMessage = message;
                                }
                                // Failure messages end the sync through onSyncFailed, and the
                                // message history is reset so the image-completion check starts
                                // over on the next run.
                                if (message.contains(getString(R.string.internetNotWorking))
                                        || message.contains(getString(R.string.configdatamissing))
                                        || message.contains(getString(R.string.info_masterDataTryAgain))) {
                                    syncListener.onSyncFailed(message);
                                    previousSyncMessage = "";
                                } else if (message.contains(getString(R.string.dataimagesyncompleted))
                                        || message.contains(getString(R.string.datasynccompletedimageinprog))) {
                                    updateSyncCompleteMessage(syncListener);
                                    previousSyncMessage = "";
                                }
                            }
                        });
                    }
                };
            }
            initSyncAlarm();
        } else {
            syncListener.onSyncFailed(getString(R.string.internetNotWorking));
            showToast(R.string.internetNotWorking);
        }
    }

    /**
     * Checks the sync tables in order and stops at the first one that is not synced. Unpushed
     * files are checked only when every table is synced, so at most one problem is recorded.
     * Pending files give the image-not-completed message, an unsynced table gives the sync-failed
     * message, and otherwise the full completion message is reported.
     */
    private void updateSyncCompleteMessage(ISyncListener syncListener) {
        String syncCompleteMessage = getString(R.string.dataimagesyncompleted);
        SyncStatusChecker syncStatusChecker = new SyncStatusChecker();
        DatabaseHelper localDataBase = syncStatusChecker.dbHelper = getHelper();
        Bundle bundle = new Bundle();

        //check for the tableName which need to sync
        boolean isTableSynced = true;
        for (String tableName : syncStatusChecker.getSyncTableNames()) {
            isTableSynced = syncStatusChecker.isTableSynced(tableName, localDataBase.openDatabase());
            if (!isTableSynced) {
                bundle.putString("data", tableName);
                break;
            }
        }
        if (isTableSynced
                && (syncStatusChecker.hasUnpushedFilesOfTypes(syncStatusChecker.getFileTableTypes(this), syncStatusChecker.dbHelper.openDatabase())
                || syncStatusChecker.hasUnpushedCropActivityFiles(this)
                || syncStatusChecker.hasUnpushedSurveyFiles(this)
                || syncStatusChecker.hasUnpushedUserSurveyFiles(this))) {
            bundle.putBoolean("image", true);
        }

        if (!bundle.isEmpty()) {
            if (bundle.getBoolean("image")) {
                syncCompleteMessage = getString(R.string.imagesyncnotcompleted);
            } else if (bundle.getString("data") != null) {
                syncCompleteMessage = getString(R.string.lbl_syncFailed);
            }
        }

        syncListener.onSyncStopped(syncCompleteMessage);
    }

    /**
     * The backup alarm is changed only when the saved interval differs from the user's. For
     * example, a saved 0 and a user interval of 30 with backups on sets a repeating wake-up alarm
     * every 60000 × 30 = 1,800,000 ms starting now, then saves 30. With backups off or an interval
     * of 0, the alarm is cancelled and the interval saved.
     */
    private void initSyncAlarm() {
        SharedPreferences sf = getSharedPreferences("LanteRelPrefrence", Context.MODE_PRIVATE);
        int lastInterval = sf.getInt("dBBackupIntervalInMins", 0);
        if (getCurrentUser() != null && lastInterval != getCurrentUser().getDbBackupInterval()) {
            if (getCurrentUser().isDbBackupFlag() && getCurrentUser().getDbBackupInterval() != 0) {
                Context context = getApp();
                int dbBackupInterval = getCurrentUser().getDbBackupInterval();
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                        .setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60000 * dbBackupInterval, broadcast);
                PrefsHelper.saveBackupIntervalMins(context, dbBackupInterval);
            } else {
                PrefsHelper.cancelAlarm(getApp(), AlarmReceiver.class);
                PrefsHelper.saveBackupIntervalMins(getApp(), getCurrentUser().getDbBackupInterval());
            }
        }
        // A sync cycle of -1 hours removes the periodic worker, and any other value is converted
        // from hours, so 6 becomes 21,600,000 ms. Without a user or a cycle, the mobile-config
        // sync interval lookup value is used, parsed directly as milliseconds.
        Users user = getHelper().getUser(PrefsHelper.getLoggedInUserId(this));
        if (user != null && user.getSyncCycleInHours() != null) {
            if (user.getSyncCycleInHours() == -1) {
                cancelSyncWorker();
            } else {
                initSyncWorker(TimeUnit.HOURS.toMillis(user.getSyncCycleInHours()));
            }
        } else {
            LookupValues lookupValues = getHelper().getLookupValue(getString(R.string.lookUpValues_longCode_syncInterval), getString(R.string.mobile_config));
            if (lookupValues != null) {
                initSyncWorker(Long.valueOf(lookupValues.getValues()));
            }
        }
    }

    /**
     * The work is unique by name with KEEP, so an already scheduled worker keeps its first
     * interval and a new value applies only after cancelSyncWorker. It runs only on a connected
     * network, and WorkManager raises any interval below its fifteen-minute minimum.
     */
    private void initSyncWorker(long millis) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest
                        .Builder(PeriodicSyncWorker.class, millis, TimeUnit.MILLISECONDS)
                        .addTag("PeriodicSyncWorker")
                        .setConstraints(constraints)
                        .build();

        WorkManager.getInstance(this).enqueueUniquePeriodicWork("PeriodicSyncWorker",
                ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
    }

    /**
     * Cancels the tagged worker, then every other WorkManager job of the app, then removes
     * finished work records.
     */
    private void cancelSyncWorker() {
        WorkManager.getInstance(this).cancelAllWorkByTag("PeriodicSyncWorker");
        WorkManager.getInstance(this).cancelAllWork();
        WorkManager.getInstance(this).pruneWork();
    }

    /**
     * Plays remote commands received from firebase remote config
     */
    private void executeRemoteCommands() {
        // Runs only for a signed-in user. A new helper replaces the static instance on every
        // resume and shares the Firebase Remote Config singleton.
        if (getCurrentUser() == null) return;

        // Set up the remote config helper and fetch the remote config.
        RemoteConfigHelper configHelper = new RemoteConfigHelper();
        RemoteConfigHelper.instance = configHelper;
        configHelper.developerModeEnabled = false;
        if (configHelper.remoteConfig == null) {
            configHelper.remoteConfig = FirebaseRemoteConfig.getInstance();
        }
        configHelper.remoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(configHelper.developerModeEnabled)
                .build());
        RemoteConfigHelper fetchHelper = RemoteConfigHelper.instance;
        // Fetched values are cached for four hours unless developer mode is enabled
        long cacheExpiration = fetchHelper.remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0L : 14400L;
        // The fetch completes asynchronously, so the strings read below come from the config
        // active before this fetch.
        fetchHelper.remoteConfig.fetch(cacheExpiration).addOnCompleteListener(new RemoteConfigFetchListener(fetchHelper));
        RemoteConfigHelper remoteConfigHelper = RemoteConfigHelper.instance;
        RemoteConfigProvider.remoteConfigHelper = remoteConfigHelper;

        // Get remote config.
        Company company = Company.getCompanyDetails(this);
        // A company with a non-empty name is required before any remote value is compared.
        if (company == null || company.getCompanyName() == null || company.getCompanyName().isEmpty()) return;

        int userId = getCurrentUser().getUserId();
        int companyId = company.getCompanyId();
        String companyName = company.getCompanyName();

        String targetUserIds = remoteConfigHelper.remoteConfig.getString("android_smartfarm_sql_query_users");
        String targetCompaniesStr = remoteConfigHelper.remoteConfig.getString("android_smartfarm_sql_query_company_details");
        String remoteSql = "";

        // Both target settings must be present. The company setting is a JSON object with
        // companyName and companyId, and both must match the current company with an id above 0.
        if (targetUserIds == null || targetUserIds.isEmpty() ||
                targetCompaniesStr == null || targetCompaniesStr.isEmpty())
            return;

        // Check if current company is among the targeted companies
        boolean isTargetCompany = false;
        try {
            JSONObject targetCompany = new JSONObject(targetCompaniesStr);
            String fetchedCompanyName = targetCompany.getString("companyName");
            int fetchedCompanyId = targetCompany.getInt("companyId");
            boolean isTargetCompany1 = fetchedCompanyId > 0 &&
                    fetchedCompanyName != null && !fetchedCompanyName.isEmpty() &&
                    fetchedCompanyId == companyId &&
                    fetchedCompanyName.equals(companyName);
            isTargetCompany = isTargetCompany1;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isTargetCompany) {
            // Check if SQL Command is targeted to current userId among targeted users

            List<String> targetUserList = Arrays.asList(targetUserIds.split(","));
            // The user list is split on commas with no trimming. For user id 45, the list 12,45
            // matches, but 12, 45 does not, because the second entry is " 45".
            if (targetUserList.contains(String.valueOf(userId))) {
                // Get the sql command.
                remoteSql = remoteConfigHelper.remoteConfig.getString("android_smartfarm_sql_query");
            }
        }

        // Validating remote command
        if (remoteSql == null || remoteSql.isEmpty()) return;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The last batch applied on this device is stored, so an identical batch is skipped on
        // later resumes.
        String remoteSqlCommandRunOnDevice = prefs.getString("remoteSqlCommand", "");

        if (remoteSql.equals(remoteSqlCommandRunOnDevice)) return;

        // The statements split on semicolons run in order inside one transaction. The batch is
        // saved as applied only after every statement succeeds. On a SQLException it is logged,
        // rolled back and not saved, so the same batch runs again on the next resume.
        getHelper().openDatabase().beginTransaction();
        try {
            String[] sqlQueries = remoteSql.split(";");
            for (String query : sqlQueries) {
                getHelper().openDatabase().execSQL(query);
            }
            getHelper().openDatabase().setTransactionSuccessful();

            // Store this remote command into shared prefs
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("remoteSqlCommand", remoteSql);
            editor.apply();
        } catch (SQLException e) {
            Log.e(TAG, "Remote SQL batch failed", e);
        } finally {
            // Without setTransactionSuccessful, every statement of the batch is rolled back.
            getHelper().openDatabase().endTransaction();
        }
    }

    /**
     * Notified after the negative button of the geo-tag alert has dismissed it.
     */
    public interface GeoTagAlertListener {
        void dialogClosed();
    }
}
