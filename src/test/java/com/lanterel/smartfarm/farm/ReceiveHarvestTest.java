/*
 * Drives one receipt of a harvest through the real screens under Robolectric, then checks the
 * local ElnoTorHarvests row and the server replacement's HarvestInventory rows. The steps follow
 * the order the screens need: switch Home to the receive tab, open the first harvest, type the
 * quantity, pick a location, make a submit that must fail, pick the SKU type, then submit and
 * confirm.
 */
package com.lanterel.smartfarm.farm;

import static com.lanterel.smartfarm.start.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.harvest.ReceiveHarvestFragment;
import app.home.menu.FragmentTabAdapter;
import localserver.LocalServer;

/**
 * From HomeActivity: the Receive-harvest tab lists the seed's harvest of 85 (batch B-2001,
 * Kiran's Tomato, no SKU type); received as 80 at the collection centre it needs an SKU type, and
 * the picker offers the one in Tomato's unit (Crate of 20). The received harvest is stored and
 * sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveHarvestTest extends FarmScreens {

    @Test
    public void harvestIsReceivedWithAnSkuType() throws Exception {
        host.current = home;
        FragmentTabAdapter tabs = (FragmentTabAdapter) home.viewPager.getAdapter();
        ReceiveHarvestFragment receive = null;
        // The tab is found by its fragment type, not by a fixed index.
        for (Fragment fragment : tabs.fragments) {
            if (fragment instanceof ReceiveHarvestFragment) receive = (ReceiveHarvestFragment) fragment;
        }
        home.viewPager.setCurrentItem(tabs.fragments.indexOf(receive));
        host.idle();
        RecyclerView harvests = receive.recyclerView;
        // The list fills after the tab is shown, so the test polls for up to 30 seconds for a
        // non-empty adapter.
        assertTrue(host.waitUntil(() -> harvests.getAdapter() != null && harvests.getAdapter().getItemCount() > 0, 30000));
        row(harvests, 0).findViewById(host.id("harvestItemCardView")).performClick();
        host.idle();
        // The card tap only requests the details screen; following it starts that activity, so the
        // lookups below find its views.
        host.followNextActivity();

        RecyclerView details = host.view("receiveHarvestDetailsRV");
        assertTrue(host.waitUntil(() -> details.getAdapter() != null && details.getAdapter().getItemCount() == 1, 30000));
        // The first atvSkutype view on the screen starts hidden; the SKU type is chosen later
        // through the one inside the detail row.
        assertEquals(View.GONE, host.view("atvSkutype").getVisibility());
        View line = row(details, 0);
        EditText received = line.findViewById(host.id("receiveHarvestDetailsItemReceivedQtyET"));
        received.requestFocus();
        received.setText("80");
        host.view("editReceiveHarvestLocationValueTV").performClick();
        host.idle();
        // Row 0 of the location dialog's list is picked, which gives the LocationId of 1 asserted
        // below.
        ListView locations = ShadowDialog.getLatestDialog().findViewById(host.id("lvLocation"));
        locations.getAdapter().getView(0, null, locations).findViewById(host.id("tvLocation")).performClick();
        host.idle();

        host.view("editHarvestSubmitButton").performClick();
        host.idle();
        // With no SKU type set yet, this first submit must be refused with this toast.
        assertEquals(text("sku_type_mandatory"), toast());

        line.findViewById(host.id("atvSkutype")).performClick();
        host.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView skuTypes = picker.findViewById(host.id("rvSkuType"));
        assertEquals(1, skuTypes.getAdapter().getItemCount());
        row(skuTypes, 0).findViewById(host.id("skuTypeName")).performClick();
        host.idle();
        host.view("editHarvestSubmitButton").performClick();
        host.idle();
        // The second submit opens a confirmation dialog, and its confirm button completes the
        // receipt.
        ShadowDialog.getLatestDialog().findViewById(host.id("confirmationDialogConfirmButton")).performClick();

        // Received is polled until it reads 1, and only then are the other columns read.
        assertTrue(host.waitUntil(() -> "1".equals(first("select Received from ElnoTorHarvests where BatchNumber = 'B-2001'")), 30000));
        try (Cursor c = db().getDatabase().rawQuery("select SkuTypeId, ReceivedQuantity, LocationId from ElnoTorHarvests"
                + " where BatchNumber = 'B-2001'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(3, c.getInt(0));
            assertEquals(80.0, c.getDouble(1), 0.001);
            assertEquals(1, c.getInt(2));
        }
        // The push is polled for up to a minute; comparing through String.valueOf lets Integer and
        // Long values match alike.
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("HarvestInventory").stream().anyMatch(row ->
                "1".equals(String.valueOf(row.get("elnoTorHarvestId"))) && "3".equals(String.valueOf(row.get("skuTypeId")))), 60000));
    }
}
