/*
 * Covers the input applications tile, with every test starting from a CropHub opened on that tile.
 * Scheduled and unscheduled entries are driven through their screens: the host follows each
 * started activity, and fields are typed or set directly on the activity's views and lists. After
 * submit, a test polls a SQL count on ElnoTorApplications joined to its chemicals, then syncs and
 * checks the server's rows. unscheduledWithProduct holds the unscheduled path shared by the save,
 * back-warning and refusal tests. The history test switches the pager tab and waits for nested
 * adapters to fill.
 */
package com.lanterel.smartfarm.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.elnotor.CropHub;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;
import com.lanterel.smartfarm.start.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * From the crop hub's input applications tile (ElnoTorApplicationTabActivity) on Kiran's
 * tomato plot: the seed's scheduled spray ("First spray", product Mancozeb) is recorded in
 * ScheduledApplicationFormActivity and saved from ScheduledConfirmDetailsActivity; an unscheduled
 * one is entered in UnScheduledDalmeLorActivity (product picked in its dialog, the application
 * survey "Spray conditions" filled in ApplicationSurveyDetailsActivity). Each lands in
 * ElnoTorApplications and a sync pushes it to the server replacement. A concentration given
 * without an applied quantity is refused with msg_concentrationWithoutAppliedQty. The history tab
 * downloads a form's photo that only the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class CropApplicationsTest {

    /**
     * Rebuilt before each test by openCropHub.
     */
    CropHub hub;

    @Before
    public void openCropHub() throws Exception {
        hub = new CropHub();
        hub.tile("farmerCrops_applications");
    }

    @Test
    public void scheduledApplicationIsSavedAndPushed() throws Exception {
        ListView plans = hub.host.view("application_plan_list");
        // The adapter may not be set yet, so the test waits until it exists and holds exactly one
        // plan.
        assertTrue(hub.host.waitUntil(() -> plans.getAdapter() != null && plans.getAdapter().getCount() == 1, 10000));
        // getView builds a row view straight from the adapter instead of reading a laid-out child
        // of the list.
        View plan = plans.getAdapter().getView(0, null, plans);
        plan.findViewById(hub.host.id("ll_applicationList")).performClick();
        hub.host.idle();
        ScheduledApplicationFormActivity form = (ScheduledApplicationFormActivity) hub.host.followNextActivity();
        // Exactly one chemical row is expected, so quantityInputs.get(0) below is that chemical's
        // quantity field.
        assertEquals(1, form.chemicalListLayout.getChildCount());

        hub.type("agri_input_date", hub.day("2026-12-01"));
        ((Spinner) hub.host.view("methodofapplication_spin")).setSelection(1);
        hub.host.idle();
        form.quantityInputs.get(0).setText("3");
        // Proceed opens the confirm screen, which is followed next; the save happens on that
        // screen.
        hub.click("tv_proceed");
        hub.host.followNextActivity();
        hub.click("tv_saveInput");

        // The count must be exactly 1: plan 1 applied, with one chemical whose quantity cast to
        // real equals 3. The cast lets a stored "3" or "3.0" both match.
        assertTrue(hub.host.waitUntil(() -> hub.count("select c._id from ElnoTorApplicationChemicals c join ElnoTorApplications a"
                + " on c.ElnoTorApplications_id = a._id where a.ElnoTorApplicationId = 1 and a.Applied = 1 and cast(c.AppliedQuantity as real) = 3") == 1, 10000));
        // After the sync, the pushed row must be applied and its chemical list must show the
        // quantity as 3.0.
        hub.sync();
        assertTrue(hub.pushed("ElnoTorApplications", row -> Boolean.TRUE.equals(row.get("applied"))
                && String.valueOf(row.get("elnoTorApplicationChemicalList")).contains("3.0")));
    }

    /** Opens the unscheduled entry, picks the crop type's product and fills method, mixing and date. */
    UnScheduledDalmeLorActivity unscheduledWithProduct(String quantity, String concentration) throws Exception {
        // Opens the unscheduled entry and waits until galnoRelMap holds two entries before adding
        // products. Callers pass quantity and concentration as text, and the same activity is
        // returned so they can keep working with it.
        hub.click("unscheduledInputPlanButton");
        UnScheduledDalmeLorActivity entry = (UnScheduledDalmeLorActivity) hub.host.followNextActivity();
        assertTrue(hub.host.waitUntil(() -> entry.galnoRelMap.size() == 2, 10000));
        hub.click("addProductsTV");
        // Ticks the product at row 1 of the product list.
        CheckBox product = hub.row(entry.productList, 1).findViewById(hub.host.id("productNameCheckBox"));
        product.setPressed(true);
        product.performClick();
        // The dialog's addProduct button confirms the choice, after which selectedChemicals must
        // hold exactly that one product.
        ShadowDialog.getLatestDialog().findViewById(hub.host.id("addProduct")).performClick();
        assertTrue(hub.host.waitUntil(() -> entry.selectedChemicals.size() == 1, 10000));
        // Quantity and concentration go into the only selected product's row.
        View row = hub.row(entry.selectedApplicationList, 0);
        ((TextView) row.findViewById(hub.host.id("qtyEditText"))).setText(quantity);
        ((TextView) row.findViewById(hub.host.id("concEditText"))).setText(concentration);
        entry.methodSpinner.setSelection(1);
        entry.chemicalsMixedSpinner.setSelection(2);
        hub.type("appliedOnET", hub.day("2026-12-05"));
        // idle lets the work queued by the spinner selections run before the entry is returned.
        hub.host.idle();
        return entry;
    }

    @Test
    public void unscheduledApplicationIsSavedAndPushed() throws Exception {
        UnScheduledDalmeLorActivity entry = unscheduledWithProduct("4", "2.5");
        hub.click("applicationSurveyCV");
        Activity survey = hub.host.followNextActivity();
        ((TextView) survey.findViewById(20)).setText("Calm");
        hub.click("tv_save_survey_details");
        // receiveResult hands the survey's result to the entry, because Robolectric does not
        // deliver a finished activity's result by itself.
        shadowOf(entry).receiveResult(survey.getIntent(), shadowOf(survey).getResultCode(), shadowOf(survey).getResultIntent());
        // Points the host back at the entry so that click("submitButton") finds that screen's
        // view.
        hub.host.current = entry;
        hub.click("submitButton");

        // ifnull(ApplicationScheduleId, 0) = 0 selects an entry with no schedule, whether the
        // column is null or 0. The casts compare 4 and 2.5 as numbers rather than as text.
        assertTrue(hub.host.waitUntil(() -> hub.count("select c._id from ElnoTorApplicationChemicals c join ElnoTorApplications a"
                + " on c.ElnoTorApplications_id = a._id where ifnull(a.ApplicationScheduleId, 0) = 0 and a.Applied = 1"
                + " and cast(c.AppliedQuantity as real) = 4 and cast(c.Concentration as real) = 2.5") == 1, 10000));
        // The survey answer is stored in its own table.
        assertEquals(1, hub.count("select _id from ElnoTorApplicationSurveyData where AttributeValue = 'Calm'"));
        hub.sync();
        assertTrue(hub.pushed("ElnoTorApplications", row -> String.valueOf(row.get("elnoTorApplicationChemicalList")).contains("4.0")
                && String.valueOf(row.get("elnoTorApplicationSurveyList")).contains("Calm")));
    }

    /** Back from an unscheduled entry with a filled survey asks first, and the entry stays open. */
    @Test
    public void leavingWithAFilledSurveyAsksFirst() throws Exception {
        UnScheduledDalmeLorActivity entry = unscheduledWithProduct("4", "2.5");
        hub.click("applicationSurveyCV");
        Activity survey = hub.host.followNextActivity();
        ((TextView) survey.findViewById(20)).setText("Calm");
        hub.click("tv_save_survey_details");
        shadowOf(entry).receiveResult(survey.getIntent(), shadowOf(survey).getResultCode(), shadowOf(survey).getResultIntent());
        hub.host.current = entry;
        // With a filled survey, back must not finish the entry. Instead, a warning dialog must
        // show the survey back-button message.
        entry.onBackPressed();
        hub.host.idle();

        assertFalse(entry.isFinishing());
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning != null && warning.isShowing());
        assertEquals(hub.text("inputPlan_msg_surveyBackButtonWarning"), shadowOf(warning).getMessage().toString());
    }

    @Test
    public void concentrationWithoutAppliedQuantityIsRefused() throws Exception {
        // A quantity of "0" with a concentration of "2" is the case being refused. The expected
        // toast formats the product name into the message.
        unscheduledWithProduct("0", "2");
        hub.click("submitButton");
        assertEquals(String.format(hub.text("msg_concentrationWithoutAppliedQty"), "Mancozeb"), hub.toast());
        // No applied row without a server id may exist, which shows that nothing was saved
        // locally.
        assertEquals(0, hub.count("select _id from ElnoTorApplications where Applied = 1 and ifnull(ElnoTorApplicationId, 0) = 0"));
    }

    /**
     * The history tab lists the seed's applied spray with two "Spray conditions" forms; the second
     * form's photo is only on the server, and its download fetches it.
     */
    @Test
    public void secondFormPhotoOfAHistoryPlanIsDownloaded() throws Exception {
        ((ViewPager) hub.host.view("viewpager")).setCurrentItem(1);
        // The history list must fill with exactly one applied plan before its nested form list is
        // read.
        RecyclerView plans = hub.host.view("historyListRV");
        assertTrue(hub.host.waitUntil(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 1, 10000));
        RecyclerView forms = hub.row(plans, 0).findViewById(hub.host.id("formDataRV"));
        assertTrue(hub.host.waitUntil(() -> forms.getAdapter() != null && forms.getAdapter().getItemCount() == 2, 10000));
        // Row index 1 is the second form, the one whose photo is held only on the server.
        AppHost.row(forms, 1).findViewById(hub.host.id("downloadImages")).performClick();
        // Waits for the downloadCompleted toast before checking the file.
        assertTrue(hub.host.waitUntil(() -> hub.text("downloadCompleted").equals(hub.toast()), 10000));
        // getPhotoPath is joined directly with the file name, so the file must appear under that
        // path.
        assertTrue(new File(((BaseActivity) hub.host.current).getPhotoPath() + "spray-2.png").exists());
    }
}
