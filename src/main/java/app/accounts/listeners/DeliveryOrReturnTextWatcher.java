/*
 * Enables or dims the delivery-or-return submit button as the watched text changes. It decides
 * from the text length, the activity's hasNamedItem flag and whether an inventory location has
 * been chosen.
 */
package app.accounts.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.accounts.activities.DeliveryOrReturnOnRequestActivity;

public class DeliveryOrReturnTextWatcher implements TextWatcher {

    public final DeliveryOrReturnOnRequestActivity activity;

    public DeliveryOrReturnTextWatcher(DeliveryOrReturnOnRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text always disables the button. With text present and hasNamedItem set, a chosen
        // inventoryLocation is also needed; without hasNamedItem, text alone is enough. Disabled
        // uses alpha 0.2 and enabled uses 1.0.
        if (charSequence.length() != 0) {
            if (activity.hasNamedItem) {
                if (activity.inventoryLocation != null) {
                    activity.submitButton.setEnabled(true);
                    activity.submitButton.setAlpha(1.0f);

                } else {
                    activity.submitButton.setEnabled(false);
                    activity.submitButton.setAlpha(0.2f);

                }

            } else {
                activity.submitButton.setEnabled(true);
                activity.submitButton.setAlpha(1.0f);

            }

        } else {
            activity.submitButton.setEnabled(false);
            activity.submitButton.setAlpha(0.2f);

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
