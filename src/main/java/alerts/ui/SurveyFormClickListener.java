/*
 * Handles taps on the survey form's submit view by calling the static
 * AlertSurveyFormActivity.submitSurvey with the activity it was built with.
 */
package alerts.ui;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AlertSurveyFormActivity;

public class SurveyFormClickListener implements View.OnClickListener {
    public final AlertSurveyFormActivity activity;

    public SurveyFormClickListener(AlertSurveyFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertSurveyFormActivity.submitSurvey(activity);
    }
}
