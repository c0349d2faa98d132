package app.farm.core.data.db;

import android.content.Context;

import com.lanterel.smartfarm.application.AppController;

import app.database.DatabaseHelper;

/**
 * Opens the databases and brings their tables up to the annotated models.
 */
public class DatabaseSetup {

    /** The main database: opened (created on first use) and every entity table created or rebuilt. */
    public static void createDatabase(Context context) {
        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) context.getApplicationContext());
        helper.createSchema(helper.openDatabase());
    }

    /** The external database: reopened at its file, with any missing table created. */
    public static void openExistingDatabase(Context context) {
        DatabaseHelper.getInstanceWithFlag((AppController) context.getApplicationContext()).openDatabaseWithSetup();
    }
}
