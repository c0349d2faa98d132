/*
 * Sends a click on the harvest survey save control to the static validateAndSave, passing the
 * activity because the method does not run on an instance.
 */
package app.elnotor.harvest.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.AddHarvestSurveyActivity;

public class SaveClickListener implements View.OnClickListener {

    public final AddHarvestSurveyActivity activity;

    public SaveClickListener(AddHarvestSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddHarvestSurveyActivity.validateAndSave(activity);
    }
}
