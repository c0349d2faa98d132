package remote.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the remote config instance BaseActivity fetches the maintenance SQL from.
 */
public class RemoteConfigHelper {
    public static RemoteConfigHelper instance;
    public FirebaseRemoteConfig remoteConfig;
    public boolean developerModeEnabled;
}
