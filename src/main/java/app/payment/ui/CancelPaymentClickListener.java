/*
 * Click handler for the payment failure screen that only finishes that activity, opening nothing
 * else.
 */
package app.payment.ui;

import android.view.View;

import com.lanterel.smartfarm.modules.Payment.PaymentFailureActivty;

public class CancelPaymentClickListener implements View.OnClickListener {

    public final PaymentFailureActivty activity;
    public CancelPaymentClickListener(PaymentFailureActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
