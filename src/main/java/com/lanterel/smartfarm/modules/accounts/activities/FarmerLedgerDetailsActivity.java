/*
 * Shows one farmer's ledger: the running balance, the time of the last supplier-ledger sync, and a
 * table of ledger entries drawn as HTML in a WebView. The farmer's FarmerLedgerObj arrives as an
 * intent extra. updateView works out the balance, reads the sync log, creates ledgerHelper and
 * starts LedgerLoadTask, which queries the database off the main thread and renders the rows in
 * onPostExecute. The sync button runs SyncLedgerTask when the network is up. A successful pull,
 * like a result with request code 2929, refetches the ledger through reloadLedgerObj and then
 * calls updateView again. farmerLedger, ledgerHelper and currencyCode are shared between the
 * activity and both inner tasks.
 */
package com.lanterel.smartfarm.modules.accounts.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.SyncLog;
import com.lanterel.smartfarm.core.entity.obj.FarmerLedgerObj;
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.core.utils.TableUtil;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.database.ContentTransactionStore;
import app.network.ApiClient;
import app.sync.MasterDataSyncer;
import app.ledger.report.LedgerQueries;
import app.accounts.listeners.FarmerPaymentClickListener;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Registered as the click listener only for the sync button; the make-payment button, when shown,
 * gets its own FarmerPaymentClickListener instead.
 */
public class FarmerLedgerDetailsActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = FarmerLedgerDetailsActivity.class.getSimpleName();

    public AdvancedTextView syncButton;
    public AdvancedTextView balanceText;
    public AdvancedTextView lastUpdateText;

    public ApiClient networkHelper;

    public WebView ledgerWebView;
    /**
     * Ledger shown on screen, first taken from the intent and later replaced by reloadLedgerObj.
     * While it is null, updateView draws nothing and no load task starts.
     */
    public FarmerLedgerObj farmerLedger;
    /**
     * Created anew on every updateView call that has a ledger. reloadLedgerObj and LedgerLoadTask
     * both read it, so neither may run before updateView has run with a non-null farmerLedger.
     */
    public LedgerQueries ledgerHelper;
    /**
     * Set in updateView before the load task starts, because toHTML puts it into the value column
     * header.
     */
    public String currencyCode;

    public ProgressBar loadingBar;

    /**
     * When the intent sets this to true, the company lookup is skipped and the payment views are
     * never looked up, so makePaymentWrapper and makePaymentButton stay null.
     */
    public boolean isHarvestPayment;
    public LinearLayout makePaymentWrapper;
    /**
     * Company lookup row whose values string is parsed as an integer to decide whether the payment
     * button appears.
     */
    public CompanyLookupValues lookupValues;
    public TextView makePaymentButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_farmer_ledger_details);

        // Both extras are optional. Without a bundle, farmerLedger stays null and isHarvestPayment
        // stays false, so the payment lookup still runs but updateView draws no ledger data.
        Intent passedIntent = getIntent();
        if (passedIntent != null) {
            Bundle dataBundle = passedIntent.getExtras();
            if (dataBundle != null && !dataBundle.isEmpty()) {
                farmerLedger = (FarmerLedgerObj) dataBundle.getSerializable("farmerLedgerObj");
                isHarvestPayment = dataBundle.getBoolean("isHarvestPayment");
            }
        }

        syncButton = (AdvancedTextView) findViewById(R.id.atvSync);
        balanceText = (AdvancedTextView) findViewById(R.id.atvBalance);
        lastUpdateText = (AdvancedTextView) findViewById(R.id.atvLastUpdate);
        loadingBar = (ProgressBar) findViewById(R.id.pbLoading);

        ledgerWebView = (WebView) findViewById(R.id.wvFarmerLedgerAttributes);
        networkHelper = new ApiClient(this);

        syncButton.setOnClickListener(this);

        if (!isHarvestPayment) {
            // The make payment button is shown only when the USSD lookup value is enabled
            lookupValues = getHelper()
                    .getCompanyLookupValue(getString(R.string.lookUpValues_longCode_Ussd),
                            getString(R.string.mobile_config));

            // A missing lookup row, or any number other than 1, leaves the payment wrapper and
            // button as the layout declares them and attaches no listener.
            if (lookupValues != null) {
                int val = Integer.parseInt(lookupValues.getValues());
                if (val == 1) {
                    makePaymentWrapper = (LinearLayout) findViewById(R.id.llMakePaymentButtonWrapper);
                    makePaymentWrapper.setVisibility(View.VISIBLE);
                    makePaymentButton = (TextView) findViewById(R.id.tvMakePaymentButton);
                    makePaymentButton.setVisibility(View.VISIBLE);

                    makePaymentButton.setOnClickListener(
                            new FarmerPaymentClickListener(this)
                    );
                }
            }
        }
        // Runs last, so the toolbar, balance and table are drawn only after every view and helper
        // above has been bound.
        updateView();
    }

    /**
     * May run several times. Each call recomputes the header from the current farmerLedger and
     * starts a fresh LedgerLoadTask that redraws the whole table.
     */
    public final void updateView() {
        if (farmerLedger != null) {
            setToolbar(getString(R.string.accounts_lbl_farmer_ledger), farmerLedger.getFarmerName() + "(" + farmerLedger.getFarmerCode() + ")", false);
            // Balance is debit minus credit. Debit 1200 with credit 200 gives 1000, drawn in
            // trueGreen, and zero is green too. Only a negative result, such as 200 minus 500,
            // picks orange1.
            double farmerBalanceAmount = farmerLedger.getDebitAmount() - farmerLedger.getCreditAmount();
            int resColorId;
            if (farmerBalanceAmount >= 0)
                resColorId = R.color.trueGreen;
            else
                resColorId = R.color.orange1;

            // Takes the first SyncLog row whose BaseEntity equals the supplier ledger's table
            // name; its last modified date is shown as the time of the last ledger sync.
            SyncLog supplierSyncLog = (SyncLog) new ContentTransactionStore<>(getHelper().dataSource)
                    .findFirstBy(SyncLog.class, "BaseEntity", TableUtil.getTableName(SupplierLedger.class));
            // With no such log row, the last-update label keeps whatever text it already had.
            if (supplierSyncLog != null) {
                String loggedDate = supplierSyncLog.getLastModifiedDate();
                String strDate = DateUtils.getDateString(this, loggedDate);
                // The date is formatted straight from the stored string, while the time is
                // formatted after parsing it; the two parts are joined with a space and put into
                // the lbl_lastUpdateOn format.
                String strTime = DateUtils.getTimeString(this, DateUtils.parseDateTime(this, loggedDate));
                String lastUpdate = strDate + " " + strTime;
                String lastUpdateText = String.format(getString(R.string.lbl_lastUpdateOn), lastUpdate);
                this.lastUpdateText.setText(lastUpdateText);
            }

            // Must be assigned before LedgerLoadTask starts, since the table header built in
            // toHTML reads it.
            currencyCode = getHelper().getCurrency();
            ledgerHelper = new LedgerQueries(getHelper(), this);

            // Math.abs strips the sign from the number, so the shown sign comes only from
            // AppUtils.signSymbol. For -300 the amount part is formatted as 300 in the current
            // locale.
            String balText = AppUtils.signSymbol(farmerBalanceAmount) +
                    currencyCode + " " + NumberFormatUtils.formatAmount(Math.abs(farmerBalanceAmount), getLocale());

            balanceText.setText(balText);
            balanceText.setTextColor(getResources().getColor(resColorId));
            // A new task object is needed on every call because an AsyncTask instance can execute
            // only once; its query depends on the ledgerHelper created above.
            new LedgerLoadTask().execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2929 triggers a refetch and redraw; every other result is passed to
        // the superclass alone.
        if (2929 == requestCode) {
            reloadLedgerObj();
            updateView();
        }
    }

    /**
     * Refetches farmerLedger from the database so the toolbar and balance reflect newly stored
     * entries. It relies on the ledgerHelper that updateView creates.
     */
    public final void reloadLedgerObj() {
        if (farmerLedger == null)
            return;

        int selectedFarmer = farmerLedger.getFarmerId();

        List<String> farmerLocalIdList = new ArrayList<>();
        // The farmer id is passed as a one-element list of strings; the other two query arguments
        // are null.
        farmerLocalIdList.add(String.valueOf(selectedFarmer));

        List<FarmerLedgerObj> farmerLedgerObjList = ledgerHelper.getFarmerLedgers
                (null, farmerLocalIdList, null);
        // A null or empty result keeps the previous object, so the screen goes on showing the old
        // balance instead of clearing.
        if (farmerLedgerObjList != null && farmerLedgerObjList.size() > 0) {
            farmerLedger = farmerLedgerObjList.get(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.atvSync) {
            // The task receives the ledger's supplier id, stored in its farmerId field. Without a
            // connection, only a toast appears and no task starts.
            if (networkHelper.isNetworkAvailable())
                new SyncLedgerTask(farmerLedger.getSupplierId(), this).execute();
            else
                showToast(R.string.internetNotWorking);
        }
    }

    /**
     * Loads this supplier's ledger rows on a background thread and turns them into the HTML table,
     * reading the outer activity's farmerLedger, ledgerHelper and currencyCode.
     */
    public class LedgerLoadTask extends AsyncTask<Void, Void, List<InventoryItemObj>> {

        @Override
        public void onPreExecute() {
            // Runs on the main thread before the query; onPostExecute hides the bar again.
            loadingBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        public List<InventoryItemObj> doInBackground(Void... params) {
            // The query filters on the local supplier id in the supplier_Id column, not on the
            // server supplier id that onClick hands to the sync task.
            int supplierLocalId = farmerLedger.getSupplierLocalId();
            SQLiteDatabase database = getHelper().getDatabase();
            ArrayList<InventoryItemObj> list = new ArrayList<>();

            // Ledger entries without a harvest transaction number, united with harvest receipts grouped by transaction number
            StringBuilder builder = new StringBuilder("SELECT itemType,itemId,name,moneyTypeId,moneyTypeName,comments,quantity,CaptureDate,totalDebit,totalCredit,LedgerHeadId,paymentModeId,fchTransactionNumber,_id FROM (select CASE\n WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_deliver_cash_supplier_by_agent));
            builder.append(" then '");
            builder.append("CASH");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_del_cash_supplier_req));
            builder.append(" then '");
            builder.append("CASH");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_harvest_additional_charges));
            builder.append(" then '");
            builder.append("CASH");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_cash_supplier));
            builder.append(" then '");
            builder.append("CASH");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_cash_supplier_req));
            builder.append(" then '");
            builder.append("CASH");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_del_good_supplier_req));
            builder.append(" then '");
            builder.append("GOODS");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_good_supplier));
            builder.append(" then '");
            builder.append("GOODS");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_deliver_good_supplier_by_agent));
            builder.append(" then '");
            builder.append("GOODS");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_good_supplier_req));
            builder.append(" then '");
            builder.append("GOODS");
            // Ledger head ids are written into the SQL as bare numbers. Heads that match no WHEN
            // branch, such as harvest receipts, amounts paid, and direct harvest or advance
            // payments, leave itemType NULL. The left joins keep a row whose item is inactive or
            // missing, with null item and money type columns, and comments is always an empty
            // string.
            builder.append("' end itemType\n,im.itemId,im.name,mtm.moneyTypeId,mtm.moneyTypeName , '' comments, ul.quantity ,\nul.lastModifiedDate as CaptureDate ,  ul.debitAmount as totalDebit , ul.creditAmount as  totalCredit, ul.LedgerHeadId as LedgerHeadId,ul.paymentModeId, ul.fchTransactionNumber,ul._id from supplierLedger ul\nleft join ItemMaster im on ul.itemId = im.itemId and im.Active = 1 \nleft join MoneyTypeMaster mtm on ul.moneyTypeId = mtm.moneyTypeId\nwhere ul.supplier_Id = ");
            builder.append(supplierLocalId);
            // Keeps active rows of this supplier that are either harvest receipts with no
            // transaction number or belong to one of the listed payment and disbursement heads.
            // Receipts that carry a number are left to the second SELECT.
            builder.append(" and ul.active =1 and ((ul.ledgerHeadId in (");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_harvest_rcv_agent));
            builder.append(") and (ul.FchTransactionNumber is NULL or ul.FchTransactionNumber == '')) or ul.ledgerHeadId in (");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_amt_paid_harvest_supplier));
            builder.append(",");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_deliver_cash_supplier_by_agent));
            builder.append(",");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_deliver_good_supplier_by_agent));
            builder.append(",");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_del_cash_supplier_req));
            builder.append(",");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_del_good_supplier_req));
            builder.append(",");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_good_supplier));
            builder.append(",");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_good_supplier_req));
            builder.append(",");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_cash_supplier_req));
            builder.append(",");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_advance_payment));
            builder.append(",");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_harvest_payment));
            builder.append(",");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_harvest_additional_charges));
            builder.append(",");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_cash_supplier));
            // UNION rather than UNION ALL, so rows identical in every selected column collapse
            // into one; the outer query then sorts the merged set by ascending _id.
            builder.append(")) UNION select CASE\n WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_deliver_cash_supplier_by_agent));
            builder.append(" then '");
            builder.append("CASH");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_del_cash_supplier_req));
            builder.append(" then '");
            builder.append("CASH");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_harvest_additional_charges));
            builder.append(" then '");
            builder.append("CASH");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_cash_supplier));
            builder.append(" then '");
            builder.append("CASH");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_cash_supplier_req));
            builder.append(" then '");
            builder.append("CASH");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_del_good_supplier_req));
            builder.append(" then '");
            builder.append("GOODS");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_good_supplier));
            builder.append(" then '");
            builder.append("GOODS");
            builder.append("' WHEN ul.ledgerHeadId = ");
            builder.append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_deliver_good_supplier_by_agent));
            builder.append(" then '");
            // This second SELECT repeats the CASE and joins of the first one. It keeps only
            // harvest-received rows that carry a transaction number, and GROUP BY returns one row
            // per FchTransactionNumber. Debit and credit are summed over each group; SQLite fills
            // the other ungrouped columns from a single row of each group.
            Cursor cursor = database.rawQuery(builder.append("GOODS").append("' WHEN ul.ledgerHeadId = ")
                    .append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_good_supplier_req)).append(" then '").append("GOODS")
                    .append("' end itemType\n,im.itemId,im.name,mtm.moneyTypeId,mtm.moneyTypeName , '' comments, ul.quantity ,\nul.lastModifiedDate as CaptureDate ,  SUM(ul.debitAmount) as totalDebit , SUM(ul.creditAmount) as  totalCredit, ul.LedgerHeadId as LedgerHeadId,ul.paymentModeId, ul.fchTransactionNumber,ul._id from supplierLedger ul\nleft join ItemMaster im on ul.itemId = im.itemId and im.Active = 1 \nleft join MoneyTypeMaster mtm on ul.moneyTypeId = mtm.moneyTypeId\nwhere ul.supplier_Id = ")
                    .append(supplierLocalId).append(" and ul.active =1 and (ul.ledgerHeadId in (")
                    .append(ledgerHelper.getLedgerHeadId(R.string.ledger_head_harvest_rcv_agent))
                    .append(") and ul.FchTransactionNumber is not NULL and ul.FchTransactionNumber <> '') GROUP BY ul.FchTransactionNumber) order by _id")
                    .toString(), null);
            // Columns are read by their position in the select list, so reordering that list
            // breaks this mapping. Only LedgerHeadId is looked up by name, and
            // fchTransactionNumber and _id are selected but not stored.
            while (cursor.moveToNext()) {
                InventoryItemObj obj = new InventoryItemObj();
                obj.setDisbursementType(cursor.getString(0));
                obj.setItemId(cursor.getInt(1));
                obj.setItemName(cursor.getString(2));
                obj.setMoneyTypeId(cursor.getInt(3));
                obj.setMoneyType(cursor.getString(4));
                obj.setComments(cursor.getString(5));
                obj.setQuantity(cursor.getDouble(6));
                obj.setCapturedDate(cursor.getString(7));
                obj.setDebitAmount(cursor.getDouble(8));
                obj.setCreditAmount(cursor.getDouble(9));
                obj.setLedgerHeadId(cursor.getInt(cursor.getColumnIndex("LedgerHeadId")));
                obj.setPaymentModeId(cursor.getInt(11));
                list.add(obj);
            }
            // Closed after every row has been copied into the list, before the list is handed back
            // to the main thread.
            cursor.close();
            return list;
        }

        @Override
        public void onPostExecute(List<InventoryItemObj> ledgerObjList) {
            super.onPostExecute(ledgerObjList);

            // The bar is hidden whether or not the HTML could be built.
            loadingBar.setVisibility(View.GONE);
            String html = toHTML(ledgerObjList);
            // toHTML returns null when building fails; the WebView then keeps its previous
            // content.
            if (html != null) {
                // The asset base URL lets the relative stylesheet link 'www/css/summary_style.css'
                // resolve against the app's assets folder.
                ledgerWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
            }
        }

        /**
         * Builds a three-column table of date, transaction text and value, skipping null entries.
         * Any exception while building, including one from a null list, returns null instead of
         * partial HTML.
         */
        protected String toHTML(List<InventoryItemObj> ledgerObjList) {
            StringBuilder bldr = new StringBuilder();
            try {
                String head = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head><body>" +
                        "<b></b>" +
                        "<div style=\"height:5px;\" > </div>" +
                        "<table id='summary'>" +
                        "<thead>" +
                        "<tr>" +
                        "<th>" + FarmerLedgerDetailsActivity.this.getString(R.string.accounts_history_llb_date) + "" + "</th>" +
                        "<th>" + FarmerLedgerDetailsActivity.this.getString(R.string.accounts_history_llb_transaction) + "" + "</th>" +
                        "<th>" + FarmerLedgerDetailsActivity.this.getString(R.string.accounts_history_llb_value, currencyCode) + "" + "</th>" +
                        "</tr>" +
                        "</thead><tbody>";
                bldr.append(head);

                // Starting at 2 makes the first row a plain tr and the second one class 'alt',
                // alternating after that. The counter advances only for non-null items, so skipped
                // entries do not break the striping.
                int counter = 2;
                for (InventoryItemObj item : ledgerObjList) {
                    if (item != null) {
                        bldr.append((counter % 2 == 0) ? "<tr>" : "<tr class='alt'>");

                        // The date shown is the row's lastModifiedDate; for grouped harvest
                        // receipts it comes from one row of the group.
                        bldr.append("<td>").append(DateUtils.getDisplayDate(FarmerLedgerDetailsActivity.this, item.getCapturedDate())).append("</td>");

                        double totalValue;
                        String transaction = "";

                        // Cash-type heads, including direct harvest and advance payments, show the
                        // money type name. Payment mode 3 appends " - Cash" and 8 appends " -
                        // USSD", while 0 or any other mode adds nothing.
                        if (item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_deliver_cash_supplier_by_agent) ||
                                item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_del_cash_supplier_req) ||
                                item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_cash_supplier_req) ||
                                item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_cash_supplier) ||
                                item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_harvest_payment) ||
                                item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_advance_payment)) {
                            transaction = item.getMoneyType();
                            if (item.getPaymentModeId() != 0) {
                                if (item.getPaymentModeId() == 3) {
                                    transaction = transaction + " - Cash";
                                } else if (item.getPaymentModeId() == 8) {
                                    transaction = transaction + " - USSD";
                                }
                            }
                        } else if (item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_deliver_good_supplier_by_agent) ||
                                item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_del_good_supplier_req) ||
                                item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_good_supplier_req) ||
                                item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_direct_dis_good_supplier)) {
                            // Goods heads show the item name with its quantity in brackets.
                            // Quantity is a double, so 2.5 prints as "(2.5)" and 3 prints as
                            // "(3.0)".
                            transaction = item.getItemName() + "(" + item.getQuantity() + ")";

                        } else if (item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_harvest_rcv_agent)) {
                            transaction = getString(R.string.harvest_message_harvest_received);
                        } else if (item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_amt_paid_harvest_supplier)) {
                            transaction = getString(R.string.harvest_message_amount_paid);
                        } else if (item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_amt_recov_agent)) {
                            transaction = getString(R.string.harvest_message_amount_recovered);
                        } else if (item.getLedgerHeadId() == ledgerHelper.getLedgerHeadId(R.string.ledger_head_harvest_additional_charges)) {
                            transaction = getString(R.string.harvest_message_additional_charges);
                        }

                        if (transaction.equals(getString(R.string.harvest_message_additional_charges))) {
                            totalValue = item.getDebitAmount() - item.getCreditAmount();
                        } else {
                            totalValue = item.getDebitAmount() - item.getCreditAmount();
                        }

                        // A head matching none of the branches leaves the transaction cell empty.
                        // The value cell is debit minus credit in the current locale, so a row
                        // with only a credit of 150 shows -150.
                        bldr.append("<td>").append(transaction).append("</td>");
                        bldr.append("<td>").append(NumberFormatUtils.formatAmount(totalValue, getLocale())).append("</td>");
                        bldr.append("</tr>");

                        counter++;
                    }
                }
                bldr.append("</tbody>");
                bldr.append("</table>");
                bldr.append("</body></html>");
            } catch (Exception e) {
                return null;
            }
            return bldr.toString();
        }
    }

    /**
     * Pulls the supplier ledger from the server on a background thread and, when the pull reports
     * success, refetches the ledger object and redraws the screen.
     */
    public class SyncLedgerTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Holds the id given by the caller, which onClick takes from the ledger's supplier id.
         */
        public int farmerId;
        public MasterDataSyncer ledgerSyncer;

        /**
         * The syncer is built on the calling thread, before execute, with the context passed in.
         */
        public SyncLedgerTask(int farmerId, Context context) {
            this.farmerId = farmerId;
            this.ledgerSyncer = new MasterDataSyncer(context);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // Returns the syncer's success flag unchanged for onPostExecute.
            return ledgerSyncer.pullSupplierLedger(farmerId);
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // On a false result, nothing on screen changes and no message is shown.
            if (result) {
                refreshFromSync(FarmerLedgerDetailsActivity.this);
                updateView();
            }
        }
    }

    /**
     * Only refetches farmerLedger. The caller must call updateView afterwards for the new balance
     * and table to appear, as SyncLedgerTask's onPostExecute does.
     */
    public static void refreshFromSync(FarmerLedgerDetailsActivity activity) {
        activity.reloadLedgerObj();
    }
}
