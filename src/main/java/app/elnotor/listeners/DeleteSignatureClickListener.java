/*
 * Removes a captured signature from the update screen: it logs the delete event, hides and clears
 * the signature preview, shows the add button again and resets the taken flag.
 */
package app.elnotor.listeners;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;

public class DeleteSignatureClickListener implements View.OnClickListener {

    private final ElnoTorActivityUpdate activity;

    public DeleteSignatureClickListener(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logFeatureEvent(null, activity.getString(R.string.feature_deleteSignature));
        activity.signatureGalleryLayout.setVisibility(View.GONE);
        activity.signatureGallery.setImageDrawable(null);
        activity.addSignatureButton.setVisibility(View.VISIBLE);
        // Resetting the flag together with the preview keeps the two in step.
        activity.isSignatureTaken = false;
    }
}
