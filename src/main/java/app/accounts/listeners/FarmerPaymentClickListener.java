/*
 * Opens the payment mode selection screen for the farmer whose ledger is shown. It marks the
 * payment as non-harvest and expects a result back under request code 2929.
 */
package app.accounts.listeners;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.Payment.PaymentModeSelectionActivity;
import com.lanterel.smartfarm.modules.accounts.activities.FarmerLedgerDetailsActivity;

public class FarmerPaymentClickListener implements View.OnClickListener {

    public final FarmerLedgerDetailsActivity activity;

    public FarmerPaymentClickListener(FarmerLedgerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, PaymentModeSelectionActivity.class);
        intent.putExtra("isHarvestPayment", false);
        // The extra carries the _id of the farmer record found through the ledger's farmer id, not
        // an id read from the ledger itself.
        intent.putExtra("farmer_Id", activity.getHelper().getFarmerById(activity.farmerLedger.getFarmerId()).get_id());
        activity.startActivityForResult(intent, 2929);

    }
}
