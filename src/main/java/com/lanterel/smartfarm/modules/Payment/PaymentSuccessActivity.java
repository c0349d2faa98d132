/*
 * Shows the result of a USSD payment from the bundle passed under "bundle". It displays the farmer
 * header, the raw USSD reply, and the reference, recipient and amount read under the keys the
 * payment screen writes. The reference and recipient rows are hidden when empty. The amount
 * captured from the reply is shown in place of the typed amount when present. The OK button's
 * action comes from SuccessCloseListener.
 */
package com.lanterel.smartfarm.modules.Payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.payment.ui.SuccessCloseListener;

public class PaymentSuccessActivity extends BaseActivity {

    public String recipientNumber;
    public String transactionId;
    public String amount;
    public String ussdMessage;
    public String amountCaptured;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_success);

        View farmerHeader = findViewById(R.id.farmer_header);

        Bundle extras = getIntent().getBundleExtra("bundle");
        String crop = "";

        // With no bundle or an empty one, every field stays null: the reply text is set to null,
        // the reference and recipient rows are hidden, and the amount shows null.
        if (extras != null && !extras.isEmpty()) {
            Crops crops = (Crops) extras.getSerializable("crop");

            if (crops != null) {
                crop = crops.getCropNameTrn() + " - " + crops.getCropTypeDescTrn();
            }

            final String farmerName = extras.getString("farmerName");
            String plot = extras.getString("plot");

            // crop starts as an empty string and is never null, so the header depends only on
            // farmerName being present.
            if (farmerName != null && crop != null) {
                setHeaderWithFarmerDetails(farmerName, crop, plot,"",false);
            } else {
                farmerHeader.setVisibility(View.GONE);
            }

            // These keys match the ones handleUssdResponse writes into the bundle, spelling
            // included.
            recipientNumber = extras.getString("receipientNumber");
            transactionId = extras.getString("transactionId");
            amount = extras.getString("amount");
            ussdMessage = extras.getString("ussdMessage");
            amountCaptured = extras.getString("amountCaptured");
        }

        setToolbar(R.string.paymentSuccessful);

        TextView ussdSms = (AdvancedTextView)findViewById(R.id.atvUssdSms);
        TextView referenceNumber = (AdvancedTextView)findViewById(R.id.referenceNumber);
        TextView recipientNumberText = (AdvancedTextView)findViewById(R.id.recipientNumber);
        TextView paymentAmount = (AdvancedTextView)findViewById(R.id.paymentAmount);
        TextView recipientNumberHeader = (AdvancedTextView)findViewById(R.id.recipientNumberHeader);
        TextView referenceNumberHeader = (AdvancedTextView)findViewById(R.id.referenceNumberHeader);

        ussdSms.setText(ussdMessage);

        if(transactionId != null && !transactionId.isEmpty()) {
            referenceNumber.setText(transactionId);
        } else {
            referenceNumberHeader.setVisibility(View.GONE);
            referenceNumber.setVisibility(View.GONE);
        }

        if(recipientNumber != null && !recipientNumber.isEmpty()) {
            recipientNumberText.setText(recipientNumber);
        } else {
            recipientNumberHeader.setVisibility(View.GONE);
            recipientNumberText.setVisibility(View.GONE);
        }

        if(amountCaptured != null && !amountCaptured.isEmpty()) {
            paymentAmount.setText(amountCaptured);
        } else {
            paymentAmount.setText(amount);
        }

        AdvancedTextView okButton = findViewById(R.id.tvOkay);

        okButton.setOnClickListener(new SuccessCloseListener(PaymentSuccessActivity.this));
    }
}
