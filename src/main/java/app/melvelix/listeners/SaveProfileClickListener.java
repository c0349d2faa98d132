package app.melvelix.listeners;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

/**
 * <p>
 * Implementation of the {@link android.view.View.OnClickListener} for the save button click handling.
 */
public class SaveProfileClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    /**
     * Instance creation.
     *
     * @param activity activity
     */
    public SaveProfileClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The progress bar is shown before any check. This listener hides it again when
        // validation fails or consent is unchecked.
        activity.progressBar.setVisibility(View.VISIBLE);
        // When GDPR applies, the consent box must be ticked before the form is validated or saved.
        if (activity.gdprRequired) {
            if (activity.gdprCheckBox.isChecked()) {
                if (EditProfileActivity.validateForm(activity)) {
                    EditProfileActivity.saveFarmer(activity);
                } else {
                    activity.progressBar.setVisibility(View.GONE);
                }
            } else {
                activity.progressBar.setVisibility(View.GONE);
                activity.showToast(activity.getString(R.string.gdpr_checkbox_toast));
            }
        } else {
            if (EditProfileActivity.validateForm(activity)) {
                EditProfileActivity.saveFarmer(activity);
            } else {
                activity.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
