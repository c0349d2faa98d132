/*
 * Opens the signature pad so a new signature can be captured when its view is clicked, after
 * logging the click as an analytics event. It reads the farmer name and signature statement from
 * the shared survey activity and passes them to the pad.
 */
package app.survey.form.ui;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;
import com.lanterel.smartfarm.modules.surveyforms.additionInfo.AddFarmerSurveyActivity;

import app.util.AppUtils;

public class AddSignatureClickListener implements View.OnClickListener {

    private final AddFarmerSurveyActivity activity;

    public AddSignatureClickListener(AddFarmerSurveyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        AppUtils.trackEvent(activity, activity.getString(R.string.module_addFarmerSurveyForm), activity.getString(R.string.feature_addSignature));
        Intent digId = new Intent(activity, SignaturePadActivity.class);
        digId.putExtra("name", activity.farmerName);
        // Set on the activity as well as in the extras, so both the activity and the pad treat
        // this as a new signature rather than an edit.
        activity.isEditSignature = false;
        digId.putExtra("isEditSignature", false);
        digId.putExtra("signatureStatement", activity.signatureStatement);
        // The pad's result returns to the activity's onActivityResult under request code 1212,
        // which the edit listener also uses.
        activity.startActivityForResult(digId, 1212);
    }
}
