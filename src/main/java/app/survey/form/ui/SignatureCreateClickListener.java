/*
 * Opens the signature pad for a new signature, passing the farmer's name and the form's signature
 * statement. The result comes back to the fragment with request code 1212.
 */
package app.survey.form.ui;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;

import app.util.AppUtils;

public class SignatureCreateClickListener implements View.OnClickListener
{
  private final FarmerSurveyFragment fragment;

  public SignatureCreateClickListener(FarmerSurveyFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    AppUtils.trackEvent(this.fragment.getBaseActivity(), this.fragment.getString(R.string.module_addFarmerSurveyForm), this.fragment.getString(R.string.feature_addSignature));
    Intent intent = new Intent(this.fragment.getActivity(), SignaturePadActivity.class);
    intent.putExtra("name", this.fragment.farmerName);
    // false marks a new signature, while the edit listener sends true.
    intent.putExtra("isEditSignature", false);
    intent.putExtra("signatureStatement", this.fragment.surveyForm.getSignatureStatement());
    // Starting from the fragment sends the result to FarmerSurveyFragment.onActivityResult.
    this.fragment.startActivityForResult(intent, 1212);
  }
}
