/*
 * Counts down until an OTP can be resent. On each tick it hides the resend text and shows "please
 * wait" with an mm:ss counter; when the countdown finishes it hides the counter and shows the
 * resend text again.
 */
package app.signin;

import android.os.CountDownTimer;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.signin.ResetActivity;

import java.util.concurrent.TimeUnit;

public class ResendOtpTimer extends CountDownTimer {

  public final ResetActivity activity;

  public ResendOtpTimer(ResetActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  public void onFinish() {
    activity.resendOtpText.setVisibility(View.VISIBLE);

    activity.counterText.setVisibility(View.GONE);
    activity.resendOtpText.setText(activity.getString(R.string.resend_otp));
  }

  public void onTick(long millisUntilFinished) {
    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
    // The seconds are what remains after whole minutes. For example, 125000 ms gives 2 minutes and
    // 125 − 120 = 5 seconds, shown as "02:05".
    long seconds =
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
    activity.resendOtpText.setVisibility(View.GONE);

    activity.counterText.setVisibility(View.VISIBLE);

    activity.counterText.setText(
        activity.getString(R.string.please_wait)
            + "\n"
            + String.format("%02d", (int) minutes)
            + ":"
            + String.format("%02d", (int) seconds));
  }
}
