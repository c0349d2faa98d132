package app.survey.forms;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.surveyforms.usersurvey.AddUserSurveyFormActivity;

import app.util.AppUtils;

/**
 * Clears the signature on the form without opening the pad.
 */
public class SignatureDeleteClickListener implements View.OnClickListener {
    public final AddUserSurveyFormActivity activity;

    public SignatureDeleteClickListener(AddUserSurveyFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.trackEvent(activity, activity.getString(R.string.module_addUserSurveyForm), activity.getString(R.string.feature_deleteSignature));
        // Remove signature
        activity.galleryLayout.setVisibility(View.GONE);

        // Go back to the file name held before this capture (none for a new form) and clear the
        // captured flag, so the form treats it as never captured and shows the add option again.
        activity.signatureFileName = activity.oldSignatureFileName;
        activity.signatureAddButton.setVisibility(View.VISIBLE);

        activity.signatureCaptured = false;
    }
}
