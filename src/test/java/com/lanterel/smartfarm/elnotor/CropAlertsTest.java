package com.lanterel.smartfarm.elnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 24 from the crop hub's alert tile: an alert raised with a type, an affected area and a
 * photo is stored and pushed; the plot's open alert (seeded) is edited and closed, and a sync
 * pushes the change; an affected area beyond the plot's area is refused with affectedareaerror.
 */
@RunWith(RobolectricTestRunner.class)
public class CropAlertsTest {

    CropHub hub;

    @Before
    public void openAlerts() throws Exception {
        hub = new CropHub();
        hub.tile("farmerCrops_alerts");
    }

    /** Raise: the alert type picker opens first; its first type is chosen. */
    void raise() throws Exception {
        hub.openFrom("tvRaiseAlert");
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView list = types.findViewById(hub.host.id("rvAlertType"));
        hub.row(list, 0).findViewById(hub.host.id("tvSymptoms")).performClick();
        hub.host.idle();
        ((CheckBox) hub.host.view("cbIsAreaAffected")).setChecked(true);
    }

    @Test
    public void raisedAlertIsSavedAndPushed() throws Exception {
        raise();
        hub.type("netAffectedArea", "1");
        hub.type("etAffectedDate", hub.day("2026-12-10"));
        hub.takePhoto("alert1.jpg");
        hub.click("tvSubmitButton");
        assertTrue(hub.host.waitUntil(() -> hub.count("select _id from Alerts where Photos like '%alert1.jpg%'") == 1, 20000));
        hub.sync();
        assertTrue(hub.pushed("Alerts", row -> String.valueOf(row.get("photos")).contains("alert1.jpg")));
    }

    @Test
    public void affectedAreaBeyondThePlotIsRefused() throws Exception {
        raise();
        hub.type("netAffectedArea", "300");
        assertEquals(hub.text("affectedareaerror"), hub.toast());
        assertEquals("", ((TextView) hub.host.view("netAffectedArea")).getText().toString());
    }

    void openAlertAction(String button) throws Exception {
        RecyclerView open = hub.host.view("rvOpenAlert");
        hub.row(open, 0).findViewById(hub.host.id(button)).performClick();
        hub.host.idle();
        hub.host.followNextActivity();
    }

    @Test
    public void openAlertIsEditedAndPushed() throws Exception {
        openAlertAction("ivEditAlert");
        hub.type("netAffectedArea", "0.5");
        hub.type("etComments", "Neem oil sprayed");
        hub.click("tvSubmitButton");
        assertEquals(hub.text("alertupdated"), hub.toast());
        assertEquals(1, hub.count("select _id from Alerts where Comments = 'Neem oil sprayed'"));
        hub.sync();
        assertTrue(hub.pushed("Alerts", row -> "Neem oil sprayed".equals(row.get("comments"))));
    }

    @Test
    public void openAlertIsClosedAndPushed() throws Exception {
        openAlertAction("ivCloseAlert");
        hub.type("etCloseDate", hub.day("2026-12-12"));
        RadioGroup followed = hub.host.view("rgAdviceFollowed");
        followed.check(followed.getChildAt(0).getId());
        hub.click("tvSubmitButton");
        assertEquals(hub.text("alertupdated"), hub.toast());
        assertEquals(1, hub.count("select _id from Alerts where Closed = 1 and Active = 1"));
        hub.sync();
        assertTrue(hub.pushed("Alerts", row -> Boolean.TRUE.equals(row.get("closed"))));
    }
}
