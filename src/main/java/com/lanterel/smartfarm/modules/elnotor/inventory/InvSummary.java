/*
 * Renders two HTML tables into WebViews. The first shows the user's available stock from
 * InventoryLoader, and the second shows stock issued to farmers, read from IssuedInventoryVW rows
 * filtered to non-zero quantity. refreshSummary runs from onCreate and again from onRestart, so
 * coming back from the farmer picker rebuilds both tables. Each WebView is blanked first and then
 * filled through loadDataWithBaseURL, and item and farmer names are HTML-encoded while quantities
 * are formatted with the activity's locale.
 */
package com.lanterel.smartfarm.modules.elnotor.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.util.Log;
import android.webkit.WebView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.UserInventoryDTO;
import com.lanterel.smartfarm.core.entity.models.IssuedInventoryVW;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.analytics.AnalyticsLogger;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.repository.InventoryLoader;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InvSummary extends BaseActivity {

	public static final String TAG = InvSummary.class.getSimpleName();


	/**
	 * Opens the farmer picker. When this activity comes back from the stopped state, onRestart
	 * rebuilds the summary.
	 */
	public void ShowFarmerList(View view){
		startActivity(new Intent(this, FarmerListForIssueAndReturnActivity.class));
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invsummary);
		setToolbar(R.string.invsummary_title);
		AnalyticsLogger.logScreenView(getApp(), getString(R.string.module_inventoryHistory), this);
		refreshSummary();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Rebuilds the summary so both tables reflect any data that changed while this activity
		// was stopped.
		refreshSummary();
	}

    public final void refreshSummary() {
        WebView invavail = (WebView)findViewById(R.id.invavilable);
        // Clearing each view to about:blank before the rebuild means a failure further down leaves
        // it empty rather than showing the previous table.
        invavail.getSettings().setAllowFileAccess(false);
        invavail.loadUrl("about:blank");

        WebView issued = (WebView)findViewById(R.id.issuedQty);
        issued.getSettings().setAllowFileAccess(false);
        issued.loadUrl("about:blank");

        String invOverview = "<html><head><link rel=stylesheet href='www/css/style.css'></head><body><b>" + getString(R.string.avail_quantity_label) + "</b><br>";

        List<UserInventoryDTO> userInventoryDTOs;
        try {
            DatabaseHelper helper = getHelper();
            InventoryLoader inventoryLoader = new InventoryLoader(InvSummary.this, helper);
            userInventoryDTOs = (ArrayList<UserInventoryDTO>) inventoryLoader.loadInventory();

            int totalrows = userInventoryDTOs.size();
            // Starting at 2 makes the first row a plain <tr> and the second a <tr class='alt'>,
            // and the pattern alternates from there (2 plain, 3 alt, 4 plain).
            int count = 2;
            Iterator<UserInventoryDTO> iterator;

            iterator = userInventoryDTOs.iterator();
            invOverview = invOverview + "<table id='summary'><thead><tr><th>" + getString(R.string.itm) + "</th><th>" + getString(R.string.quantitylabel) + "</th></tr></thead><tbody>";
            if (totalrows > 0) {
                UserInventoryDTO item;
                while (iterator.hasNext()) {
                    item = iterator.next();
                    if (count % 2 == 0) {
                        invOverview += "<tr>";
                    } else {
                        invOverview += "<tr class='alt'>";
                    }

                    // String.valueOf turns a null name into the text "null" instead of throwing,
                    // and htmlEncode escapes characters such as < and & so names cannot break the
                    // markup.
                    invOverview += "<td>" + TextUtils.htmlEncode(String.valueOf(item.getItemName())) + "</td>";
                    invOverview += "<td>" + NumberFormatUtils.formatDouble(item.getQuantity(), getLocale()) + "</td>";

                    invOverview += "</tr>";
                    count++;
                }
                invavail.loadDataWithBaseURL("file:///android_asset/",  invOverview + "</tbody></table></body></html>", "text/html", "UTF-8", "");
            }
            else {
                showToast(R.string.thereisnoinventory);
                isActivityCancelled = true;
                finish();
            }

            //get issued inventory
            LocalDataRepository<IssuedInventoryVW> localDataRepository = new ContentTransactionStore<>(inventoryLoader.context);
            SelectQuery selectQuery = new SelectQuery();
            selectQuery.addTable(IssuedInventoryVW.class);

            QueryBuilder issuedInventoryBuilder = new QueryBuilder(selectQuery);

            try {
                //Picking up only items with non-zero quantity.
                issuedInventoryBuilder.notEqual("Quantity", 0);
            } catch (IllegalAccessException e) {
            }

            // Per the filter above, this returns only issued rows whose Quantity is not 0.
            List<IssuedInventoryVW> getIssuedInventory = localDataRepository.findAll(IssuedInventoryVW.class, issuedInventoryBuilder);

            totalrows = getIssuedInventory.size();
            // The counter is reset so the second table also starts with a plain row.
            count = 2;
            Iterator<IssuedInventoryVW> issuedIterator = getIssuedInventory.iterator();
            // Reassigning the string drops the first table's HTML, so this document holds only the
            // issued table.
            invOverview = "<html><head><link rel=stylesheet href='www/css/style.css'></head><body><br><b>" + getString(R.string.issued_inventory) + "</b><br><table id='summary'><thead><tr><th>" + getString(R.string.farmer_label) + "</th><th>" + getString(R.string.itm) + "</th><th>" + getString(R.string.quantitylabel) + "</th></tr></thead><tbody>";
            // With no issued rows, this WebView stays on about:blank and no toast is shown.
            if (totalrows > 0) {
                while (issuedIterator.hasNext()) {
                    IssuedInventoryVW item = (IssuedInventoryVW) issuedIterator.next();
                    if (count % 2 == 0) {
                        invOverview += "<tr>";
                    } else {
                        invOverview += "<tr class='alt'>";
                    }

                    // The farmer name is passed through initCap before being encoded.
                    invOverview += "<td>" + TextUtils.htmlEncode(String.valueOf(initCap( item.getFarmer()))) + "</td>";
                    invOverview += "<td>" + TextUtils.htmlEncode(String.valueOf(item.getItemName())) + "</td>";
                    invOverview += "<td>" + NumberFormatUtils.formatDouble(item.getQuantity(), getLocale()) + "</td>";

                    invOverview += "</tr>";
                    count++;
                }
                issued.loadDataWithBaseURL("file:///android_asset/",  invOverview + "</tbody></table></body></html>", "text/html", "UTF-8", "");
            }
        } catch (Exception e) {
            // Any failure, such as a database error or a failed cast of the loaded list, is logged
            // and reported with a generic toast. Tables already loaded stay visible.
            Log.e(TAG, "Could not build inventory summary", e);
            showToast(R.string.somethingwentwrong);
        }


    }

}
