/*
 * Click handler on the payment failure screen that reopens payment mode selection and closes the
 * failure screen.
 */
package app.payment.ui;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.Payment.PaymentFailureActivty;
import com.lanterel.smartfarm.modules.Payment.PaymentModeSelectionActivity;

public class RetryPaymentClickListener implements View.OnClickListener {

    public final PaymentFailureActivty activity;
    public RetryPaymentClickListener(PaymentFailureActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent paymentIntent = new Intent(activity, PaymentModeSelectionActivity.class);
        // A harvest payment forwards the whole payment bundle; otherwise only the int farmer_Id
        // from that bundle is passed.
        paymentIntent.putExtra("isHarvestPayment", activity.harvestPayment);
        if (activity.harvestPayment)
            paymentIntent.putExtra("HarvestInfoUssd", activity.paymentBundle);
        else
            paymentIntent.putExtra("farmer_Id", activity.paymentBundle.getInt("farmer_Id"));
        // Started with request code 2929 before the failure activity finishes.
        activity.startActivityForResult(paymentIntent, 2929);
        activity.finish();
    }

}
