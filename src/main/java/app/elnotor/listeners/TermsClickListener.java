/*
 * Logs the terms-link event, shows the terms dialog held by the activity and applies the
 * activity's stored window layout parameters to it.
 */
package app.elnotor.listeners;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;

public class TermsClickListener implements View.OnClickListener {

    private final ElnoTorActivityUpdate activity;

    public TermsClickListener(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logFeatureEvent(null, activity.getString(R.string.feature_gdprTermsAndConditionsLink));
        // Without a dialog, the click only logs the event.
        if (activity.gdprPopup != null) {
            activity.gdprPopup.show();
            activity.gdprPopup.getWindow().setAttributes(activity.gdprPopupParams);
        }
    }
}
