/*
 * Adjusts ResetActivity's send-OTP button and input mode as the user types. An empty field,
 * ignoring spaces, dims the button and clears hasPendingChanges; any other text brightens and
 * enables it and sets hasPendingChanges. A digits-only entry is treated as a mobile number: the
 * ISD code field is shown and useSmsOtp is set. Any other text switches the hints to email and
 * clears useSmsOtp.
 */
package app.signin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.signin.ResetActivity;

import java.util.regex.Pattern;

/** Text changed listener for {@link com.lanterel.smartfarm.modules.signin.ResetActivity} */
public class MobileOrEmailWatcher implements TextWatcher {

  public final ResetActivity activity;

  public MobileOrEmailWatcher(ResetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

    // This sets full alpha on every change; afterTextChanged runs afterwards and may dim the
    // button again.
    activity.sendOtpButton.setAlpha(1f);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void afterTextChanged(Editable s) {
    if (activity.mobileNumberEt.getText().toString().trim().length() == 0) {

      activity.sendOtpButton.setAlpha(0.1f);

      activity.hasPendingChanges = false;
    } else {
      activity.sendOtpButton.setAlpha(1);
      activity.sendOtpButton.setEnabled(true);

      activity.hasPendingChanges = true;
    }

    // The mode changes only for non-empty text, so clearing the field keeps the last mode.
    if (activity.mobileNumberEt.getText().toString().trim() != null
        && !activity.mobileNumberEt.getText().toString().trim().isEmpty()) {
      String number = activity.mobileNumberEt.getText().toString().trim();

      Pattern checkRegex = Pattern.compile("^[0-9]*$");
      boolean isMobileNumber = checkRegex.matcher(number).matches();
      if (isMobileNumber) {
        activity.isdCodeWrapper.setVisibility(View.VISIBLE);
        activity.mobileNumberWrapper.setHint(activity.getString(R.string.mobile_number_hint));
        activity.mobileNumberEt.setHint(activity.getString(R.string.mobile_number_hint));
        activity.useSmsOtp = true;
      } else {
        activity.isdCodeWrapper.setVisibility(View.GONE);
        activity.mobileNumberEt.setHint(activity.getString(R.string.signup_email));
        activity.mobileNumberWrapper.setHint(activity.getString(R.string.signup_email));
        activity.useSmsOtp = false;
      }
    }
  }
}
