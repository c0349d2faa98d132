package remote.config;

/**
 * The remote config helper last set up by BaseActivity.
 */
public final class RemoteConfigProvider {
    public static RemoteConfigHelper remoteConfigHelper;

    private RemoteConfigProvider() {
    }
}
