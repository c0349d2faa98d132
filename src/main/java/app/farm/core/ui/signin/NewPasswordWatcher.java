package app.farm.core.ui.signin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanterel.smartfarm.modules.signin.ResetActivity;

/**
 * Text changed listener of the new-password field of {@link ResetActivity}. Without a password
 * policy the reset needs at least 8 characters, and the warning shows while the new password is
 * shorter; with a policy the rules text is shown instead (showPasswordStep). The valid mark shows
 * once the new password meets the rule in force.
 */
public class NewPasswordWatcher implements TextWatcher {

  public final ResetActivity activity;

  public NewPasswordWatcher(ResetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void afterTextChanged(Editable s) {
    String password = activity.newPasswordEt.getText().toString().trim();
    boolean valid;
    if (activity.passwordPolicyEnabled) {
      // The same rule the reset button checks.
      valid = password.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{8,20}$");
    } else {
      valid = password.length() >= 8;
    }
    activity.validPasswordText.setVisibility(valid ? View.VISIBLE : View.GONE);
    activity.warningMessageText.setVisibility(
        !valid && !activity.passwordPolicyEnabled && password.length() > 0 ? View.VISIBLE : View.GONE);
  }
}
