package app.messaging;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanterel.smartfarm.core.SFFirebaseMessagingService;

import app.farmer.form.FormTextUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Implements OnCompleteListener for tasks yielding InstanceIdResult and stores the token those tasks carry in the default
 * shared preferences.
 */
public class FcmTokenListener implements OnCompleteListener<com.google.firebase.iid.InstanceIdResult> {

    public final SFFirebaseMessagingService service;

    public FcmTokenListener(SFFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public void onComplete(Task<com.google.firebase.iid.InstanceIdResult> task) {
        // When isSuccessful() is false, return at once and leave any stored token unchanged.
        if (!task.isSuccessful()) {
            String tag = SFFirebaseMessagingService.TAG;
            FormTextUtils.startBuilder("getInstanceId failed ").append(task.getException()).toString();
            return;
        }

        String token = null;

        if (task.getResult() != null) {
            token = task.getResult().getToken();
            // Stores the registration token in the default shared preferences
            if (token != null && !token.isEmpty()) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(service.getApplicationContext());
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("FcmRegistrationToken", token);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so this callback does not block.
                editor.apply();

                String tag = SFFirebaseMessagingService.TAG;
            }
        }

        String tag = SFFirebaseMessagingService.TAG;

    }
}
