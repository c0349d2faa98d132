// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics): keeps
// the user id and custom keys and writes them, with logged messages and recorded exceptions,
// to the Android log instead of sending crash reports.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;
    private final Map<String, String> keys = new LinkedHashMap<>();
    private String userId;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void setUserId(String id) { userId = id; }

    public String getUserId() { return userId; }

    public void setCustomKey(String key, String value) { keys.put(key, value); }

    public void setCustomKey(String key, int value) { keys.put(key, String.valueOf(value)); }

    public void setCustomKey(String key, boolean value) { keys.put(key, String.valueOf(value)); }

    public Map<String, String> getCustomKeys() { return keys; }

    public void log(String message) { Log.i(TAG, message); }

    public void recordException(Throwable t) { Log.e(TAG, "user=" + userId + " keys=" + keys, t); }
}
