/*
 * Counts down the OTP resend wait on the login screen's timer label. Each tick shows "please wait"
 * and the remaining mm:ss and keeps the label unclickable. When the countdown finishes, the label
 * reads resend and becomes clickable again.
 */
package app.signin;

import android.os.CountDownTimer;

import com.lanterel.smartfarm.R;

import java.util.concurrent.TimeUnit;

public class OtpCountDownTimer extends CountDownTimer {

    /**
     * The fragment whose otpTimerView is updated; LoginFragment handles clicks on that view as
     * resend requests.
     */
    public final LoginFragment loginFragment;

    public OtpCountDownTimer(LoginFragment loginFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.loginFragment = loginFragment;
    }

    @Override
    public void onFinish() {
        // No isAdded check runs here, so the fragment relies on cancelling the timer when it
        // detaches.
        loginFragment.otpTimerView.setText(R.string.resend_otp);
        loginFragment.otpTimerView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks are skipped while the fragment is not attached, because getString needs a host.
        if (loginFragment.isAdded()) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
            // Seconds are what remains after whole minutes: 95000 ms gives 1 minute and 95 - 60 =
            // 35 seconds, shown as "01:35".
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
            loginFragment.otpTimerView.setText(loginFragment.getString(R.string.please_wait) + "\n" + String.format("%02d", (int) minutes) + ":" + String.format("%02d", (int) seconds));
            loginFragment.otpTimerView.setClickable(false);
        }
    }
}
