package com.lanterel.smartfarm.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.start.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.database.DatabaseHelper;
import localserver.LocalServer;

/**
 * Jobs 30 to 34 (money and stock) on the screens HomeActivity's accounts and inventory tiles open,
 * after signing in as the seeded user, against the server replacement. Named *IT like the other
 * screen journeys (each signs in through the app first): run with -Dtest=MoneyIT.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyIT {

    static final String ACCOUNTS = AppHost.PACKAGE + ".modules.accounts.activities.";

    AppHost host;

    @Before
    public void signIn() throws Exception {
        host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
    }

    /** Opens a screen with an explicit intent from the current one, as the app's tiles and rows do. */
    Activity open(String className, Intent intent) throws Exception {
        Class<? extends Activity> cls = AppHost.activityClass(className);
        intent.setClass(host.current, cls);
        host.current = Robolectric.buildActivity(cls, intent).setup().get();
        host.idle();
        return host.current;
    }

    void type(String idName, String text) {
        ((TextView) host.view(idName)).setText(text);
    }

    /** The message of the app's last toast (a custom view with the text in infotext). */
    String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((TextView) toast.getView().findViewById(host.id("infotext"))).getText());
    }

    /** Job 32: cash held by the agent, handed to a party that is not a registered farmer. */
    Activity openCashDelivery(double cashHeld) throws Exception {
        InventoryItemObj cash = new InventoryItemObj();
        cash.setDisbursementType("CASH");
        cash.setMoneyTypeId(1);
        cash.setCreditAmount(cashHeld);
        cash.setDebitAmount(0d);
        Activity screen = open(ACCOUNTS + "DeliverOrReturnActivity", new Intent().putExtra("inventoryItemObj", cash));
        // Unticking "farmer" shows the name, phone, amount and signature inputs.
        host.view("cbFarmerBoxChecked").performClick();
        type("aetName", "Ravi Kumar");
        type("etPhoneNumber", "5550123");
        return screen;
    }

    @Test
    public void cashDeliveryIsSavedAndPushed() throws Exception {
        Activity screen = openCashDelivery(100);
        type("etPriceValue", "40");
        // The signature pad it opens answers with the file it wrote.
        host.view("signature_et").performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("filename", "sign.jpg").putExtra("signatureTaken", true));
        host.view("atvSave").performClick();
        host.idle();
        assertEquals(host.app.getString(host.string("datasaved")), lastToast());

        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        Cursor cursor = helper.getDatabase().rawQuery("select sl.CreditAmount from SupplierLedger sl inner join Suppliers s"
                + " on sl.Supplier_id = s._id where s.SupplierName = ?", new String[] {"Ravi Kumar"});
        assertTrue(cursor.moveToFirst());
        assertEquals(40.0, cursor.getDouble(0), 0.001);
        cursor.close();
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("Suppliers").stream()
                .anyMatch(row -> "Ravi Kumar".equals(row.get("supplierName"))), 60000));
    }

    @Test
    public void cashAboveTheBalanceIsRefused() throws Exception {
        openCashDelivery(100);
        type("etPriceValue", "500");
        host.view("atvSave").performClick();
        host.idle();
        assertEquals(host.app.getString(host.string("accounts_toast_cash_notAvail")), lastToast());
    }

    /** The local row id of the seeded farmer (F-0001), as the farmer lists pass it on. */
    int farmerLocalId() {
        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        Cursor cursor = helper.getDatabase().rawQuery("select _id from Farmers where FarmerCode = ?", new String[] {"F-0001"});
        assertTrue(cursor.moveToFirst());
        int id = cursor.getInt(0);
        cursor.close();
        return id;
    }

    /** Job 34: the field stock of the seeded item (10 held) for the seeded farmer. */
    Activity openIssueAndReturn() throws Exception {
        Activity screen = open(AppHost.PACKAGE + ".modules.elnotor.inventory.TransactionActivity",
                new Intent().putExtra("farmer_Id", farmerLocalId()));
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
        assertEquals(host.app.getString(host.string("quantitycannotbeblank")), lastToast());
    }

    @Test
    public void issuedStockIsPushed() throws Exception {
        openIssueAndReturn();
        type("itemquantity", "4");
        host.view("save").performClick();
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("UserInventory").stream()
                .anyMatch(row -> row.get("farmerId") != null && ((Number) row.get("quantity")).doubleValue() == 4.0), 60000));
    }

    /** Job 30: paying the seeded farmer (who has a mobile number) by USSD mobile money. */
    @Test
    public void emptyUssdPasswordIsRefused() throws Exception {
        Activity screen = open(AppHost.PACKAGE + ".modules.Payment.PaymentModeSelectionActivity",
                new Intent().putExtra("isHarvestPayment", false).putExtra("farmer_Id", farmerLocalId()));
        // Modes: select, Cash, USSD.
        ((Spinner) host.view("paymentModeSpinner")).setSelection(2);
        host.idle();
        type("amount", "25");
        host.view("tvPayNowButton").performClick();
        host.idle();
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("ussdPasswordDialog");
        dialog.getView().findViewById(host.id("tvUssdPayNowButton")).performClick();
        host.idle();
        assertEquals(host.app.getString(host.string("ussd_enter_password")), lastToast());
    }
}
