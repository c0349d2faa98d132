/*
 * Holds the new-disbursement activity as a multi-select spinner selection callback; the class
 * declares no callback methods of its own.
 */
package app.accounts.listeners;

import com.lanterel.smartfarm.modules.accounts.activities.NewDisbursementRequestActivity;
import com.lanterel.smartfarm.modules.views.MultiSpinnerSearchAccounts;

public class DisbursementMultiSpinnerListener implements MultiSpinnerSearchAccounts.SelectionCallback {
    public final NewDisbursementRequestActivity activity;

    public DisbursementMultiSpinnerListener(NewDisbursementRequestActivity activity) {
        this.activity = activity;
    }
}
