/*
 * Handles Next on the unscheduled plan screen. It counts the survey forms, picks the screen to
 * open and starts it for a result with request code 1002. Crop, farmer, plot, the filled survey
 * data and the local id are passed as extras.
 */
package app.dalmelor.listeners;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ApplicationSurveyDetailsActivity;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ApplicationSurveyListActivity;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

import java.io.Serializable;

public class PlanNextClickListener implements View.OnClickListener {
    public final UnScheduledDalmeLorActivity activity;

    public PlanNextClickListener(UnScheduledDalmeLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The count is stored on the activity and also sent as the surveyFormCount extra.
        activity.count = UnScheduledDalmeLorActivity.fetchSurveyForms(activity).size();
        Class className ;
        // a single survey form opens its details directly
        className =  activity.count == 1 ? ApplicationSurveyDetailsActivity.class :
                ApplicationSurveyListActivity.class ;
        Intent intent = new Intent(activity,className );
        intent.putExtra("cropName", activity.cropName);
        intent.putExtra("farmerName", activity.farmerName);
        intent.putExtra("plot", activity.plotName);
        // Reads the first entry of activity.surveyForms, so that list must hold at least one form.
        // With a count of 1, this is the form the details screen opens.
        intent.putExtra("surveyFormServerId", activity.surveyForms.get(0).getSurveyFormId());
        intent.putExtra("applicationSurvey",
                activity.filledSurveys);
        intent.putExtra("surveyFormCount", activity.count);
        intent.putExtra("elnoTorLocalId", activity.elnoTorId);
        intent.putExtra("filledSurveyForm",(Serializable) activity.filledSurveyForms);
        activity.startActivityForResult(intent, 1002);
    }
}
