/*
 * Accounts home screen with three tiles: inventory, farmer ledger and requests. Each tile is
 * hidden unless the user's operation for it is permitted. Tapping a tile logs an analytics event
 * and opens the matching screen.
 */
package com.lanterel.smartfarm.modules.accounts.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.util.AppUtils;

import app.analytics.AnalyticsLogger;

public class AccountsMainActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout inventoryLayout, ledgerLayout, requestLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.accounts_type_main);

        setToolbar(R.string.order_manage_lbl_toolbar);

        inventoryLayout = findViewById(R.id.llMyInventory);
        ledgerLayout = findViewById(R.id.llFarmerLedger);
        requestLayout = findViewById(R.id.llMyRequest);
        inventoryLayout.setOnClickListener(this);
        ledgerLayout.setOnClickListener(this);
        requestLayout.setOnClickListener(this);

        // GONE takes the hidden tile out of the layout, so the tiles left close up with no gap.
        if (!isMenuActive("menu_inventoryForAccount"))
            inventoryLayout.setVisibility(View.GONE);

        if (!isMenuActive("menu_farmerLedger"))
            ledgerLayout.setVisibility(View.GONE);

        // The requests tile stays visible if either the goods request or the cash request
        // operation is permitted.
        if (!isMenuActive("menu_requestForGoods") && !isMenuActive("menu_requestForCash"))
            requestLayout.setVisibility(View.GONE);


        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_accounts), AccountsMainActivity.this);
    }

    /**
     * Returns true only when the operation record exists, has a functionality id above 0, and is
     * both visible and active. A missing record gives false.
     */
    public final boolean isMenuActive(String operationCode) {
        boolean isActive = false;
        UserOperation userOperation = getHelper().getUserOperation(operationCode);
        if (userOperation != null && userOperation.getFunctionalityId() > 0 && userOperation.isVisible() && userOperation.isActive())
            isActive = true;

        return isActive;
    }


    @Override
    public void onClick(View view) {
        // Views other than the three tiles do nothing.
        switch (view.getId()) {
            case R.id.llMyInventory:
                AppUtils.trackEvent(AccountsMainActivity.this, AccountsMainActivity.this.getString(R.string.module_accounts), AccountsMainActivity.this.getString(R.string.feature_account_openMyInventoryList));

                startActivity(new Intent(AccountsMainActivity.this, MyInventoryTabActivity.class));
                break;
            case R.id.llFarmerLedger:
                AppUtils.trackEvent(AccountsMainActivity.this, AccountsMainActivity.this.getString(R.string.module_accounts), AccountsMainActivity.this.getString(R.string.feature_account_openFarmerLedgerList));
                startActivity(new Intent(AccountsMainActivity.this, FarmerLedgerListActivity.class));
                break;
            case R.id.llMyRequest:
                AppUtils.trackEvent(AccountsMainActivity.this, AccountsMainActivity.this.getString(R.string.module_accounts), AccountsMainActivity.this.getString(R.string.feature_account_openFarmerRequestList));
                startActivity(new Intent(AccountsMainActivity.this, AccountMyRequestActivity.class));
                break;
        }
    }


}
