/*
 * Removes a captured signature from the survey form. After logging the click, it hides the
 * signature preview and shows the add button again, working only through fields of the shared
 * survey activity.
 */
package app.survey.form.ui;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.surveyforms.additionInfo.AddFarmerSurveyActivity;

import app.util.AppUtils;

public class DeleteSignatureClickListener implements View.OnClickListener {

    private final AddFarmerSurveyActivity activity;

    public DeleteSignatureClickListener(AddFarmerSurveyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AppUtils.trackEvent(activity, activity.getString(R.string.module_addFarmerSurveyForm), activity.getString(R.string.feature_deleteSignature));
        activity.galleryView.setVisibility(View.GONE);
        // Copies the current file name into the edit file name before the captured flag is
        // cleared, so the removed signature's file name is still known.
        activity.editSignatureFileName = activity.signatureFileName;
        activity.signatureAddButton.setVisibility(View.VISIBLE);
        activity.signatureCaptured = false;
    }
}
