/*
 * Handles a save that needs a GPS check. It marks the save as clicked, lets the activity check and
 * enable GPS from the company lookup value, and saves with code 3 only if that check passes.
 */
package app.elnotor.listeners;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;

public class GpsCheckClickListener implements View.OnClickListener {

    private final ElnoTorActivityUpdate activity;

    public GpsCheckClickListener(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before the GPS check, so the flag is on even when the check fails and nothing is
        // saved.
        activity.isSaveClicked = true;
        if (activity.checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_activity)) {
            // re-enable the button when saving did not go through
            try {
                if (!activity.saveActivity(3)) {
                    activity.submitButton.setEnabled(true);
                }
            } catch (Exception e) {
                activity.submitButton.setEnabled(true);
            }
        }
    }
}
