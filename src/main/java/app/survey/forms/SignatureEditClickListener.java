/*
 * Logs an edit-signature event on click, then opens the signature pad to redo an existing
 * signature. It builds the same intent as the add listener and uses the same request code 1212.
 * The two differ only in the event name and in setting the activity's isEditSignature to true, so
 * the activity tells their results apart by that flag.
 */
package app.survey.forms;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;
import com.lanterel.smartfarm.modules.surveyforms.usersurvey.AddUserSurveyFormActivity;

import app.util.AppUtils;

public class SignatureEditClickListener implements View.OnClickListener {
    public final AddUserSurveyFormActivity activity;

    public SignatureEditClickListener(AddUserSurveyFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.trackEvent(activity, activity.getString(R.string.module_addUserSurveyForm), activity.getString(R.string.feature_editSignature));
        Intent i = new Intent(activity, SignaturePadActivity.class);
        i.putExtra("name", activity.getApp().getCurrentUser().getFirstName());
        activity.isEditSignature = true;
        i.putExtra("isEditSignature", activity.isEditSignature);
        i.putExtra("signatureStatement", activity.signatureStatement);
        activity.startActivityForResult(i, 1212);
    }
}
