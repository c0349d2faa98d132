/*
 * Maintenance actions, most of which end by killing and relaunching the process at the sign-in
 * screen. State passes between runs through default SharedPreferences: addReassignedFarmerIds and
 * deactivateUser store flags and then restart. syncFarmerReassignments later backs up and uploads
 * the databases, then acts on those flags by wiping app data or running a FarmerSyncTask for the
 * stored farmer ids. SyncState.syncInProgress keeps this backup from overlapping another sync.
 */
package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.ExtendedQuery;
import com.lanterel.smartfarm.modules.signin.SignInActivity;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.network.ApiClient;
import app.repository.ApkUpdater;
import app.repository.BackupManager;
import app.sync.FarmerSyncTask;
import app.sync.SyncDeleteBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AppMaintenance {

    /**
     * Posts to the main looper so the toast and activity start run on the UI thread. The context
     * must be the AppController, since it is cast to reach the database helper. With no APK
     * download path lookup value, the app restarts instead.
     */
    public static void redirectToStore(Context mActivity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (((AppController) mActivity).getDatabaseHelper().findLookupValues(mActivity.getString(R.string.lookUpValues_apkDownloadPath), mActivity.getString(R.string.mobile_config)) != null) {
                Toast.makeText(mActivity, mActivity.getString(R.string.msg_redirectingToPlayStore), Toast.LENGTH_SHORT).show();
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception anfe) {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mActivity.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } else {
                restartApp(mActivity.getApplicationContext());
            }
        });
    }

    /**
     * Runs the backup upload on a background thread, then applies a pending deactivation or farmer
     * reassignment on the main thread; onPostExecute runs even when the backup was skipped.
     */
    public static void syncFarmerReassignments(Context ctx) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                ApiClient apiClient = new ApiClient(ctx);
                // The flag is claimed here and released on both the success and failure paths. The
                // upload happens only if the network is still available after the local backups.
                if (apiClient.isNetworkAvailable() && !SyncState.syncInProgress) {
                    SyncState.syncInProgress = true;
                    final BackupManager backupManager = new BackupManager(ctx);
                    try {
                        backupManager.clearBackupFolder();
                        backupManager.backupDatabase();
                        backupManager.backupExternalDatabase();
                        if (apiClient.isNetworkAvailable()) backupManager.uploadBackups();
                        SyncState.syncInProgress = false;
                    } catch (Exception ex) {
                        Log.e("AppMaintenance", "Database backup or upload failed", ex);
                        SyncState.syncInProgress = false;
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void nothing) {
                super.onPostExecute(nothing);
                // clearAppData ends in restartApp, which exits the process, so a deactivated user
                // never reaches the reassignment branch.
                if (PrefsHelper.isUserDeactivated(ctx))
                    clearAppData(ctx);
                if (PrefsHelper.isFarmerReassigned(ctx)) {
                    String reAssignedFarmerIds = PreferenceManager.getDefaultSharedPreferences(ctx).getString("ReAssignedFarmerIds", "");
                    if (reAssignedFarmerIds != null && !reAssignedFarmerIds.isEmpty()) {
                        List<Long> farmerIds = new ArrayList<>();
                        // The stored list is comma separated, so "12,7" becomes ids 12 and 7.
                        for (String id : Arrays.asList(reAssignedFarmerIds.split(",")))
                            farmerIds.add(Long.parseLong(id));
                        SyncDeleteBuilder syncDeleteBuilder = new SyncDeleteBuilder(ctx);
                        FarmerSyncTask farmerSyncTask = new FarmerSyncTask(syncDeleteBuilder, farmerIds);
                        // The task is only started here; the flag and id list below are cleared
                        // without waiting for it to finish.
                        farmerSyncTask.execute();

                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
                        editor.putBoolean("FarmerReAssigned", false);
                        editor.commit();

                        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
                        editor2.putString("ReAssignedFarmerIds", "");
                        editor2.commit();
                    }
                }
            }
        }.execute();
    }

    /**
     * commit writes synchronously, so the flag reaches disk before restartApp ends the process.
     */
    public static void deactivateUser(Context mActivity) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(mActivity).edit();
        editor.putBoolean("DeactivateUser", true);
        editor.commit();
        restartApp(mActivity.getApplicationContext());
    }

    /**
     * Empties both databases and deletes every entry in the app's data directory except lib; that
     * directory is found as the parent of the cache directory. It then resets the deactivation
     * flag and restarts.
     */
    public static void clearAppData(Context ctx) {
        AppController controller = (AppController) ctx.getApplicationContext();
        ApkUpdater apkUpdater = new ApkUpdater(ctx, controller);
        // Clear the databases and the app's data folder
        DatabaseHelper.clearDatabase();
        DatabaseHelper.clearExternalDatabase();
        //Start Clear data
        File cacheDir = apkUpdater.context.getCacheDir();
        File appDir = new File(cacheDir.getParent());
        if (appDir.exists()) {
            for (String fileName : appDir.list()) {
                // keep the native libraries
                if (!fileName.equals("lib")) {
                    ApkUpdater.deleteRecursive(new File(appDir, fileName));
                    Log.i("TAG", "File /data/data/APP_PACKAGE/" + fileName + " DELETED");
                }
            }
        }
        //End Clear data
        if (PrefsHelper.isUserDeactivated(ctx)) {
            Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            editor.putBoolean("DeactivateUser", false);
            editor.commit();
        }
        restartApp(ctx.getApplicationContext());
    }

    /**
     * Schedules SignInActivity about 100 ms ahead with AlarmManager and then exits the process, so
     * the alarm starts a fresh process and this call never returns. CLEAR_TASK leaves sign-in as
     * the only activity in its task, and FLAG_CANCEL_CURRENT replaces an earlier pending intent
     * with the same request code.
     */
    public static void restartApp(Context ctx) {
        Intent intent = new Intent(ctx, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Stores one ExtendedQuery only when "query", "type" and "queryName" are all present;
     * otherwise nothing happens. Their values must be Strings or the casts throw.
     */
    public static void sendExtendedQuery(Context ctx, Map<String, Object> rawData) {
        if (rawData.get("query") != null && rawData.get("type") != null && rawData.get("queryName") != null) {
            ExtendedQuery extendedQuery = new ExtendedQuery();
            extendedQuery.setType((String) rawData.get("type"));
            extendedQuery.setName((String) rawData.get("queryName"));
            extendedQuery.setQuery((String) rawData.get("query"));
            List<ExtendedQuery> queries = new ArrayList<>();
            queries.add(extendedQuery);
            LocalDataRepository<ExtendedQuery> extendedQueryLocalDataRepository = new LocalDataRepository<>(ctx);
            extendedQueryLocalDataRepository.saveAll(ExtendedQuery.class, queries);
            extendedQuery.getQuery();
        }
    }

    /**
     * New ids go in front of those already stored, so existing "5,6" plus "9" becomes "9,5,6", and
     * duplicates are kept. Both the flag and the list are committed before the restart ends the
     * process.
     */
    public static void addReassignedFarmerIds(Context ctx, String reAssignedFarmerIds) {
        String existingReAssignedFarmerIds = PreferenceManager.getDefaultSharedPreferences(ctx).getString("ReAssignedFarmerIds", "");
        String newReAssignedFarmerIds = (existingReAssignedFarmerIds == null || existingReAssignedFarmerIds.isEmpty()) ? reAssignedFarmerIds : String.format("%s,%s", reAssignedFarmerIds, existingReAssignedFarmerIds);
        Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putBoolean("FarmerReAssigned", true);
        editor.commit();
        Editor editor1 = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor1.putString("ReAssignedFarmerIds", newReAssignedFarmerIds);
        editor1.commit();
        restartApp(ctx.getApplicationContext());
    }

    public static void doNothing() {}
}
