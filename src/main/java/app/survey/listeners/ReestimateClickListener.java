/*
 * Submits the harvest re-estimate survey when its view is clicked. All the work is passed to the
 * activity's static submitSurvey, using the activity this listener was built with.
 */
package app.survey.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.surveyforms.ElnoTorHarvestReestimateSurveyActivity;

public class ReestimateClickListener implements View.OnClickListener {

    private final ElnoTorHarvestReestimateSurveyActivity activity;

    public ReestimateClickListener(ElnoTorHarvestReestimateSurveyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ElnoTorHarvestReestimateSurveyActivity.submitSurvey(activity);
    }
}
