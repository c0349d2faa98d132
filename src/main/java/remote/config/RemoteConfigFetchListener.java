/*
 * Completion callback for a remote config fetch task. It reaches the config through the helper it
 * is given, so that helper's remoteConfig must be set before the task completes; a failed fetch
 * leaves the active values unchanged.
 */
package remote.config;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Activates the fetched values once a remote config fetch succeeds.
 */
public class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    public final RemoteConfigHelper helper;

    public RemoteConfigFetchListener(RemoteConfigHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            helper.remoteConfig.activateFetched();
        }
    }
}
