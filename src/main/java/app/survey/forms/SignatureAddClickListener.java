/*
 * Logs an add-signature event on click, then opens the signature pad to capture a new signature.
 * The pad receives the current user's first name, the activity's signature statement and an edit
 * flag, and its result returns to the activity's onActivityResult under request code 1212.
 */
package app.survey.forms;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;
import com.lanterel.smartfarm.modules.surveyforms.usersurvey.AddUserSurveyFormActivity;

import app.util.AppUtils;

public class SignatureAddClickListener implements View.OnClickListener {
    public final AddUserSurveyFormActivity activity;

    public SignatureAddClickListener(AddUserSurveyFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.trackEvent(activity, activity.getString(R.string.module_addUserSurveyForm), activity.getString(R.string.feature_addSignature));
        Intent i = new Intent(activity, SignaturePadActivity.class);
        i.putExtra("name", activity.getApp().getCurrentUser().getFirstName());
        // The flag is reset to false on the activity itself, not only in the extra, because the
        // edit listener sets this same field to true.
        activity.isEditSignature = false;
        i.putExtra("isEditSignature", activity.isEditSignature);
        i.putExtra("signatureStatement", activity.signatureStatement);
        activity.startActivityForResult(i, 1212);
    }
}
