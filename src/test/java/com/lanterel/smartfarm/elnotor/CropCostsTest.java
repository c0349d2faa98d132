/*
 * Robolectric tests for the crop hub's expense, seed-input and machine-cost screens, each run on a
 * fresh CropHub that signs in and opens the hub. A test fills a form through the hub helpers, then
 * checks the local database with count queries. Where a push is expected, it starts a sync and
 * waits on the server replacement's rows through pushed.
 */
package com.lanterel.smartfarm.elnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the crop hub: an expense and a seed input are stored and a sync pushes them to
 * the server replacement; a zero total cost is refused with costvalidationcop.
 */
@RunWith(RobolectricTestRunner.class)
public class CropCostsTest {

    CropHub hub;

    @Before
    public void signIn() throws Exception {
        hub = new CropHub();
    }

    /**
     * Opens the expenses tile anew on each call, then fills the date and total and saves; callers
     * check whether the row was stored or refused.
     */
    void expense(String total) throws Exception {
        hub.tile("farmerCrops_expenses");
        hub.type("expensedate", hub.day("2026-12-01"));
        hub.type("totalcost", total);
        hub.click("save");
    }

    @Test
    public void expenseIsSavedAndPushed() throws Exception {
        expense("1500");
        // Polls for up to ten seconds instead of reading once, so the assertion holds only once
        // the row has been written.
        assertTrue(hub.host.waitUntil(() -> hub.count("select _id from ElnoTorExpense where Amount = 1500") == 1, 10000));
        hub.sync();
        // The pushed amount is matched by its string form, so "1500.0" means the value arrived as
        // a floating-point number.
        assertTrue(hub.pushed("ElnoTorExpenses", row -> "1500.0".equals(String.valueOf(row.get("amount")))));
    }

    @Test
    public void zeroCostIsRefused() throws Exception {
        expense("0");
        assertEquals(hub.text("costvalidationcop"), hub.toast());
        // Besides the toast, no zero-amount row may exist, proving the save was refused and not
        // just warned about.
        assertEquals(0, hub.count("select _id from ElnoTorExpense where Amount = 0"));
    }

    @Test
    public void seedInputIsSavedAndPushed() throws Exception {
        hub.tile("farmerCrops_seeds");
        app.farm.plotclone.SeedInputFragment form = hub.fragment(app.farm.plotclone.SeedInputFragment.class);
        form.batchInput.setText("B-44");
        form.quantityInput.setText("25");
        form.saveButton.performClick();
        hub.host.idle();
        assertEquals(1, hub.count("select _id from FarmerSeeds where BatchNumber = 'B-44'"));
        hub.sync();
        assertTrue(hub.pushed("FarmerSeeds", row -> String.valueOf(row.get("seedDetails")).contains("B-44")));
    }

    @Test
    public void machineCountTypedFromItsPointGivesTheTotal() throws Exception {
        hub.tile("farmerCrops_expenses");
        hub.click("machinebutton");
        android.app.Dialog machines = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.TextView) machines.findViewById(hub.host.id("costperhour"))).setText("10");
        ((android.widget.TextView) machines.findViewById(hub.host.id("hoursperday"))).setText("8");
        // Half a machine, typed as ".5": the point comes first.
        android.widget.TextView count = machines.findViewById(hub.host.id("noofMach"));
        // Setting the lone point before appending the digit makes the field handle the text "." by
        // itself first.
        count.setText(".");
        count.append("5");
        hub.host.idle();
        // The expected 40 is 10 per hour × 8 hours × 0.5 machines.
        assertEquals(40.0, ((com.lanterel.smartfarm.modules.views.NumericEditText) machines.findViewById(hub.host.id("totalcost"))).getDouble(), 0.001);
    }
}
