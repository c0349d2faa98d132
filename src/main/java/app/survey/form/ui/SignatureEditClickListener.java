/*
 * Reopens the signature pad in edit mode with the farmer's name and the form's signature
 * statement. The result comes back to the fragment with request code 1212.
 */
package app.survey.form.ui;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;

import app.util.AppUtils;

public class SignatureEditClickListener implements View.OnClickListener
{
  private final FarmerSurveyFragment fragment;

  public SignatureEditClickListener(FarmerSurveyFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    AppUtils.trackEvent(this.fragment.getBaseActivity(), this.fragment.getString(R.string.module_addFarmerSurveyForm), this.fragment.getString(R.string.feature_editSignature));
    Intent intent = new Intent(this.fragment.getActivity(), SignaturePadActivity.class);
    intent.putExtra("name", this.fragment.farmerName);
    // true marks an edit, while the create listener sends false.
    intent.putExtra("isEditSignature", true);
    intent.putExtra("signatureStatement", this.fragment.surveyForm.getSignatureStatement());
    // Starting from the fragment sends the result to its onActivityResult.
    this.fragment.startActivityForResult(intent, 1212);
  }
}
