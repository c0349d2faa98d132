/*
 * Checks the server for a newer app build, keeps a preference flag about the encrypted-database
 * update in step with the server, and downloads or hands off installation of the new APK.
 * checkForUpdate parses the running version, gets the server build from fetchLatestApkVersion and
 * compares both with thresholds stored in lookup values. It then calls markSqlCipherUpdated, warns
 * the user or calls downloadAndInstall. The SQL_CYPHER_UPDATE_STATUS preference is the state
 * shared between the check and markSqlCipherUpdated. Results reach the UI through a
 * HomeUpdateCallback, so progress listeners passed in must be of that type.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.dto.ApkVersionDTO;
import com.lanterel.smartfarm.core.entity.dto.SqlCipherUpdateDTO;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.core.services.SyncService;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.database.DatabaseHelper;
import app.network.ApiClient;
import app.sync.transaction.listener.SyncProgressCallback;
import app.ui.home.common.DownloadDialogShower;
import app.ui.home.common.HomeUpdateCallback;
import app.ui.home.common.ApkInstallRunnable;
import app.ui.home.common.UpdateDialogRunnable;
import app.util.NumberFormatUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

/**
 * Responsible for APK version checks, SqlCipher update management, and in-app APK download/install.
 */
public class ApkUpdater
{
    public ApiClient helper;
    public Context context;
    public AppController app;
    public Users user;
    /**
     * Must be set before downloadAndInstall reaches a critical download; if it is null there, that
     * method throws NullPointerException before any file is fetched.
     */
    public UpdateStateListener listener;

    public ApkUpdater(Context context, AppController app)
    {
        this.context = context;
        this.app = app;
        this.helper = new ApiClient(context);
        // The current user is captured once; the locale lookups in checkForUpdate use this
        // snapshot.
        this.user = app.getCurrentUser();
    }

    // =========================================================================
    // Local file helpers
    // =========================================================================

    public static boolean deleteRecursive(File fileOrDirectory)
    {
        // Directories are emptied depth-first before being deleted, since File.delete cannot
        // remove a non-empty directory. The first child that fails stops the walk and returns
        // false.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
        {
            for (String child : fileOrDirectory.list())
            {
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            }
        }
        // A null argument yields false; for a plain file this is a single delete.
        return fileOrDirectory != null && fileOrDirectory.delete();
    }

    // =========================================================================
    // Network helpers
    // =========================================================================

