// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo (firebase-config).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings settings;
    private final long fetchTimeMillis;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings settings, long fetchTimeMillis) {
        this.settings = settings;
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() { return settings; }

    public long getFetchTimeMillis() { return fetchTimeMillis; }
}
