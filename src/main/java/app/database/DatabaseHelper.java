package app.database;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.EntityCollection;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;
import com.lanterel.smartfarm.core.utils.TableUtil;

import java.io.File;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Opens the app's database (the main one, or with getInstanceWithFlag the external one at
 * EncryptedDatabaseHelper.getExternalDbPath()), creates one table per class in EntityCollection, and
 * runs the reads and writes the screens, sync and mappers ask for.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Lanterel_Smartfarm.db";
    public static final int DATABASE_VERSION = 1;
    /** The cipher key is not known: an empty key leaves the file unencrypted. */
    static final String DATABASE_KEY = "";

    public static DatabaseHelper instance;
    public static DatabaseHelper externalInstance;
    /** Kept for the static calls that close and delete the files. */
    private static AppController application;

    // The callers reach the application under several names; all hold the same AppController.
    public final AppController appController, app, appContext, context, connectionSource, dataSource;
    // database is the open main or external database; database2 is the same handle.
    public SQLiteDatabase database, database2;

    public DatabaseHelper(AppController appController, String name) {
        super(appController, name, null, DATABASE_VERSION);
        this.appController = this.app = this.appContext = this.context = this.connectionSource = this.dataSource = appController;
        application = appController;
        database = database2 = getWritableDatabase(DATABASE_KEY);
    }

    public static synchronized DatabaseHelper getInstance(AppController appController) {
        if (instance == null) {
            instance = new DatabaseHelper(appController, DATABASE_NAME);
        }
        return instance;
    }

    /** The helper of the external database, which sync fills and pushes, then deletes. */
    public static synchronized DatabaseHelper getInstanceWithFlag(AppController appController) {
        if (externalInstance == null) {
            new File(EncryptedDatabaseHelper.getExternalDbPath()).getParentFile().mkdirs();
            externalInstance = new DatabaseHelper(appController, EncryptedDatabaseHelper.getExternalDbPath());
        }
        return externalInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createSchema(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createSchema(db);
    }

    /** Creates each entity's table, or rebuilds it when its stored script differs from the model. */
    public void createSchema(SQLiteDatabase db) {
        for (Class<?> entityClass : EntityCollection.getEntityCollection()) {
            TableUtil.restructureTable(db, entityClass);
        }
    }

    /** The open database, reopened if it was closed. */
    public synchronized SQLiteDatabase openDatabase() {
        if (database == null || !database.isOpen()) {
            database = database2 = getWritableDatabase(DATABASE_KEY);
        }
        return database;
    }

    /** The external database, with its tables brought up to the models (it may be a new file). */
    public synchronized SQLiteDatabase openDatabaseWithSetup() {
        if (database == null || !database.isOpen()) {
            openDatabase();
            createSchema(database);
        }
        return database;
    }

    public SQLiteDatabase getDatabase() {
        return openDatabase();
    }

    public SQLiteDatabase getExternalDatabase() {
        return openDatabaseWithSetup();
    }

    @Override
    public synchronized void close() {
        super.close();
        database = database2 = null;
    }

    public static synchronized void closeInstance() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    public static synchronized boolean isDatabasePresent(android.content.Context context) {
        return context.getDatabasePath(DATABASE_NAME).exists();
    }

    public static synchronized void deleteDatabase() {
        if (application != null) {
            application.deleteDatabase(DATABASE_NAME);
        }
    }

    /** Closes and deletes the main database. */
    public static synchronized void clearDatabase() {
        closeInstance();
        deleteDatabase();
    }

    /** Closes and deletes the external database file. */
    public static synchronized void clearExternalDatabase() {
        if (externalInstance != null) {
            externalInstance.close();
            externalInstance = null;
        }
        new File(EncryptedDatabaseHelper.getExternalDbPath()).delete();
    }
}
