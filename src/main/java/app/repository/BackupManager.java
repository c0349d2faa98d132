/*
 * Makes password-protected zip copies of the internal and external databases in a backup folder on
 * external storage, empties that folder and uploads every file in it. The zip password comes from
 * a lookup value; when it is missing or empty no archive is written. File names join a prefix, the
 * company id, the current user's id and a yyyyMMdd_HHmmss stamp, so each run adds new files.
 * BackupTask calls clearBackupFolder, the two backups and then uploadBackups.
 */
package app.repository;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.LookupValues;

import app.database.DatabaseHelper;
import app.database.EncryptedDatabaseHelper;
import app.util.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Handles local DB backup and zipping, plus uploading backups to the server.
 */
public class BackupManager
{
    public Context context;
    public AppController app;

    public BackupManager(Context context)
    {
        this.context = context;
        this.app = (AppController) context.getApplicationContext();
    }

    /**
     * Does nothing without a current user. Any exception while zipping is logged and not rethrown,
     * so callers go on to the next step.
     */
    public void backupDatabase() throws ClassNotFoundException
    {
        String fileName = "";
        if(this.app.getCurrentUser() != null)
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
            String dateString = simpleDateFormat.format(new Date());

            fileName = "Lanterel_Smartfarm_" + app.getCompanyId() + "_" + app.getCurrentUser().getUserId() + "_" + dateString;
            try
            {
                File destinationFolder = new File(Environment.getExternalStorageDirectory() + context.getString(R.string.backuppath));
                if(!destinationFolder.exists())
                {
                    destinationFolder.mkdirs();
                }

                DatabaseHelper helper = app.getDatabaseHelper();
                // The source is the internal database path read from resources.
                String individualBackupSrcPath = helper.context.getString(R.string.internaldatabasepath);
                LookupValues lookupValues = helper.findLookupValues(
                        context.getString(R.string.lookUpValues_zip_file_password),
                        context.getString(R.string.mobile_config));

                // Only a non-empty password leads to zipping; otherwise this backup is skipped
                // with no log entry.
                if(lookupValues != null && lookupValues.getLongCode() != null && !lookupValues.getLongCode().equals(""))
                {
                    AppUtils.zipFileWithPassword(
                            individualBackupSrcPath,
                            Environment.getExternalStorageDirectory() + context.getString(R.string.backuppath) + fileName + ".zip",
                            lookupValues.getLongCode());
                }
            }
            catch(Exception exception)
            {
                String msg = "" + exception;
                Log.e("BackupManager", "Database backup failed: " + msg, exception);
            }
        }
    }

    /**
     * Runs only when the external database file exists and a current user is set, with the same
     * logging of failures as backupDatabase.
     */
    public void backupExternalDatabase() throws ClassNotFoundException
    {
        File externalDb = new File(EncryptedDatabaseHelper.getExternalDbPath());
        if(externalDb.exists())
        {
            String fileName;
            if(app.getCurrentUser() != null)
            {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                String dateString = simpleDateFormat.format(new Date());

                // The Ext part keeps these names apart from internal backups stamped in the same
                // second.
                fileName = "Lanterel_Smartfarm_Ext_" + app.getCompanyId() + "_" + app.getCurrentUser().getUserId() + "_" + dateString;
                try
                {
                    File destinationFolder = new File(Environment.getExternalStorageDirectory() + context.getString(R.string.backuppath));
                    if(!destinationFolder.exists())
                    {
                        destinationFolder.mkdirs();
                    }

                    DatabaseHelper helper = app.getDatabaseHelper();
                    String individualBackupSrcPath = Environment.getExternalStorageDirectory() + "/Lanterel_Smartfarm.db";
                    LookupValues lookupValues = helper.findLookupValues(
                            context.getString(R.string.lookUpValues_zip_file_password),
                            context.getString(R.string.mobile_config));

                    if(lookupValues != null && lookupValues.getLongCode() != null && !lookupValues.getLongCode().equals(""))
                    {
                        AppUtils.zipFileWithPassword(
                                individualBackupSrcPath,
                                Environment.getExternalStorageDirectory() + context.getString(R.string.backuppath) + fileName + ".zip",
                                lookupValues.getLongCode());
                    }
                }
                catch(Exception exception)
                {
                    String msg = "" + exception;
                    Log.e("BackupManager", "External database backup failed: " + msg, exception);
                }
            }
        }
    }

    public void clearBackupFolder()
    {
        // Deletes only the folder's direct entries; a subfolder that still holds files stays,
        // since File.delete cannot remove it. A missing folder makes listFiles return null and is
        // skipped.
        File dbFile = new File(Environment.getExternalStorageDirectory() + context.getString(R.string.backuppath));
        File[] files = dbFile.listFiles();
        if(files != null)
        {
            for(File file : files)
            {
                if(file != null)
                {
                    file.delete();
                }
            }
        }
    }

    public void uploadBackups()
    {
        // Each listed name is uploaded with a fresh ApiClient, and String.format fills the URL
        // template with a fixed category and the file name. A missing or unreadable folder returns
        // at once.
        final String srcPath = Environment.getExternalStorageDirectory() + context.getString(R.string.backuppath);
        final String strUrl = context.getString(R.string.transaction_fileUpload);

        String[] filesToUpload = new File(srcPath).list();
        if(filesToUpload == null)
        {
            return;
        }
        for(int i = 0, l = filesToUpload.length; i < l; i++)
        {
            app.network.ApiClient helper = new app.network.ApiClient(context);
            helper.uploadFile(String.format(strUrl, "MOBILEDBBACKUPSMARTFARM", filesToUpload[i]), srcPath, filesToUpload[i]);
        }
    }
}
