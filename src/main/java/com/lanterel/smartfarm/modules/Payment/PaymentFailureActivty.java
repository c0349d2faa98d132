/*
 * Shows a payment failure screen built from the launching intent. A bundle extra supplies the
 * crop, farmer, plot and USSD message for the header and message text. A ussdErrorId extra selects
 * a looked-up error text, and the isHarvestPayment flag is stored. Retry and cancel taps are
 * handed to RetryPaymentClickListener and CancelPaymentClickListener, each given this activity.
 */
package com.lanterel.smartfarm.modules.Payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.payment.ui.CancelPaymentClickListener;
import app.payment.ui.RetryPaymentClickListener;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public class PaymentFailureActivty extends BaseActivity {

    public Bundle paymentBundle;
    public String ussdMessage;
    public Boolean harvestPayment;
    public int ussdErrorId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_failure_activty);
        View header = findViewById(R.id.farmer_header);
        paymentBundle = getIntent().getBundleExtra("bundle");
        harvestPayment = getIntent().getExtras().getBoolean("isHarvestPayment");
        // With no bundle, or an empty one, the header keeps its layout state and ussdMessage stays
        // null when it reaches the message view.
        if (paymentBundle != null && !paymentBundle.isEmpty()) {
            Crops crop = (Crops) paymentBundle.getSerializable("crop");
            String cropDetails = "";
            if (crop != null)
                cropDetails = crop.getCropNameTrn() + " - " + crop.getCropTypeDescTrn();
            String farmerName = paymentBundle.getString("farmerName");
            String teamName = paymentBundle.getString("plot");
            // When a farmer name is present, the header shows it with the crop text (empty if
            // there is no crop) and the plot value; otherwise the header view is hidden.
            if (farmerName != null && cropDetails != null) {
                setHeaderWithFarmerDetails(farmerName, cropDetails, teamName, "", false);
            } else
                header.setVisibility(View.GONE);

            ussdMessage = paymentBundle.getString("ussdMessage");
        }
        ussdErrorId = getIntent().getExtras().getInt("ussdErrorId", 0);
        setToolbar(R.string.paymentFailure);

        AdvancedTextView failureResponseText = (AdvancedTextView) findViewById(R.id.failureResponseText);
        // Zero, which is also the default when the extra is absent, shows a placeholder. Any other
        // id, for example 5, is looked up under the key "5" in the USSD error lookup table, and
        // its translated short code is shown.
        if (ussdErrorId != 0)
            failureResponseText.setText(getHelper().getLookUpValue(getString(R.string.lookUpValues_table_ussdErrorMess), String.valueOf(ussdErrorId)).getShortCodeTrn());
        else
            failureResponseText.setText("- -");

        AdvancedTextView atvUssdResponseMessage = (AdvancedTextView) findViewById(R.id.atvUssdResponseMessage);

        TextView tvRetry = (TextView) findViewById(R.id.tvRetry);
        TextView tvCancel = (TextView) findViewById(R.id.tvCancel);
        atvUssdResponseMessage.setText(ussdMessage);

        tvRetry.setOnClickListener(new RetryPaymentClickListener(this));

        tvCancel.setOnClickListener(new CancelPaymentClickListener(this));

    }
}
