package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/**
 * Job 29 from HomeActivity: the QR of farmer Kiran's Tomato plot (ElnoTorId 2, expected harvest
 * 2027-03-01, delivery 2027-03-05, quantity 100 less its alert's affected area) opens its crop hub,
 * whose re-estimate tile opens the re-estimate form. An estimate equal to the current one is
 * refused; a changed quantity is stored for the plot and a sync sends it to the server.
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
}
