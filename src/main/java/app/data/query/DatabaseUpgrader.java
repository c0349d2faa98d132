/*
 * Backs up the internal database to a password-protected zip on external storage, then drops every
 * entity table and rebuilds the schema. The backup and the drop run in separate try blocks that
 * swallow their exceptions, so a failed backup does not stop the drop. Only a drop loop that
 * finishes without throwing leads to createSchema and to the "IsDbUpgradeDone" preference being
 * set.
 */
package app.data.query;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.EntityCollection;
import com.lanterel.smartfarm.core.utils.TableUtil;

import app.database.DatabaseHelper;
import app.farmer.form.FormTextUtils;
import app.util.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatabaseUpgrader {

    public static void upgradeDatabase(DatabaseHelper dbhelper) {

        // The second-resolution timestamp gives backups made in different seconds different zip
        // names, so an earlier backup is not overwritten.
        String suffix = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String customName = FormTextUtils.concatTwoStrings("Agrosoft_", suffix);
        boolean isDbUpgraded = false;

        try {

            String envBackup = Environment.getExternalStorageDirectory() + dbhelper.appController.getString(R.string.backuppath);
            File fpath = new File(envBackup);

            // mkdirs also creates any missing parent folders, so the zip target directory exists
            // before zipping.
            if (!fpath.exists()) {
                fpath.mkdirs();
            }


            String path = dbhelper.appController.getString(R.string.internaldatabasepath);
            // Reads the zip password from the MobileConfig lookup row; only the first matching row
            // is used.
            String query = " SELECT [VALUES] FROM [LOOKUPVALUES] WHERE [SHORT_CODE] = 'ZipFilePassword' AND [TABLENAME] = 'MobileConfig'";
            Cursor cursor = dbhelper.openDatabase().rawQuery(query, null);

            String password = null;
            if (cursor.moveToNext()) {
                password = cursor.getString(0);
            }
            cursor.close();

            // This covers no row, a null value and an empty value alike.
            if (password == null || password.isEmpty())
                password = "ZIP_PASSWORD_PLACEHOLDER";

            AppUtils.zipFileWithPassword(path, Environment.getExternalStorageDirectory()
                    + dbhelper.appController.getString(R.string.backuppath) + customName + ".zip", password);

        } catch (Exception e) {
        }

        try {

            Class<?>[] colls = EntityCollection.getEntityCollection();

            for (Class<?> entityClass : colls) {

                // Tables are dropped through database2. If any drop throws, isDbUpgraded stays
                // false, so the schema is not recreated and the flag is not set.
                TableUtil.dropTableIfExists(dbhelper.database2, entityClass);
            }

            isDbUpgraded = true;
        } catch (Exception ex) {

        }

        if (isDbUpgraded) {

            // The schema is rebuilt on the handle returned by openDatabase, not on database2.
            dbhelper.createSchema(dbhelper.openDatabase());

            //Setting db upgrade update.
            boolean dbUpgraded = true;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(dbhelper.appController).edit();
            editor.putBoolean("IsDbUpgradeDone", dbUpgraded);
            // apply writes the flag asynchronously and does not report failure.
            editor.apply();
        }
    }
}
