// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config). There
// is no config server here: values come from the defaults the app sets; fetch completes with
// nothing new, and activation keeps the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long fetchTimeMillis = -1L;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) { this.settings = settings; }

    public FirebaseRemoteConfigInfo getInfo() { return new FirebaseRemoteConfigInfo(settings, fetchTimeMillis); }

    public void setDefaults(Map<String, Object> values) {
        defaults.clear();
        if (values != null) defaults.putAll(values);
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        fetchTimeMillis = System.currentTimeMillis();
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() { return fetch(43200L); }

    public boolean activateFetched() { return false; }

    public Task<Boolean> activate() { return Tasks.forResult(false); }

    public String getString(String key) {
        Object v = defaults.get(key);
        return v == null ? DEFAULT_VALUE_FOR_STRING : String.valueOf(v);
    }

    public long getLong(String key) {
        Object v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_LONG;
        try { return Long.parseLong(String.valueOf(v)); } catch (NumberFormatException e) { return DEFAULT_VALUE_FOR_LONG; }
    }

    public boolean getBoolean(String key) {
        Object v = defaults.get(key);
        // Only "true", in any case, reads as true; Firebase also accepts 1, t, yes, y and on.
        return v == null ? DEFAULT_VALUE_FOR_BOOLEAN : Boolean.parseBoolean(String.valueOf(v));
    }
}
