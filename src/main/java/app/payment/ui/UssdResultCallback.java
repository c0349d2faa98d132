/*
 * Callback that hands a USSD result text to the payment mode screen for handling.
 */
package app.payment.ui;

import com.lanterel.smartfarm.modules.Payment.PaymentModeSelectionActivity;

import app.callback.CallbackManager;

public class UssdResultCallback implements CallbackManager.Callback {

    public final PaymentModeSelectionActivity activity;

    public UssdResultCallback(PaymentModeSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        // The exact text "Check your accessibility" is dropped, any result after paymentCompleted
        // is set is ignored, and a null result throws here.
        if (!result.equals("Check your accessibility")) {
            if (!activity.paymentCompleted) {
                activity.ussdMessageText = result;
                PaymentModeSelectionActivity.handleUssdResponse(activity);
            }
        }
    }

}
