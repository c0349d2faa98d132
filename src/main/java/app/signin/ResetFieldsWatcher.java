/*
 * Keeps the reset and cancel buttons in step with the confirm-password field. Any text change
 * first sets both buttons to full alpha. After the change, an empty confirm-password field dims
 * only the reset button; non-empty text enables both buttons.
 */
package app.signin;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.signin.ResetActivity;

/** Text changed listener for {@link com.lanterel.smartfarm.modules.signin.ResetActivity} */
public class ResetFieldsWatcher implements TextWatcher {

  public final ResetActivity activity;

  public ResetFieldsWatcher(ResetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.resetButton.setAlpha(1f);

    activity.cancelButton.setAlpha(1f);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void afterTextChanged(Editable s) {
    // Only the confirm-password text decides this, whichever field the watcher is attached to, and
    // it is trimmed, so spaces alone count as empty.
    if (activity.confirmPasswordEt.getText().toString().trim().length() == 0) {

      activity.resetButton.setAlpha(0.1f);

      activity.cancelButton.setAlpha(1f);

    } else {
      activity.resetButton.setAlpha(1);

      activity.cancelButton.setAlpha(1f);
      activity.resetButton.setEnabled(true);

      activity.cancelButton.setEnabled(true);
    }
  }
}
