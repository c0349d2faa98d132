/*
 * Closes the add-survey-form activity's gdprPopup when the attached view is clicked, so that popup
 * must already exist on the activity.
 */
package app.survey.forms;

import android.view.View;

import com.lanterel.smartfarm.modules.surveyforms.usersurvey.AddUserSurveyFormActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final AddUserSurveyFormActivity activity;

    public DialogDismissClickListener(AddUserSurveyFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gdprPopup.dismiss();
    }
}
