/*
 * Resets the profile photo to the default placeholder on click, marks the photo as changed with no
 * capture pending, hides the remove control and restores the default tap-picture label.
 */
package app.melvelix.listeners;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

/**
 * <p>
 * Implementation of the {@link android.view.View.OnClickListener} for remove profile image handling.
 */
public class RemoveImageClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    /**
     * Instance creation.
     *
     * @param activity activity
     */
    public RemoveImageClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Flags are updated before the views so the activity's state records a removal rather than
        // a pending capture.
        activity.photoChanged = true;
        activity.photoPending = false;
        activity.removePhotoView.setVisibility(View.GONE);
        activity.photoView.setBackgroundResource(0);
        // Showing this placeholder puts ProfileImageClickListener back into camera mode on the
        // next tap.
        activity.photoView.setImageResource(R.drawable.ic_farmer_image_default);
        activity.removePhotoView.setVisibility(View.GONE);
        activity.tapPictureLabel.setText(activity.getString(R.string.edit_farmer_profile_tap_picture_label_default));
    }
}
