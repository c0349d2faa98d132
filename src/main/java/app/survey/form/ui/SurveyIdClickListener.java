/*
 * Sends the bound survey's id to the adapter's listener when the edit icon is tapped; the listener
 * is read at tap time, so it must be assigned by then.
 */
package app.survey.form.ui;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;

public class SurveyIdClickListener implements View.OnClickListener {
    public final SurveyHistoryAdapter adapter;
    public final FarmerSurvey survey;

    public SurveyIdClickListener(SurveyHistoryAdapter adapter, FarmerSurvey survey) {
        this.adapter = adapter;
        this.survey = survey;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSurveyIdSelected(survey.get_id());
    }
}
