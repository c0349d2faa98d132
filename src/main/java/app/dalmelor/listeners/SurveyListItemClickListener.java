/*
 * Item click handler for the survey form list, owned by the list activity's load task. The tapped
 * position selects a survey form, which is stored on the activity and opened in the details screen
 * for a result with request code 1000.
 */
package app.dalmelor.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ApplicationSurveyDetailsActivity;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ApplicationSurveyListActivity;

import java.io.Serializable;

public class SurveyListItemClickListener implements AdapterView.OnItemClickListener{
    public final ApplicationSurveyListActivity.SurveyFormLoadTask parent;

    public SurveyListItemClickListener(ApplicationSurveyListActivity.SurveyFormLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes surveyForms directly, so the list view's items must be in the same
        // order as that list.
        parent.activity.surveyForm = parent.activity.surveyForms.get(position);
        ApplicationSurveyListActivity activity = parent.activity;
        Intent intent = new Intent(activity, ApplicationSurveyDetailsActivity.class);
        intent.putExtra("surveyFormServerId", activity.surveyForm.getSurveyFormId());
        intent.putExtra("fromScheduledScreen", activity.fromScheduledScreen);
        intent.putExtra("elnoTorApplicationLocalId", activity.elnoTorApplicationLocalId);
        intent.putExtra("surveyFormName", activity.surveyForm.getFormDisplayNameTrn());
        intent.putExtra("farmerName", activity.farmerName);
        intent.putExtra("plot", activity.plot);
        intent.putExtra("cropName", activity.cropName);
        // The surveys already gathered for this application are passed on, together with the form
        // count and the local ids.
        intent.putExtra("applicationSurvey", (Serializable) activity.applicationSurveys);
        intent.putExtra("surveyFormCount", activity.surveyFormCount);
        intent.putExtra("elnoTorLocalId", activity.elnoTorLocalId);
        activity.startActivityForResult(intent, 1000);
    }
}
