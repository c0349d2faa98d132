/*
 * Opens the farmer's additional-information screen on each tap by passing the activity this
 * listener was built with to MelveLixActivity.launchAdditionalInfo.
 */
package app.melvelix.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity;

public class FarmerOptionClickListener implements View.OnClickListener {

    public final MelveLixActivity activity;

    public FarmerOptionClickListener(MelveLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MelveLixActivity.launchAdditionalInfo(activity);
    }
}
