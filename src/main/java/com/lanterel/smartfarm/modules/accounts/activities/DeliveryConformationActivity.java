/*
 * Delivery confirmation screen that shows the farmer's name and ledger balance, with a close
 * button and a button that opens the farmer's ledger details. The farmer comes from the
 * "farmerObject" intent extra. The balance comes from the first ledger row that LedgerQueries
 * returns for that farmer's id. The ledger button is dimmed and disabled unless the
 * menu_farmerLedger operation is permitted.
 */
package com.lanterel.smartfarm.modules.accounts.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.core.entity.obj.FarmerLedgerObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.ledger.report.LedgerQueries;
import app.util.AppUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryConformationActivity extends BaseActivity implements View.OnClickListener {

    public TextView balanceText, nameText;
    public AdvancedTextView ledgerButton, closeButton;
    public Farmers farmer;
    public LedgerQueries ledgerLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_conformation);
        setToolbar(R.string.accounts_delivery_confirmation);
        balanceText = findViewById(R.id.tvFarmerBalance);
        ledgerButton = findViewById(R.id.atvfarmerLedger);
        closeButton = findViewById(R.id.atvCloseBtn);
        nameText = findViewById(R.id.tvFarmerName);
        ledgerLoader = new LedgerQueries(getHelper(), DeliveryConformationActivity.this);

        Bundle extra = getIntent().getExtras();
        // With no extras, the name and balance texts keep their layout defaults and farmer stays
        // null.
        if (extra != null && !extra.isEmpty()) {
            farmer = (Farmers) extra.getSerializable("farmerObject");
            if (farmer != null)
                nameText.setText(farmer.getFirstName() + "!");
            // Stays 0 when there is no farmer id or no ledger rows.
            double balance = 0.0;
            if (farmer != null && farmer.getFarmerId() != null) {

                ArrayList<String> farmerIds = new ArrayList<>();
                farmerIds.add(String.valueOf(farmer.getFarmerId()));
                // Only the farmer id list is supplied, and only the first row returned is used.
                List<FarmerLedgerObj> ledgerDetails = ledgerLoader.getFarmerLedgers(null, farmerIds, null);
                if (ledgerDetails != null && !ledgerDetails.isEmpty())
                    balance = ledgerDetails.get(0).getDebitAmount() - ledgerDetails.get(0).getCreditAmount();
            }
            // The sign comes from signSymbol and the amount is formatted as an absolute value, so
            // -300 shows as the sign for -300, the currency, then 300.
            balanceText.setText(AppUtils.signSymbol(balance) + " " + getHelper().getCurrency() + " " + NumberFormatUtils.formatDouble(Math.abs(balance), getLocale()));

        }
        ledgerButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Replaces the default navigation icon with a close icon before the toolbar becomes the
        // action bar.
        Drawable closeIcon = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_close);
        toolbar.setNavigationIcon(closeIcon);
        setSupportActionBar(toolbar);

        UserOperation entries = getHelper().getUserOperation("menu_farmerLedger");
        boolean isPermitted = false;
        // Same permission rule as the accounts home screen: the record exists, its functionality
        // id is above 0, and it is visible and active.
        if (entries != null && entries.getFunctionalityId() > 0 && entries.isVisible() && entries.isActive())
            isPermitted = true;
        if (!isPermitted) {
            ledgerButton.setAlpha(0.2f);
            ledgerButton.setEnabled(false);
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.atvCloseBtn:
                AppUtils.trackEvent(DeliveryConformationActivity.this, DeliveryConformationActivity.this.getString(R.string.module_accounts), DeliveryConformationActivity.this.getString(R.string.action_close));
                finish();
                break;

            case R.id.atvfarmerLedger:
                AppUtils.trackEvent(DeliveryConformationActivity.this, DeliveryConformationActivity.this.getString(R.string.module_accounts), DeliveryConformationActivity.this.getString(R.string.feature_account_assigned_openFarmerLedger));
                // Without a farmer the tap is still logged but nothing opens.
                if (farmer == null)
                    break;
                ArrayList<String> farmerIds = new ArrayList<>();
                farmerIds.add(String.valueOf(farmer.getFarmerId()));
                // The ledger is queried again on tap instead of reusing the onCreate result, so
                // the details match the data as it is now.
                LedgerQueries query = new LedgerQueries(getHelper(), DeliveryConformationActivity.this);
                List<FarmerLedgerObj> ledgerDetails = query.getFarmerLedgers(null, farmerIds, null);
                // If no ledger row is found, the tap does nothing.
                if (ledgerDetails != null && !ledgerDetails.isEmpty()) {
                    Intent intent = new Intent(this, FarmerLedgerDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The details screen gets the first ledger row under the key
                    // "farmerLedgerObj".
                    bundle.putSerializable("farmerLedgerObj", ledgerDetails.get(0));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

}
