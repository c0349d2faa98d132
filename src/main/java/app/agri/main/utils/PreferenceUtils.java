package app.agri.main.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Sync flags HomeActivity reads from the default preferences.
 */
public class PreferenceUtils {

    /**
     * A sync has been started once LoginTask has written "isSyncCompleted" (false) for this
     * sign-in; before that the key is absent.
     */
    public static boolean isSyncStarted(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).contains("isSyncCompleted");
    }

    public static boolean isAutoSyncEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isAutoSyncEnabled", false);
    }

    public static boolean isLocationSyncEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isLocationSyncEnabled", false);
    }
}
