package com.lanterel.smartfarm.farm;

import static com.lanterel.smartfarm.start.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.lanlefen.CropSelectionDialog;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;
import localserver.LocalServer;

/**
 * From the farmer profile's plot list: a long-pressed harvested plot (Kiran's Brook Field) is replaced by a new
 * crop (CloneReplaceActivity); the old crop and land are deactivated, the new ones saved and a
 * sync pushes the new crop to the server replacement. Replacing without a crop, or with a sowing
 * date before the plot's last harvest, is refused. The crop details edited on one plot are copied
 * to a plot chosen in the multi-plot selector (GalnoRelActivity), which offers the plots of the
 * farmers growing that crop.
 */
@RunWith(RobolectricTestRunner.class)
public class CloneReplaceTest extends PlotScreens {

    /** The seeded plot Brook Field (its seeded harvest on 2026-12-10) once its crop is harvested (harvest status 4). */
    Activity openCloneReplace() throws Exception {
        Activity plots = openPlotList();
        db().getDatabase().execSQL("update FarmerCrops set HarvestStatusId = 4 where ElnoTorId = 4");
        row(host.view("rvPlotListView"), 0).performLongClick();
        shadowOf(plots).clickMenuItem(host.id("cloneReplace"));
        host.idle();
        return host.followNextActivity();
    }

    void pickCrop(String name) {
        host.view("etCropType").performClick();
        host.idle();
        CropSelectionDialog dialog = (CropSelectionDialog) ((AppCompatActivity) host.current)
                .getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView crops = dialog.recyclerView;
        for (int i = 0; i < crops.getAdapter().getItemCount(); i++) {
            if (dialog.cropList.get(i).getCropName().equals(name)) row(crops, i).performClick();
        }
        host.idle();
    }

    @Test
    public void harvestedPlotIsReplacedAndPushed() throws Exception {
        Activity replace = openCloneReplace();
        assertEquals("com.lanterel.smartfarm.modules.evvoVik.ui.CloneReplaceActivity", replace.getClass().getName());
        pickCrop("Maize");
        host.view("replaceBtn").performClick();
        assertTrue(host.waitUntil(replace::isFinishing, 20000));

        assertEquals("0", first("select Active from FarmerCrops where ElnoTorId = 4"));
        assertEquals("1", first("select count(*) from FarmerCrops where ParentElnoTorId = 4 and CropTypeId = 3 and Active = 1"));
        assertEquals("Brook Field", first("select l.LandName from FarmerCrops fc join Lands l on fc.Land_id = l._id where fc.ParentElnoTorId = 4 and l.Active = 1"));
        syncToEnd();
        // The server holds the new crop under a new id, and the old one as inactive.
        assertTrue(LocalServer.get().rows("FarmerCrops").stream()
                .anyMatch(row -> ((Number) row.get("cropTypeId")).intValue() == 3
                        && row.get("parentElnoTorId") instanceof Number && ((Number) row.get("parentElnoTorId")).intValue() == 4));
        assertTrue(LocalServer.get().rows("FarmerCrops").stream()
                .anyMatch(row -> ((Number) row.get("elnoTorId")).intValue() == 4 && Boolean.FALSE.equals(row.get("active"))));
    }

    @Test
    public void plotFoundBySearchIsReplacedOnItsLand() throws Exception {
        Activity plots = openPlotList();
        db().getDatabase().execSQL("update FarmerCrops set HarvestStatusId = 4 where ElnoTorId = 4");
        ((SearchView) host.view("searchViewPlot")).setQuery("Brook", false);
        RecyclerView rows = host.view("rvPlotListView");
        assertTrue(host.waitUntil(() -> rows.getAdapter().getItemCount() == 1, 20000));
        // A long-press, then a tap that opens the plot's crop and back: a new long-press selects it again.
        row(rows, 0).performLongClick();
        row(rows, 0).performClick();
        host.idle();
        host.shadowApp.getNextStartedActivity();
        row(rows, 0).performLongClick();
        assertEquals(android.view.View.VISIBLE, row(rows, 0).findViewById(host.id("ivPlotImageReplaceTick")).getVisibility());
        shadowOf(plots).clickMenuItem(host.id("cloneReplace"));
        host.idle();
        Activity replace = host.followNextActivity();
        pickCrop("Maize");
        host.view("replaceBtn").performClick();
        assertTrue(host.waitUntil(replace::isFinishing, 20000));

        // The new crop stands on the searched plot's land, Brook Field, which stays in use.
        assertEquals("Brook Field", first("select l.LandName from FarmerCrops fc join Lands l on fc.Land_id = l._id where fc.ParentElnoTorId = 4 and l.Active = 1"));
    }

    @Test
    public void replaceTappedTwiceSavesOneCrop() throws Exception {
        Activity replace = openCloneReplace();
        pickCrop("Maize");
        Button replaceButton = host.view("replaceBtn");
        replaceButton.performClick();
        // The user taps again while the save runs; a disabled button takes no tap.
        if (replaceButton.isEnabled()) replaceButton.performClick();
        assertTrue(host.waitUntil(replace::isFinishing, 20000));
        assertEquals("1", first("select count(*) from FarmerCrops where ParentElnoTorId = 4"));
    }

    @Test
    public void replaceWithoutACropIsRefused() throws Exception {
        openCloneReplace();
        host.view("replaceBtn").performClick();
        host.idle();
        assertEquals(text("msg_cropType_selectCropType"), toast());
        host.view("etSowingDate").performClick();
        host.idle();
        assertEquals(text("selectValidCropType"), toast());
    }

    @Test
    public void sowingBeforeTheLastHarvestIsRefused() throws Exception {
        openCloneReplace();
        pickCrop("Maize");
        host.view("etSowingDate").performClick();
        host.idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        host.view("replaceBtn").performClick();
        host.idle();
        assertEquals(text("msg_sowingDate_lessThen_HarvestDate"), toast());
    }

    @Test
    public void editedCropIsCopiedToAnotherPlot() throws Exception {
        openHub();
        Activity edit = tap("farmerCrops_editCrop");
        type("landcroppedarea", "3.5");
        // Kiran grows the crop being edited on his East Field, which is chosen.
        GalnoRelActivity plots = choosePlot("East Field");
        assertTrue(plots.isFinishing());
        host.current = edit;
        host.view("save").performClick();
        host.idle();
        // The confirmation lists the chosen plots.
        ShadowDialog.getLatestDialog().findViewById(host.id("confirmButton")).performClick();
        assertTrue(host.waitUntil(() -> "0".equals(first("select Synced from FarmerCrops where ElnoTorId = 3")), 20000));

        assertEquals(first("select Area from FarmerCrops where ElnoTorId = 1"), first("select Area from FarmerCrops where ElnoTorId = 3"));
        syncToEnd();
        String area = first("select Area from FarmerCrops where ElnoTorId = 1");
        assertTrue(LocalServer.get().rows("FarmerCrops").stream()
                .anyMatch(row -> ((Number) row.get("elnoTorId")).intValue() == 3 && area.equals(String.valueOf(row.get("area")))));
    }
}
