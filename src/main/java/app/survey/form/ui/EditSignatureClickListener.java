/*
 * Reopens the signature pad so an existing signature can be redrawn, logging the click first. It
 * matches the add listener except that the edit flag is true, both on the activity and in the
 * extras sent to the pad.
 */
package app.survey.form.ui;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;
import com.lanterel.smartfarm.modules.surveyforms.additionInfo.AddFarmerSurveyActivity;

import app.util.AppUtils;

public class EditSignatureClickListener implements View.OnClickListener {

    private final AddFarmerSurveyActivity activity;

    public EditSignatureClickListener(AddFarmerSurveyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AppUtils.trackEvent(activity, activity.getString(R.string.module_addFarmerSurveyForm), activity.getString(R.string.feature_editSignature));
        Intent digId = new Intent(activity, SignaturePadActivity.class);
        digId.putExtra("name", activity.farmerName);
        // Set before launch, so the activity already marks an edit as under way when the pad's
        // result comes back with request code 1212.
        activity.isEditSignature = true;
        digId.putExtra("isEditSignature", true);
        digId.putExtra("signatureStatement", activity.signatureStatement);
        activity.startActivityForResult(digId, 1212);
    }
}
