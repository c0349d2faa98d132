package com.lanterel.smartfarm.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.lanterel.smartfarm.elnotor.CropHub;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 17 from the crop hub's input applications tile (ElnoTorApplicationTabActivity): the seed's
 * scheduled spray of Kiran's tomato plot ("First spray", one product, Mancozeb) is recorded in
 * ScheduledApplicationFormActivity and saved from ScheduledConfirmDetailsActivity; each lands in
 * ElnoTorApplications and a sync pushes it to the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CropApplicationsTest {

    CropHub hub;

    @Before
    public void openCropHub() throws Exception {
        hub = new CropHub();
    }

    @Test
    public void scheduledApplicationIsSavedAndPushed() throws Exception {
        hub.tile("farmerCrops_applications");
        ListView plans = hub.host.view("application_plan_list");
        assertTrue(hub.host.waitUntil(() -> plans.getAdapter() != null && plans.getAdapter().getCount() == 1, 10000));
        View plan = plans.getAdapter().getView(0, null, plans);
        plan.findViewById(hub.host.id("ll_applicationList")).performClick();
        hub.host.idle();
        ScheduledApplicationFormActivity form = (ScheduledApplicationFormActivity) hub.host.followNextActivity();
        assertEquals(1, form.chemicalListLayout.getChildCount());

        hub.type("agri_input_date", hub.day("2026-12-01"));
        ((Spinner) hub.host.view("methodofapplication_spin")).setSelection(1);
        hub.host.idle();
        form.quantityInputs.get(0).setText("3");
        hub.click("tv_proceed");
        hub.host.followNextActivity();
        hub.click("tv_saveInput");

        assertTrue(hub.host.waitUntil(() -> hub.count("select c._id from ElnoTorApplicationChemicals c join ElnoTorApplications a"
                + " on c.ElnoTorApplications_id = a._id where a.ElnoTorApplicationId = 1 and a.Applied = 1 and cast(c.AppliedQuantity as real) = 3") == 1, 10000));
        hub.sync();
        assertTrue(hub.pushed("ElnoTorApplications", row -> Boolean.TRUE.equals(row.get("applied"))
                && String.valueOf(row.get("elnoTorApplicationChemicalList")).contains("3.0")));
    }
}
