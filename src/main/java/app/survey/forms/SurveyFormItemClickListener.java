/*
 * Opens the history of saved entries for a tapped survey form. The clicked position indexes the
 * forms list given at construction. The form's server id and translated display name go to
 * UserSurveyHistoryListActivity, which is started for a result with request code 1100 from the
 * activity held by the LoadFormsTask.
 */
package app.survey.forms;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.surveyforms.usersurvey.UserSurveyFormListActivity;
import com.lanterel.smartfarm.modules.surveyforms.usersurvey.UserSurveyHistoryListActivity;

import java.util.List;

public class SurveyFormItemClickListener implements AdapterView.OnItemClickListener {
    public final UserSurveyFormListActivity.LoadFormsTask adapter;
    public final List forms;

    public SurveyFormItemClickListener(UserSurveyFormListActivity.LoadFormsTask adapter, List forms) {
        this.adapter = adapter;
        this.forms = forms;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This list must be in the same order as the rows on screen, or a tap opens a different
        // form.
        SurveyFormMaster form = (SurveyFormMaster) forms.get(position);
        Intent intent = new Intent(adapter.activity, UserSurveyHistoryListActivity.class);
        intent.putExtra("surveyFormServerId", form.getSurveyFormId());
        intent.putExtra("surveyFormName", form.getFormDisplayNameTrn());
        adapter.activity.startActivityForResult(intent, 1100);
    }
}
