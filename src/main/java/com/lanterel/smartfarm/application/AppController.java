package com.lanterel.smartfarm.application;

import android.content.Context;

import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.modules.base.QueryContainer;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.util.PrefsHelper;
import app.wave.ErrorActivityHelper;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Holds the database helpers and caches the logged-in user and company ID in memory for the life
 * of the process.
 */
public class AppController extends MultiDexApplication {
    public DatabaseHelper databaseHelper;
    public DatabaseHelper externalDatabaseHelper;
    public Users currentUser = null;
    public int companyId;

    /**
     * <p>
     * This will make an initial, synchronous database read to get the company ID,
     * but then will store it in memory and not hit the database again from here on.
     * </p>
     *
     * @return Currently logged-in users' company's ID
     */
    public int getCompanyId() {
        // Zero means not loaded yet. If no company row exists, it stays 0 and every call reads the
        // database again.
        if (companyId == 0) { // First time calling it, fetch from DB
            Company companyDetails = Company.getCompanyDetails(this);
            if (companyDetails != null) {
                companyId = companyDetails.getCompanyId();
            }
        }

        return companyId;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    public DatabaseHelper getDatabaseHelper() {
        // Created on first use and reused until onTerminate clears it.
        if (databaseHelper == null) {
            databaseHelper = DatabaseHelper.getInstance(this);
        }

        return databaseHelper;
    }

    public DatabaseHelper getExternalDatabaseHelper() {
        if (externalDatabaseHelper == null) {
            // Cached separately from databaseHelper, since it comes from getInstanceWithFlag
            // rather than getInstance.
            externalDatabaseHelper = DatabaseHelper.getInstanceWithFlag(this);
        }
        return externalDatabaseHelper;
    }

    /**
     * <p>
     * This will make an initial, synchronous database read to get the user,
     * but then will store it in memory and not hit the database again from here on.
     * </p>
     *
     * @return currently logged-in user details
     */
    public Users getCurrentUser() {
        // If no matching user row exists, currentUser stays null and every call queries again.
        if (currentUser == null) { // First time calling it, fetch from DB
            loadCurrentUser();
        }

        return currentUser;
    }

    public void loadCurrentUser() {
        // A user ID of zero or below means nobody is logged in, so nothing is loaded and
        // currentUser keeps its value.
        int userId = PrefsHelper.getLoggedInUserId(this);

        if (userId > 0) {
            LocalDataRepository<Users> usersRepository = new LocalDataRepository<>(this);
            // userId is an int, so concatenating it can only add digits to the query.
            String query = "SELECT UserId , DbBackupFlag , DbBackupInterval , Email , FirstName , ForceApkUpdate , ForceClearData , LastName , PreferredLanguageCode , PreferredLocale , ServerDate , SyncStartDate , TimeZoneCode , TimeZoneName , UserImage , LoginName , UtcOffSet , TimeZoneMobile , GeoId , Active , LastModifiedBy , LastModifiedDate , CreatedBy , CreatedDate from Users WHERE UserId = "
                    + userId;
            List<Users> usersList = usersRepository.findAllBySql(Users.class, query);

            if (usersList != null && !usersList.isEmpty()) {
                // If we created the Users table earlier, then we will have a logged in user: read in from the database and return
                currentUser = usersList.get(0);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Installed before the database helper and query container are set up in this method.
        ErrorActivityHelper.install(this);

        getDatabaseHelper(); // Initialize the database helper
        new QueryContainer<>().registerQueryFields(); // Prepare the query container
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        SQLiteDatabase.releaseMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // companyId is not reset here, so it keeps its cached value.
        currentUser = null;

        if (databaseHelper != null) {
            DatabaseHelper.closeInstance();
        }

        // Nulling the field makes the next getDatabaseHelper call fetch a new instance instead of
        // reusing the closed one.
        databaseHelper = null;
    }
}
