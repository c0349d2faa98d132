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
        activity.signatureLayout.setVisibility(View.GONE);

        // Reset to the empty signature and clear the added flag, so the form treats it as never
        // captured and shows the add option again.
        activity.currentSignature = activity.emptySignature;
        activity.addSignatureLayout.setVisibility(View.VISIBLE);

        activity.isSignatureAdded = false;
    }
}
