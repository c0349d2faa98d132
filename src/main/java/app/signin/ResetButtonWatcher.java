/*
 * Dims the verify-OTP button to 0.1 alpha while the OTP field is empty after trimming, and sets it
 * to full alpha and enables it once the field has text.
 */
package app.signin;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.signin.ResetActivity;

/** Text changed listener */
public class ResetButtonWatcher implements TextWatcher {

  public final ResetActivity activity;

  public ResetButtonWatcher(ResetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // afterTextChanged runs after this and can dim the button again.
    activity.verifyOtpButton.setAlpha(1f);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void afterTextChanged(Editable s) {
    if (activity.otpEt.getText().toString().trim().length() == 0) {

      activity.verifyOtpButton.setAlpha(0.1f);

    } else {
      activity.verifyOtpButton.setAlpha(1);
      activity.verifyOtpButton.setEnabled(true);
    }
  }
}
