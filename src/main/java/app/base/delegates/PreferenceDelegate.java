/*
 * Copies values between a Bundle and a named SharedPreferences file in both directions, and can
 * empty that file. Saving writes only String, Integer, Boolean and Long values and skips any other
 * type without notice; restoring converts those same four types back into Bundle entries, so a
 * save followed by a restore carries just those types across. Every write goes through apply, so
 * it is committed asynchronously.
 */
package app.base.delegates;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lanterel.smartfarm.modules.base.IPreferenceDelegate;

import java.util.Map;

/**
 * Holds the default implementations of the {@link IPreferenceDelegate} methods.
 */

public final class PreferenceDelegate {

    public static void clearSharedPreferences(IPreferenceDelegate _this, Context context, String preferenceName) {

        // Mode 0 is MODE_PRIVATE; clear followed by apply empties the whole file in one
        // asynchronous commit.
        context.getSharedPreferences(preferenceName, 0).edit().clear().apply();
    }

    public static void savePreferences(IPreferenceDelegate _this, Context context, String preferenceName, Bundle data) {

        // A null bundle writes nothing, and an empty one applies an empty edit.
        if (data != null) {

            SharedPreferences.Editor sharedPreferenceEditor = context.getSharedPreferences(preferenceName, 0).edit();

            for (String key : data.keySet()) {
                Object object = data.get(key);

                if (object instanceof String) {
                    sharedPreferenceEditor.putString(key, object.toString());
                } else if (object instanceof Integer) {
                    // Each value is rebuilt from its string form; for example, Integer 5 becomes
                    // "5" and is parsed back to 5.
                    sharedPreferenceEditor.putInt(key, Integer.parseInt(object.toString()));
                } else if (object instanceof Boolean) {
                    sharedPreferenceEditor.putBoolean(key, Boolean.parseBoolean(object.toString()));
                } else if (object instanceof Long) {
                    sharedPreferenceEditor.putLong(key, Long.parseLong(object.toString()));
                }
            }

            sharedPreferenceEditor.apply();
        }
    }

    public static Bundle restorePreferenceData(IPreferenceDelegate _this, Context context, String preferenceName) {

        SharedPreferences sharedPrefsFile = context.getSharedPreferences(preferenceName, 0);

        Bundle bundle = new Bundle();

        // Float and string-set entries match none of the branches below, so they are not copied
        // into the bundle.
        Map<String, ?> allEntries = sharedPrefsFile.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            Object object = allEntries.get((entry.getKey()));

            if (object instanceof String) {
                bundle.putString(entry.getKey(), entry.getValue().toString());
            } else if (object instanceof Integer) {
                bundle.putInt(entry.getKey(), Integer.parseInt(entry.getValue().toString()));
            } else if (object instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), Boolean.parseBoolean(entry.getValue().toString()));
            } else if (object instanceof Long) {
                bundle.putLong(entry.getKey(), Long.parseLong(entry.getValue().toString()));
            }
        }

        return bundle;
    }
}
