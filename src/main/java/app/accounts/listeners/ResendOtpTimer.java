/*
 * Counts down until an OTP may be resent. On each tick it shows the remaining time in gray and
 * makes the view unclickable, then on finish restores a green, clickable resend label. The public
 * activity and resendTextView fields must be set before start(), since both callbacks dereference
 * them.
 */
package app.accounts.listeners;

import android.app.Activity;
import android.os.CountDownTimer;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ResendOtpTimer extends CountDownTimer {
    public Activity activity;
    public AdvancedTextView resendTextView;

    public ResendOtpTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        this.resendTextView.setText(this.activity.getString(R.string.resend_otp));
        this.resendTextView.setTextColor(this.activity.getResources().getColor(R.color.trueGreen));
        this.resendTextView.setClickable(Boolean.valueOf(true));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes and seconds are each taken mod 60 and filled into the count_down_timer format;
        // for example, 125000 ms gives 2 and 5.
        String format = String.format(Locale.getDefault(), this.activity.getString(R.string.count_down_timer), new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60)});
        StringBuilder sb = new StringBuilder();
        sb.append("( ");
        sb.append(format);
        sb.append(" ");
        sb.append(this.activity.getString(R.string.minutes));
        sb.append(")");
        this.resendTextView.setText(sb.toString());
        this.resendTextView.setTextColor(this.activity.getResources().getColor(R.color.gray));
        this.resendTextView.setClickable(Boolean.valueOf(false));
    }
}
