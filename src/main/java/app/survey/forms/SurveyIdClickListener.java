/*
 * On click, passes the stored entry's local id to the adapter's listener, which must already be
 * set.
 */
package app.survey.forms;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.UserSurvey;

public class SurveyIdClickListener implements View.OnClickListener {
    public final SurveyHistoryAdapter adapter;
    public final UserSurvey survey;

    public SurveyIdClickListener(SurveyHistoryAdapter adapter, UserSurvey survey) {
        this.adapter = adapter;
        this.survey = survey;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSurveySelected(survey.get_id());
    }
}