    public final boolean markSqlCipherUpdated()
    {
        // Calls putJson with an empty body. Only a successful response stores the preference flag,
        // so an offline or failed call leaves it unset for a later check.
        String url = context.getString(R.string.action_sqlCipherUpdate);
        if (helper.isNetworkAvailable())
        {
            HashMap<String, Object> hmJson = helper.putJson(url, "");
            if (helper.isSuccess(hmJson))
            {
                if (this.context != null)
                {
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                    final SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("SQL_CYPHER_UPDATE_STATUS", true);
                    editor.apply();
                }
                // Reports success from the server even when context is null and the flag could not
                // be stored.
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the server build only when its version is at least the running one; offline, an
     * unsuccessful or empty response, or an older build give null. The critical flag is cleared
     * when either bound is zero or the running version lies outside [min, max]. For example, with
     * min 8.0 and max 9.0, running 8.9 keeps the flag while running 7.5 clears it.
     */
    public final ApkVersionDTO fetchLatestApkVersion(float apkVersionCode)
    {
        // The endpoint from resources gets a fixed application name appended.
        String strUrl = context.getString(R.string.action_checkLatestApkVersionNew) + "SmartFarm";

        if (helper.isNetworkAvailable())
        {
            HashMap<String, Object> hmJson = helper.getTypedWithFlag(strUrl, ApkVersionDTO.class, false);

            if (helper.isSuccess(hmJson))
            {
                ApkVersionDTO apkVersionDTO = (ApkVersionDTO) helper.getResponse(hmJson);
                if (apkVersionDTO != null)
                {
                    // An equal version still returns the DTO, so the force flag in checkForUpdate
                    // decides whether to reinstall it.
                    if (apkVersionDTO.getVersionName() >= apkVersionCode)
                    {
                        if (apkVersionDTO.getMaxVersionName() == 0 || apkVersionDTO.getMinVersionName() == 0
                                || apkVersionCode < apkVersionDTO.getMinVersionName()
                                || apkVersionCode > apkVersionDTO.getMaxVersionName())
                        {
                            apkVersionDTO.setCritical(false);
                        }
                        return apkVersionDTO;
                    }
                    else
                    {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public final boolean isSqlCipherUpdateAvailable()
    {
        // True only when online and the server response says an update is available; any other
        // outcome gives false.
        String strUrl = context.getString(R.string.action_sqlCipherUpdate);
        if (helper.isNetworkAvailable())
        {
            HashMap<String, Object> hmJson = helper.getTypedWithFlag(strUrl, SqlCipherUpdateDTO.class, false);

            if (helper.isSuccess(hmJson))
            {
                SqlCipherUpdateDTO sqlCipherUpdateDTO = (SqlCipherUpdateDTO) helper.getResponse(hmJson);
                return sqlCipherUpdateDTO.getSqlCipherUpdateAvailble();
            }
        }
        return false;
    }

    // =========================================================================
    // Public API
    // =========================================================================

    public void checkForUpdate(SyncProgressCallback listener, boolean force)
    {
        // The whole check is skipped when no listener is given.
        if (listener != null)
        {
            try
            {
                // Only the text before the first underscore is parsed, so "8.9" gives 8.9f and a
                // suffix after "_" would be ignored.
                String versionName = "8.9".split("_")[0];
                float apkVersionCode = Float.parseFloat(versionName);

                ApkVersionDTO apkVersionDTO = fetchLatestApkVersion(apkVersionCode);

                // Both lookup values are read as doubles below, so a missing row or non-numeric
                // value throws and ends the check through the catch at the end.
                DatabaseHelper db = app.getDatabaseHelper();
                LookupValues versionLookupValue = db.findLookupValues(
                        context.getString(R.string.lookUpValues_shortCode_VersionName),
                        context.getString(R.string.lookUpValues_tableName_VersionName));
                LookupValues sqlCipherLookupValue = db.findLookupValues(
                        context.getString(R.string.lookUpValues_shortCode_UpdateSqlCipher),
                        context.getString(R.string.lookUpValues_tableName_sqlCipher));

                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                boolean isSqlCipherUpdateStatusUpdated = pref.getBoolean("SQL_CYPHER_UPDATE_STATUS", false);

                // The flag is stored once the running build is newer than the stored version
                // threshold and the database library version, parsed with the user's locale, has
                // reached its threshold. The context must be a SyncService for the locale call.
                if (!isSqlCipherUpdateStatusUpdated
                        && apkVersionCode > Double.valueOf(versionLookupValue.getValues())
                        && NumberFormatUtils.parseNumber("3.5.9",
                                ((SyncService) context).getUserLocale(user)).doubleValue()
                                >= Double.valueOf(sqlCipherLookupValue.getValues()))
                {
                    markSqlCipherUpdated();
                }

                if (apkVersionDTO != null)
                {
                    // Re-read because markSqlCipherUpdated may have just stored the flag.
                    isSqlCipherUpdateStatusUpdated = pref.getBoolean("SQL_CYPHER_UPDATE_STATUS", false);

                    // A newer server build while the library version is still below its threshold
                    // and the flag is unset means the database must change first. If the server
                    // also reports no database update, the user is told to reinstall instead of
                    // being offered the APK.
                    if (!isSqlCipherUpdateStatusUpdated
                            && apkVersionDTO.getVersionName() > Double.valueOf(versionLookupValue.getValues())
                            && NumberFormatUtils.parseNumber("3.5.9",
                                    ((SyncService) context).getUserLocale(user)).doubleValue()
                                    < Double.valueOf(sqlCipherLookupValue.getValues()))
                    {
                        if (!isSqlCipherUpdateAvailable())
                        {
                            // A Handler on the main looper lets the Toast run on the main thread
                            // whatever thread this method is on; the empty message delayed by 2000
                            // ms only triggers handleMessage.
                            new Handler(Looper.getMainLooper())
                            {
                                @Override
                                public void handleMessage(Message msg)
                                {
                                    if (context != null)
                                    {
                                        Toast.makeText(context.getApplicationContext(),
                                                "UnInstall the Application and ReInstall Again", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }.sendEmptyMessageDelayed(0, 2000);
                        }
                    }
                    else
                    {
                        // Without force only a strictly newer build is installed; with force the
                        // server build is installed even when it equals the running one.
                        if (!force)
                        {
                            if (apkVersionDTO.getVersionName() > apkVersionCode)
                                downloadAndInstall(apkVersionDTO, listener);
                        }
                        else
                        {
                            downloadAndInstall(apkVersionDTO, listener);
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                /* no-op */
            }
        }
    }

    /**
     * Opens the configured APK download path if one is set; otherwise downloads the APK when the
     * update is critical, or asks the listener to install the new APK.
     *
     * @param apkVersionDTO the version info from the API
     * @param listener      progress callback
     */
    public final void downloadAndInstall(ApkVersionDTO apkVersionDTO, SyncProgressCallback listener)
    {
        // A configured download path takes priority: the callback shows the update dialog pointing
        // at that lookup's long code, and nothing is downloaded here.
        LookupValues downloadPathLookupValues = app.getDatabaseHelper()
                .findLookupValues(context.getString(R.string.lookUpValues_apkDownloadPath),
                        context.getString(R.string.mobile_config));

        if (downloadPathLookupValues != null)
        {
            final String appUrl = downloadPathLookupValues.getLongCode();
            // A listener of any other type fails here with ClassCastException.
            HomeUpdateCallback callback = (HomeUpdateCallback) listener;
            callback.handler.post(new UpdateDialogRunnable(callback, appUrl));
        }
        else
        {
            // Critical updates are downloaded in this method; non-critical ones are handed to the
            // callback to install.
            if (apkVersionDTO.getCritical())
            {
                UpdateStateListener updateStateListener = this.listener;
                ApkUpdateTask updateTask = new ApkUpdateTask(ApkUpdater.this, apkVersionDTO);
                if (updateStateListener == null)
                {
                    throw new NullPointerException();
                }
                if (updateTask.apkVersionDTO.getCritical())
                {
                    // The download dialog goes to SyncService's static listener, which need not be
                    // the listener parameter that receives progress.
                    SyncProgressCallback syncCallback = SyncService.syncListener;
                    if (syncCallback != null)
                    {
                        HomeUpdateCallback callback = (HomeUpdateCallback) syncCallback;
                        callback.handler.post(new DownloadDialogShower(callback));
                    }
                }

                String apkFilePath = apkVersionDTO.getApkFilePath();
                String apkFileName = apkVersionDTO.getApkFileName();
                // The APK is saved under external storage in the configured install folder; mkdirs
                // leaves an existing folder untouched.
                String downloadFolderPath = Environment.getExternalStorageDirectory()
                        + context.getString(R.string.apkinstallsrc);
                String apkUrl = apkFilePath + apkFileName;
                File downloadFolder = new File(downloadFolderPath);
                downloadFolder.mkdirs();
                String destinationPath = downloadFolder + "/" + apkFileName;

                // Try-with-resources closes the file stream even when the connection or a read
                // throws.
                try (FileOutputStream outputStream = new FileOutputStream(destinationPath))
                {
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(
                            new URL(apkUrl).openConnection());
                    // Only the connect timeout is set, to thirty seconds; reads keep the
                    // connection's default.
                    connection.setConnectTimeout(30000);
                    try (InputStream inputStream = connection.getInputStream())
                    {
                        // Taken from the Content-Length header, which gives -1 when the server
                        // sends none.
                        long totalLength = connection.getContentLength();
                        long downloadedLength = 0L;
                        byte[] buffer = new byte[1024];
                        float totalSizeMb = ApiClient.roundValue(totalLength / 1024.0F / 1024.0F);
                        int read;
                        while ((read = inputStream.read(buffer)) > 0)
                        {
                            outputStream.write(buffer, 0, read);
                            downloadedLength += read;
                            // The product is formed in long arithmetic before dividing: 524288 of
                            // 2097152 bytes gives 100*524288/2097152 = 25.
                            long progress = (int) (100L * downloadedLength / totalLength);
                            float downloadedSizeMb = ApiClient.roundValue(downloadedLength / 1024.0F / 1024.0F);
                            if (listener != null)
                            {
                                HomeUpdateCallback callback = (HomeUpdateCallback) listener;
                                callback.onProgress(downloadedSizeMb, totalSizeMb, progress);
                            }
                        }
                        outputStream.flush();
                        outputStream.close();
                    }
                    if (listener != null)
                    {
                        String message = helper.context.getString(R.string.msg_apkDownloadCompleted);
                        HomeUpdateCallback callback = (HomeUpdateCallback) listener;
                        callback.handler.post(new ApkInstallRunnable(callback, message, null));
                    }
                    // Returning here skips the failure report below, so that report runs only
                    // after an exception.
                    return;
                }
                catch (Exception exception)
                {
                    /* download failed, reported below */
                }

                if (listener != null)
                {
                    String message = helper.context.getString(R.string.msg_apkDownloadFailed);
                    HomeUpdateCallback callback = (HomeUpdateCallback) listener;
                    callback.onError(message);
                }
            }
            else
            {
                HomeUpdateCallback callback = (HomeUpdateCallback) listener;
                // For a non-critical update, the callback receives the DTO with the
                // INSTALL_NEW_APK marker and decides how to install.
                callback.handler.post(new ApkInstallRunnable(callback, "INSTALL_NEW_APK", apkVersionDTO));
            }
        }
    }
}
