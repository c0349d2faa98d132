package app.signature.ui;

import android.view.View;

import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;

/**
 * Dismisses the dialog of {@link
 * com.lanterel.smartfarm.modules.signature.SignaturePadActivity} on click
 */
public class SignaturePadDismissListener implements View.OnClickListener {

  public final SignaturePadActivity activity;

  public SignaturePadDismissListener(SignaturePadActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Reads activity.gdprDialog at click time, so the dialog must be assigned before any click can
    // arrive.
    activity.gdprDialog.dismiss();
  }
}
