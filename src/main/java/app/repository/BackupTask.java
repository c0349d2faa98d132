/*
 * Runs the BackupManager steps off the main thread: it empties the backup folder, zips both
 * databases, then uploads if online. Any exception is logged and makes the result false.
 */
package app.repository;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Background backup task that clears old backups, zips the databases and uploads them if online.
 */
public class BackupTask extends AsyncTask<String, Integer, Boolean>
{
    public Context context;
    public static String TAG = BackupTask.class.getName();

    public BackupTask(Context context)
    {
        this.context = context;
    }

    @Override
    public Boolean doInBackground(String... strings)
    {
        BackupManager backupManager = new BackupManager(this.context);

        try
        {
            backupManager.clearBackupFolder();
            backupManager.backupDatabase();
            backupManager.backupExternalDatabase();
            app.network.ApiClient helper = new app.network.ApiClient(this.context);
            if (helper.isNetworkAvailable())
            {
                backupManager.uploadBackups();
            }
            // True even when offline and nothing was uploaded.
            return true;
        }
        catch (Exception exception)
        {
            String msg = "" + exception;
            Log.e(TAG, msg, exception);
            return false;
        }
    }
}
