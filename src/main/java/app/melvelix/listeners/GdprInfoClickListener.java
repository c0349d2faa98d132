package app.melvelix.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

/**
 * <p>
 * This class is responsible to handle the click that shows the GDPR data pop-up.
 */
public class GdprInfoClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public GdprInfoClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The GDPR pop-up content is built and shown entirely by the activity.
        activity.setGdprDataToPopUp(activity);
    }
}
