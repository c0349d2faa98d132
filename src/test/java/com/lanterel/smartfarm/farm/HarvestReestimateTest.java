package com.lanterel.smartfarm.farm;

import static com.lanterel.smartfarm.start.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import app.lanlefen.CropSelectionDialog;
import com.lanterel.smartfarm.modules.addfarmer.RegisterPlotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;

/**
 * From HomeActivity: the QR of farmer Kiran's Tomato plot (ElnoTorId 2, expected harvest
 * 2027-03-01, delivery 2027-03-05, quantity 100 less its alert's affected area) opens its crop hub,
 * whose re-estimate tile opens the re-estimate form. An estimate equal to the current one is
 * refused; a changed quantity is stored for the plot and a sync sends it to the server. A
 * re-estimate copied to another Tomato plot (registered for Asha) is recorded for that plot.
 */
@RunWith(RobolectricTestRunner.class)
public class HarvestReestimateTest extends PlotScreens {

    @Test
    public void changedEstimateIsSavedAndPushedAnUnchangedOneRefused() throws Exception {
        scan("PlotQR_x_2");
        assertTrue(host.waitUntil(() -> host.shadowApp.peekNextStartedActivity() != null, 10000));
        host.followNextActivity();
        tap("farmerCrops_reestimate");
        host.idle();

        // The current estimate, as the form shows it ("80 Unit Master 1").
        String quantity = ((TextView) host.view("current_harvest_quantity_tv")).getText().toString().split(" ")[0];
        type("new_harvest_date_bt", ((TextView) host.view("current_harvest_date_tv")).getText().toString());
        type("btnNewDeliveryDate", ((TextView) host.view("atvCurrentDeliveryDate")).getText().toString());
        type("new_harvest_quantity_et", quantity);
        host.view("save_harvest_reestimation").performClick();
        host.idle();
        assertEquals(text("data_same_error"), toast());

        type("new_harvest_quantity_et", "95");
        host.view("save_harvest_reestimation").performClick();
        assertTrue(host.waitUntil(() -> text("savemessage").equals(toast()), 20000));
        assertEquals(95.0, Double.parseDouble(first("select NewHarvestQuantity from ElnoTorHarvestReestimate where ElnoTor_id ="
                + " (select _id from FarmerCrops where ElnoTorId = 2) and Active = 1 order by _id desc")), 0.001);
        syncToEnd();
        assertTrue(LocalServer.get().rows("ElnoTorHarvestReestimate").stream().anyMatch(row ->
                "2".equals(String.valueOf(row.get("elnoTorId"))) && ((Number) row.get("newHarvestQuantity")).doubleValue() == 95.0));
    }

    @Test
    public void reestimateCopiedToAnotherPlotIsRecordedForThatPlot() throws Exception {
        // Asha registers a Tomato plot, South Field, from her profile.
        openFirstFarmer();
        RegisterPlotActivity register = (RegisterPlotActivity) tap("melveLixAddPlotTV");
        type("etPlotName", "South Field");
        host.view("etCropType").performClick();
        host.idle();
        CropSelectionDialog crops = register.plotDetailsFragment.cropDialog;
        for (int i = 0; i < crops.cropList.size(); i++) {
            if ("Tomato".equals(crops.cropList.get(i).getCropName())) row(crops.recyclerView, i).performClick();
        }
        type("etCroppedArea", "1.5");
        host.view("etSowingDate").performClick();
        host.idle();
        DatePickerDialog sown = (DatePickerDialog) ShadowDialog.getLatestDialog();
        sown.updateDate(2026, 10, 1);
        sown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        host.view("tvNextButton").performClick();
        String southField = "select fc._id from FarmerCrops fc join Lands l on fc.Land_id = l._id where l.LandName = 'South Field'";
        assertTrue(host.waitUntil(() -> first(southField) != null, 20000));

        // Kiran's Tomato plot is re-estimated, and the estimate copied to South Field.
        scan("PlotQR_x_2");
        assertTrue(host.waitUntil(() -> host.shadowApp.peekNextStartedActivity() != null, 60000));
        host.followNextActivity();
        Activity form = tap("farmerCrops_reestimate");
        type("new_harvest_date_bt", ((TextView) host.view("current_harvest_date_tv")).getText().toString());
        type("btnNewDeliveryDate", ((TextView) host.view("atvCurrentDeliveryDate")).getText().toString());
        type("new_harvest_quantity_et", "95");
        choosePlot("South Field");
        host.current = form;
        host.view("save_harvest_reestimation").performClick();
        host.idle();
        ShadowDialog.getLatestDialog().findViewById(host.id("confirmButton")).performClick();
        String copy = "select t.FarmerCrops from UserTransactions t join ElnoTorHarvestReestimate r on r._id = t.ReferenceId"
                + " where t.EntityType = 'ElnoTorHarvestReestimate' and r.ElnoTor_id = (" + southField + ")";
        assertTrue(host.waitUntil(() -> first(copy) != null, 20000));
        // The copy's transaction names South Field's plot, not another record.
        assertEquals(first(southField), first(copy));
    }
}
