package app.database;

import android.os.Environment;

/**
 * Where the external (second) database lives: the file BackupManager zips as the external backup.
 */
public class EncryptedDatabaseHelper {
    public static String getExternalDbPath() {
        return Environment.getExternalStorageDirectory() + "/Lanterel_Smartfarm.db";
    }
}
