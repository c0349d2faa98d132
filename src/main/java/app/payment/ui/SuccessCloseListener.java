/*
 * Click handler that finishes the payment success activity it holds.
 */
package app.payment.ui;

import android.view.View;

import com.lanterel.smartfarm.modules.Payment.PaymentSuccessActivity;

public class SuccessCloseListener implements View.OnClickListener {
    public final PaymentSuccessActivity activity;

    public SuccessCloseListener(PaymentSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
