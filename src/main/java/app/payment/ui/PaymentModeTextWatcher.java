/*
 * Text watcher that recomputes the pay button state on the payment mode screen whenever a watched
 * field's text changes.
 */
package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.Payment.PaymentModeSelectionActivity;

public class PaymentModeTextWatcher implements TextWatcher {

    public final PaymentModeSelectionActivity activity;

    public PaymentModeTextWatcher(PaymentModeSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback acts, so the button state follows the field as each character is
        // typed or removed.
        PaymentModeSelectionActivity.updatePayButtonState(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
