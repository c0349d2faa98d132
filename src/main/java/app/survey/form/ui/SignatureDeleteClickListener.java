/*
 * Logs an analytics event and swaps the signature thumbnail for the pad button. Only visibility
 * changes, so signatureFileName and any stored file stay as they are.
 */
package app.survey.form.ui;

import android.view.View;

import com.lanterel.smartfarm.R;

import app.util.AppUtils;

public class SignatureDeleteClickListener implements View.OnClickListener
{
  private final FarmerSurveyFragment fragment;

  public SignatureDeleteClickListener(FarmerSurveyFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    AppUtils.trackEvent(this.fragment.getBaseActivity(), this.fragment.getString(R.string.module_addFarmerSurveyForm), this.fragment.getString(R.string.feature_deleteSignature));
    this.fragment.galleryView.setVisibility(View.GONE);
    this.fragment.signaturePadButton.setVisibility(View.VISIBLE);
  }
}
