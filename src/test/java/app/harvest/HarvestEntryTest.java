/*
 * Drives the harvest entry screen end to end through the CropHub helper. Each test opens the entry
 * from the seeded plot's harvest tile and waits until the form has loaded. Valid entries are
 * confirmed through the QR scan and the confirmation dialog, after which the database, the sync
 * push or the PDF receipt is checked. entryChecks clicks save without scanning and expects a
 * different toast for each blank field.
 */
package app.harvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.elnotor.CropHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.harvest.receive.HarvestEntryFragment;

/**
 * From the crop hub of the seeded plot (farmer Kiran, Tomato, ElnoTorId 2) the
 * harvest tile and its "add unscheduled" button open the harvest entry. A harvest typed there with
 * a batch number, quantity and price (by grade too, for Tomato's Grade A, whose translated name
 * differs) is saved once the farmer's QR code is scanned, then pushed; its receipt is written as a PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class HarvestEntryTest {

    @Test
    public void recordedHarvestIsSavedAndPushed() throws Exception {
        // Each test opens its own entry, so the grade-wise and plain forms are never mixed.
        CropHub hub = openEntry();
        hub.type("addharvestdate", hub.day("2026-12-01"));
        // Grade-wise: a grade row added, its grade picked from the list, its quantity, price and batch.
        hub.click("rbGradeWise");
        hub.click("llAddGrade");
        // The first grade row the add button created.
        ViewGroup row = (ViewGroup) ((ViewGroup) hub.host.view("llAddGradeContainer")).getChildAt(0);
        row.findViewById(hub.host.id("manualRadioButtonGrade")).performClick();
        row.findViewById(hub.host.id("aetGrade")).performClick();
        // The grade list opens as a dialog, so it is found in the latest dialog rather than in the
        // fragment.
        RecyclerView grades = ShadowDialog.getLatestDialog().findViewById(hub.host.id("rvSkuType"));
        // Picks the first grade listed, Tomato's Grade A.
        hub.row(grades, 0).findViewById(hub.host.id("skuTypeName")).performClick();
        ((TextView) row.findViewById(hub.host.id("tilQuantity"))).setText("120");
        ((TextView) row.findViewById(hub.host.id("netPrice"))).setText("12.5");
        ((TextView) row.findViewById(hub.host.id("bathNumberEditTextGrade"))).setText("B-100");
        // A charge row of the seed's credit type (Transport) adds 30 to the price.
        hub.click("atvAddAdditionalChargesBtn");
        // The first additional-charge row; spinner item 1 is the credit type.
        View charge = hub.row((RecyclerView) hub.host.view("rvAdditionalCharges"), 0);
        ((Spinner) charge.findViewById(hub.host.id("spinnerChargesTypes"))).setSelection(1);
        ((TextView) charge.findViewById(hub.host.id("tietTotalCharges"))).setText("30");
        confirm(hub);
        try (Cursor c = hub.db().rawQuery("select h.HarvestQuantity, h.TotalHarvestPrice, q.ActualQuantity, q.PricePerUnit, q.BatchNumber, h.HarvestKey"
                + " from ElnoTorHarvests h join ElnoTorHarvestsQuality q on q.ElnoTorHarvest_id = h._id", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(120.0, c.getDouble(0), 0.001);
            // Total price is quantity times price plus the charge: 120 × 12.5 = 1500, plus 30,
            // gives 1530.
            assertEquals(1530.0, c.getDouble(1), 0.001);
            assertEquals(120.0, c.getDouble(2), 0.001);
            assertEquals(12.5, c.getDouble(3), 0.001);
            assertEquals("B-100", c.getString(4));
            // The key carries the two-digit year, then the local id.
            assertTrue(c.getString(5), c.getString(5).contains("HK" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) % 100));
        }
        // The harvest is pushed through the sync; the payload check needs its quality list to
        // carry exactly one row, the single grade entered.
        hub.sync();
        assertTrue(hub.pushed("ElnoTorHarvests", pushed -> pushed.get("elnoTorHarvestQualityList") instanceof List
                && ((List<?>) pushed.get("elnoTorHarvestQualityList")).size() == 1));
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void receiptIsWrittenAsPdf() throws Exception {
        CropHub hub = openEntry();
        // A plain, non-grade-wise entry is enough for the receipt.
        fill(hub, "B-100", "120", "12.5");
        confirm(hub);
        DialogFragment success = (DialogFragment) fragments(hub).findFragmentByTag("harvestSuccessDialog");
        // Download on the success dialog starts the receipt activity, which is followed so its
        // views can be reached.
        success.getDialog().findViewById(hub.host.id("tvDownload")).performClick();
        Activity receipt = hub.host.followNextActivity();
        ViewGroup items = hub.host.view("llItemContainer");
        // The receipt loads its rows asynchronously; the menu action waits until at least one item
        // row is shown.
        assertTrue(hub.host.waitUntil(() -> items.getChildCount() > 0, 20000));

        // This menu action writes the PDF and then offers it for sharing.
        shadowOf(receipt).clickMenuItem(hub.host.id("action_scan"));
        hub.host.settle(600);
        File pdf = new File(Environment.getExternalStorageDirectory(), "SmartFarmReceipts/receipt_.pdf");
        // ISO-8859-1 maps each byte to one character, so the file's first four bytes can be
        // compared with the %PDF header.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        Intent share = hub.host.shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream must point at the same receipt file.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("receipt_.pdf"));
    }

    @Test
    public void entryChecks() throws Exception {
        CropHub hub = openEntry();
        // Each fill retypes all four fields, so only the blank one differs from a valid entry; the
        // expected toasts follow the order batch, quantity, price.
        fill(hub, "", "120", "12.5");
        hub.click("addharvest");
        assertEquals(hub.text("mandatory_batch_number"), hub.toast());
        fill(hub, "B-100", "", "12.5");
        hub.click("addharvest");
        assertEquals(hub.text("quantityvalidation"), hub.toast());
        fill(hub, "B-100", "120", "");
        hub.click("addharvest");
        assertEquals(hub.text("harvest_price_error"), hub.toast());
    }

    static CropHub openEntry() throws Exception {
        CropHub hub = new CropHub();
        hub.tile("farmerCrops_harvest");
        hub.openFrom("addUnscheduledHarvest");
        // The fragment is fetched so the wait below can read its loaded state.
        HarvestEntryFragment entry = hub.fragment(HarvestEntryFragment.class);
        // The form is ready when the batch configuration and the crop's grades have loaded.
        assertTrue(hub.host.waitUntil(() -> entry.batchMode != null && !entry.qualityItems.isEmpty(), 20000));
        return hub;
    }

    static void fill(CropHub hub, String batch, String quantity, String price) {
        // The same date is typed each time, so every entry differs only in batch, quantity and
        // price.
        hub.type("addharvestdate", hub.day("2026-12-01"));
        hub.type("bathNumberEditText", batch);
        hub.type("netQuantity", quantity);
        hub.type("netPrice", price);
    }

    static void confirm(CropHub hub) throws Exception {
        // The company asks for the farmer's QR code (C1_F2: company 1, Kiran); the scanner answers.
        hub.click("ibQrCodeScanner");
        // The scan button's started activity is taken from the queue so a result can be delivered
        // to the current activity.
        Intent scan = hub.host.shadowApp.getNextStartedActivity();
        shadowOf(hub.host.current).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("data", "C1_F2"));
        // Lets the delivered scan result be handled before saving.
        hub.host.idle();
        hub.click("addharvest");
        // The tag is used as the screen sets it; if the dialog is missing, the last toast becomes
        // the failure message and shows which check failed.
        DialogFragment confirm = (DialogFragment) fragments(hub).findFragmentByTag("Harvest Conformatip");
        assertNotNull(hub.toast(), confirm);
        confirm.getDialog().findViewById(hub.host.id("confirmHarvest")).performClick();
        // Saving happens in the background, so this waits up to 20000 ms for both the stored row
        // and the success dialog.
        assertTrue(hub.host.waitUntil(() -> hub.count("select _id from ElnoTorHarvests") > 0
                && fragments(hub).findFragmentByTag("harvestSuccessDialog") != null, 20000));
    }

    static androidx.fragment.app.FragmentManager fragments(CropHub hub) {
        // Reads the activity current at call time, since the scan and receipt steps can change it.
        return ((FragmentActivity) hub.host.current).getSupportFragmentManager();
    }
}
