/*
 * Ties a toggle on the new-disbursement screen to the farmer spinner: checking enables the spinner
 * and unchecking disables it. No other state is touched.
 */
package app.accounts.listeners;

import android.widget.CompoundButton;

import com.lanterel.smartfarm.modules.accounts.activities.NewDisbursementRequestActivity;

public class DisbursementToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final NewDisbursementRequestActivity activity;
    public DisbursementToggleListener(NewDisbursementRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Same as setEnabled(isChecked); the spinner's current selection is not changed here.
        if (isChecked) {
            activity.farmerSpinner.setEnabled(true);
        } else {
            activity.farmerSpinner.setEnabled(false);
        }
    }
}
