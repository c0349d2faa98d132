package com.lanterel.smartfarm.money;

import static com.lanterel.smartfarm.start.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.start.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import app.home.menu.HomeMenuAdapter;

import app.database.DatabaseHelper;
import localserver.LocalServer;

/**
 * Money and stock on the screens HomeActivity's accounts and inventory tiles open,
 * after signing in as the seeded user, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    AppHost host;

    @Before
    public void signIn() throws Exception {
        host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
    }

    void type(String idName, String text) {
        ((TextView) host.view(idName)).setText(text);
    }

    /**
     * Accounts -> My inventory -> Unassigned lists what the seed's UserLedger hands the agent
     * (cash of money type 1, and fertiliser bags); its cash row opens the delivery form, where the
     * farmer field's search dialog picks farmer Asha.
     */
    Activity openCashDelivery() throws Exception {
        Activity screen = openCashForm();
        host.view("spSpinner").performClick();
        host.idle();
        DialogFragment farmers = (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView list = farmers.getDialog().findViewById(host.id("rvFarmerList"));
        row(list, 0).performClick();
        host.idle();
        return screen;
    }

    /** Unassigned -> the cash row (the fertiliser bags are the other one); returns its deliver/return form. */
    Activity openCashForm() throws Exception {
        openUnassigned();
        RecyclerView rows = host.view("rvInventoryItems");
        View cash = row(rows, 0);
        if (!"Cash".equals(String.valueOf(((TextView) cash.findViewById(host.id("avtQuantityLabel"))).getText()))) cash = row(rows, 1);
        cash.performClick();
        host.idle();
        return host.followNextActivity();
    }

    /** Accounts -> My inventory -> Unassigned, loaded; returns the inventory screen. */
    Activity openUnassigned() throws Exception {
        openAccounts();
        host.view("llMyInventory").performClick();
        Activity screen = host.followNextActivity();
        // The user lets the tabs load before picking Unassigned, which loads its list again.
        assertTrue(host.waitUntil(this::unassignedLoaded, 30000));
        ((androidx.viewpager.widget.ViewPager) host.view("viewpager")).setCurrentItem(1);
        assertTrue(host.waitUntil(this::unassignedLoaded, 30000));
        return screen;
    }

    /** The Unassigned tab's two rows, shown once its loading is over. */
    boolean unassignedLoaded() {
        RecyclerView list = host.view("rvInventoryItems");
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && host.view("pbLoading").getVisibility() != View.VISIBLE;
    }

    @Test
    public void cashDeliveryIsSavedAndPushed() throws Exception {
        Activity screen = openCashDelivery();
        assertEquals("Asha(F-0001)", String.valueOf(((TextView) host.view("spSpinner")).getText()));
        type("etPriceValue", "40");
        // The signature pad it opens answers with the file it wrote.
        host.view("signature_et").performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("filename", "sign.jpg").putExtra("signatureTaken", true));
        host.view("atvSave").performClick();
        host.idle();
        assertEquals(host.app.getString(host.string("datasaved")), host.lastToast());

        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        assertEquals(1, count(helper, "select count(*) from SupplierLedger sl inner join Suppliers s on sl.Supplier_id = s._id"
                + " where s.FarmerId = 1 and sl.CreditAmount = 40 and sl.LedgerHeadId = 2"));
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("PaymentLedger").stream().anyMatch(row ->
                row.get("supplierLedgerDTO") instanceof java.util.Map && num((java.util.Map<String, Object>) row.get("supplierLedgerDTO"), "creditAmount") == 40
                && Integer.valueOf(2).equals(((Number) ((java.util.Map<?, ?>) row.get("supplierLedgerDTO")).get("supplierId")).intValue())), 60000));
    }

    /**
     * On the cash row's form the user first looks at Return and picks the seeded warehouse,
     * then goes back to Deliver and hands the cash to a named person who is no farmer.
     */
    @Test
    public void deliveryAfterAWarehousePickIsSavedAsADelivery() throws Exception {
        Activity screen = openCashForm();
        host.view("rbReturn").performClick();
        host.idle();
        host.view("spSpinner").performClick();
        host.idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(host.id("lvLocation"));
        list.getAdapter().getView(0, null, list).findViewById(host.id("tvLocation")).performClick();
        host.idle();
        host.view("rbDeliver").performClick();
        host.idle();
        host.view("cbFarmerBoxChecked").performClick();
        type("aetName", "Ravi");
        type("etPhoneNumber", "5550100");
        type("etPriceValue", "40");
        host.view("signature_et").performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("filename", "sign.jpg").putExtra("signatureTaken", true));
        host.view("atvSave").performClick();
        host.idle();
        assertEquals(host.app.getString(host.string("datasaved")), host.lastToast());
        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        assertEquals(1, count(helper, "select count(*) from SupplierLedger sl inner join Suppliers s on sl.Supplier_id = s._id"
                + " where s.SupplierName = 'Ravi' and sl.CreditAmount = 40 and sl.LedgerHeadId = 2"));
    }

    @Test
    public void cashAboveTheBalanceIsRefused() throws Exception {
        openCashDelivery();
        type("etPriceValue", "5000");
        host.view("atvSave").performClick();
        host.idle();
        assertEquals(host.app.getString(host.string("accounts_toast_cash_notAvail")), host.lastToast());
    }

    /**
     * Home -> Inventory shows the agent's field stock (the seed's 10 Seed Packs); its issue
     * button lists the farmers, and farmer Asha's row opens the issue and return form.
     */
    Activity openIssueAndReturn() throws Exception {
        tapHomeTile("home_inv");
        host.view("btnIssueReturn").performClick();
        host.idle();
        host.followNextActivity();
        ListView farmers = host.view("farmerlist");
        farmers.getAdapter().getView(0, null, farmers).findViewById(host.id("farmerinfo")).performClick();
        host.idle();
        Activity screen = host.followNextActivity();
        // The stock is pulled from the server before the form is wired.
        assertTrue(host.waitUntil(() -> host.view("save").hasOnClickListeners(), 60000));
        return screen;
    }

    @Test
    public void zeroQuantityIsRefused() throws Exception {
        openIssueAndReturn();
        type("itemquantity", "0");
        host.view("save").performClick();
        host.idle();
        assertEquals(host.app.getString(host.string("quantitycannotbeblank")), host.lastToast());
    }

    @Test
    public void issuedStockIsPushed() throws Exception {
        openIssueAndReturn();
        type("itemquantity", "4");
        host.view("save").performClick();
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("UserInventory").stream()
                .anyMatch(row -> row.get("farmerId") != null && ((Number) row.get("quantity")).doubleValue() == 4.0), 60000));
    }

    /** Paying the seeded farmer (who has a mobile number) by USSD mobile money. */
    @Test
    public void emptyUssdPasswordIsRefused() throws Exception {
        Activity screen = openPayment(2);
        type("amount", "25");
        host.view("tvPayNowButton").performClick();
        host.idle();
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("ussdPasswordDialog");
        dialog.getView().findViewById(host.id("tvUssdPayNowButton")).performClick();
        host.idle();
        assertEquals(host.app.getString(host.string("ussd_enter_password")), host.lastToast());
    }

    /** Taps the home menu's tile of the module (its UserOperation name) and shows the screen it starts. */
    void tapHomeTile(String functionalityName) throws Exception {
        RecyclerView grid = host.view("homeMenuRView");
        assertTrue(host.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, 60000));
        HomeMenuAdapter adapter = (HomeMenuAdapter) grid.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.operations.size(); i++) {
            if (functionalityName.equals(adapter.operations.get(i).getFunctionalityName())) position = i;
        }
        grid.scrollToPosition(position);
        host.settle(100);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.idle();
        host.followNextActivity();
    }

    /** Taps HomeActivity's Accounts tile and shows the accounts screen. */
    void openAccounts() throws Exception {
        tapHomeTile("home_accounts");
    }

    /** Taps the row at the position of a list once it has loaded that many rows. */
    void tapRow(String listId, int position, String viewId) throws Exception {
        RecyclerView list = host.view(listId);
        assertTrue(host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 30000));
        list.scrollToPosition(position);
        host.settle(100);
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == null ? row : row.findViewById(host.id(viewId))).performClick();
        host.idle();
    }

    /** Farmer Asha's ledger (a seeded cash delivery of 150), pulled at sign-in. */
    @Test
    public void farmerLedgerShowsThePulledEntries() throws Exception {
        openAccounts();
        host.view("llFarmerLedger").performClick();
        host.followNextActivity();
        tapRow("rvItems", 0, null);
        host.followNextActivity();
        // The balance is what the server holds for her supplier (2): the seeded 150, less what other tests paid her.
        double balance = LocalServer.get().rows("SupplierLedger").stream().filter(row -> Integer.valueOf(2).equals(
                ((Number) row.get("supplierId")).intValue())).mapToDouble(row -> num(row, "debitAmount") - num(row, "creditAmount")).sum();
        assertEquals(" + USD " + new java.text.DecimalFormat("0.##").format(balance), String.valueOf(((TextView) host.view("atvBalance")).getText()));
        WebView ledger = host.view("wvFarmerLedgerAttributes");
        assertTrue(host.waitUntil(() -> shadowOf(ledger).getLastLoadDataWithBaseURL() != null, 30000));
        assertTrue(shadowOf(ledger).getLastLoadDataWithBaseURL().data.contains("<td>Money Type Master 1 - Cash</td><td>150</td>"));
    }

    /** A money request for no farmer is raised, reaches the server, and is deleted there from the pending list. */
    @Test
    public void moneyRequestIsRaisedAndDeleted() throws Exception {
        openAccounts();
        host.view("llMyRequest").performClick();
        Activity requests = host.followNextActivity();
        shadowOf(requests).clickMenuItem(host.id("action_new_request"));
        Intent form = shadowOf(requests).peekNextStartedActivityForResult().intent;
        host.followNextActivity();
        host.view("ll_money").performClick();
        // Purposes: select, then the money types without the harvest and advance payments.
        ((Spinner) host.view("spPurpose")).setSelection(2);
        type("netQuantity", "75");
        host.idle();
        host.view("atvSave").performClick();
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("DisbursementRequest").stream()
                .anyMatch(row -> "75.0".equals(String.valueOf(row.get("requestedAmount")))), 60000));
        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        assertTrue(host.waitUntil(() -> count(helper, "select count(*) from DisbursementRequest where MoneyTypeId = 2 and DisbursementRequestId > 0") == 1, 30000));

        host.current = requests;
        shadowOf(requests).receiveResult(form, Activity.RESULT_OK, null);
        host.idle();
        tapRow("rvPendingList", 1, "aivDelete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(host.waitUntil(() -> count(helper, "select count(*) from DisbursementRequest where MoneyTypeId = 2") == 0, 30000));
        String deleted = host.app.getString(host.string("accounts_disbursement_request_deleted"));
        assertTrue(host.waitUntil(() -> deleted.equals(host.lastToast()), 30000));
        assertTrue(LocalServer.get().rows("DisbursementRequest").stream().noneMatch(row -> "75.0".equals(String.valueOf(row.get("requestedAmount")))));
    }

    static double num(java.util.Map<String, Object> row, String field) {
        return row.get(field) == null ? 0 : ((Number) row.get(field)).doubleValue();
    }

    static int count(DatabaseHelper helper, String sql) {
        Cursor cursor = helper.getDatabase().rawQuery(sql, null);
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    /** Accounts -> Farmer ledger -> farmer Asha -> Make payment (the seed's Ussd mobile config is on). */
    Activity openPayment(int mode) throws Exception {
        openAccounts();
        host.view("llFarmerLedger").performClick();
        host.followNextActivity();
        tapRow("rvItems", 0, null);
        host.followNextActivity();
        host.view("tvMakePaymentButton").performClick();
        host.idle();
        Activity screen = host.followNextActivity();
        // Modes: select, Cash, USSD.
        ((Spinner) host.view("paymentModeSpinner")).setSelection(mode);
        host.idle();
        return screen;
    }

    @Test
    public void cashPaymentIsSavedAndPushed() throws Exception {
        openPayment(1);
        type("amount", "30");
        assertTrue(host.view("tvPayNowButton").isEnabled());
        host.view("tvPayNowButton").performClick();
        host.idle();
        assertEquals(host.app.getString(host.string("payment_saved_successfully")), host.lastToast());
        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        assertEquals(1, count(helper, "select count(*) from SupplierLedger where LedgerHeadId = 3 and MoneyTypeId = 6 and CreditAmount = 30"));
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("SupplierLedger").stream().anyMatch(row -> num(row, "creditAmount") == 30
                && Integer.valueOf(3).equals(((Number) row.getOrDefault("ledgerHeadId", 0)).intValue())), 60000));
    }

    @Test
    public void ussdPaymentDialsTheConfiguredCode() throws Exception {
        // The user has turned on the app's accessibility service, which reads the USSD replies.
        AccessibilityServiceInfo service = new AccessibilityServiceInfo();
        ReflectionHelpers.callInstanceMethod(service, "setComponentName", ReflectionHelpers.ClassParameter.from(
                ComponentName.class, new ComponentName(AppHost.PACKAGE, AppHost.PACKAGE + ".UssdReader")));
        shadowOf((AccessibilityManager) host.app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setInstalledAccessibilityServiceList(Collections.singletonList(service));
        Settings.Secure.putInt(host.app.getContentResolver(), "accessibility_enabled", 1);
        Settings.Secure.putString(host.app.getContentResolver(), "enabled_accessibility_services", service.getId());

        Activity screen = openPayment(2);
        ((Spinner) host.view("vendorSpinner")).setSelection(1);
        ((Spinner) host.view("simCardSpinner")).setSelection(1);
        type("amount", "25");
        host.idle();
        host.view("tvPayNowButton").performClick();
        host.idle();
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("ussdPasswordDialog");
        ((TextView) dialog.getView().findViewById(host.id("aetenterPassword"))).setText("4321");
        dialog.getView().findViewById(host.id("tvUssdPayNowButton")).performClick();
        host.idle();
        Intent call = host.shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*150*5550200*25*4321%23", call.getDataString());
    }

    /** Searching the Unassigned tab for the fertiliser bags leaves the agent's cash out of its cash total. */
    @Test
    public void inventorySearchNarrowsTheCashTotal() throws Exception {
        Activity screen = openUnassigned();
        View tab = ((AppCompatActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.accounts.disbursement.UnassignedInventoryFragment).findFirst().get().getView();
        tab.findViewById(host.id("ivSearchItem")).performClick();
        ((TextView) tab.findViewById(host.id("etSearchItem"))).setText("Fertiliser");
        RecyclerView rows = host.view("rvInventoryItems");
        assertTrue(host.waitUntil(() -> rows.getAdapter().getItemCount() == 1 && host.view("pbLoading").getVisibility() != View.VISIBLE, 30000));
        assertEquals("USD 0", String.valueOf(((TextView) tab.findViewById(host.id("atvTotalCash"))).getText()));
    }

    /** From the accounts screen, My request -> a new fertiliser money request of 60, for farmer Asha or for no farmer. */
    void raiseFertiliserRequest(Activity accounts, boolean forAsha) throws Exception {
        host.current = accounts;
        host.view("llMyRequest").performClick();
        shadowOf(host.followNextActivity()).clickMenuItem(host.id("action_new_request"));
        host.followNextActivity();
        host.view("ll_money").performClick();
        if (forAsha) {
            host.view("cbRequestFor").performClick();
            host.view("sAddFarmer").performClick();
            AlertDialog farmers = ShadowAlertDialog.getLatestAlertDialog();
            ListView list = farmers.findViewById(host.id("ll_alertSearchListView"));
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if ("Asha".equals(String.valueOf(((TextView) row.findViewById(host.id("farmerName"))).getText()))) row.performClick();
            }
            farmers.findViewById(host.id("addFarmer_save")).performClick();
        }
        ((Spinner) host.view("spPurpose")).setSelection(3);
        type("netQuantity", "60");
        host.idle();
        host.view("atvSave").performClick();
        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        int raised = forAsha ? 2 : 1;
        assertTrue(host.waitUntil(() -> count(helper, "select count(*) from DisbursementRequest where MoneyTypeId = 3") == raised, 30000));
    }

    /** One pending request for farmer Asha and one for no farmer make two on the Pending tab. */
    @Test
    public void pendingTabCountsBothRequests() throws Exception {
        openAccounts();
        Activity accounts = host.current;
        raiseFertiliserRequest(accounts, false);
        raiseFertiliserRequest(accounts, true);
        host.current = accounts;
        host.view("llMyRequest").performClick();
        host.followNextActivity();
        assertEquals(host.app.getString(host.string("accounts_lbl_myrequest_processed_count"), 2),
                String.valueOf(((com.google.android.material.tabs.TabLayout) host.view("tlMyRequestTab")).getTabAt(0).getText()));
    }
}
