/*
 * Spinner listener that turns a SIM choice into a zero-based slot index on the activity and then
 * rechecks the pay button.
 */
package app.payment.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.modules.Payment.PaymentModeSelectionActivity;

public class SimSelectionListener implements AdapterView.OnItemSelectedListener {

    public final PaymentModeSelectionActivity activity;

    public SimSelectionListener(PaymentModeSelectionActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the select placeholder and clears the choice; position 2, labelled with
        // sim and 2, gives simCardId 1.
        if (position != 0) {
            activity.simCardId = position - 1;
        } else {
            activity.simCardId = null;
        }
        PaymentModeSelectionActivity.updatePayButtonState(activity);
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
