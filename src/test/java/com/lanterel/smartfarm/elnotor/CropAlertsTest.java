package com.lanterel.smartfarm.elnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import app.alerts.edit.AlertHistoryFragment;
import localserver.LocalServer;

/**
 * From the crop hub's alert tile: an alert raised with a type, an affected area and a
 * photo is stored and pushed, the photo file uploaded; the plot's open alert (seeded) is edited
 * and closed, and a sync pushes the change; an affected area beyond the plot's area is refused with affectedareaerror.
 * A tap on an alert shows it, a long press shows its history; a voice note is kept with the alert
 * and its file uploaded.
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
        raise(0);
    }

    void raise(int type) throws Exception {
        hub.openFrom("tvRaiseAlert");
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView list = types.findViewById(hub.host.id("rvAlertType"));
        hub.row(list, type).findViewById(hub.host.id("tvSymptoms")).performClick();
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
        // the sync's file upload sends the photo itself
        assertTrue(hub.host.waitUntil(() -> LocalServer.get().fileNames().contains("alert1.jpg"), 20000));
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

    @Test
    public void alertIsShownFromItsRow() throws Exception {
        openAlertAction("llIssue");
        assertEquals("InfoAlertActivity", hub.host.current.getClass().getSimpleName());
        assertEquals("Alert Type 1", hub.host.current.getTitle().toString());
        assertEquals(hub.text("open_status"), ((TextView) hub.host.view("tvStatus")).getText().toString());
        assertTrue(((TextView) hub.host.view("tvIssueDescription")).getText().toString().contains("(20%)"));
        assertEquals(1, ((RecyclerView) hub.host.view("rvAdvice")).getAdapter().getItemCount());
    }

    /** A new alert takes a server id of its own, not the seeded alert's (held in its farmer's record), so an edit of that one after it leaves it be. */
    @Test
    public void newAlertKeepsItsServerRowWhenTheSeededOneIsEdited() throws Exception {
        Activity list = hub.host.current;
        raise();
        hub.type("netAffectedArea", "1");
        hub.type("etAffectedDate", hub.day("2026-12-10"));
        hub.takePhoto("alert2.jpg");
        hub.click("tvSubmitButton");
        assertTrue(hub.host.waitUntil(() -> hub.count("select _id from Alerts where Photos like '%alert2.jpg%' and Synced = 1") == 1, 20000));
        shadowOf(list).receiveResult(hub.host.current.getIntent(), Activity.RESULT_OK, new Intent());
        hub.host.current = list;
        hub.host.idle();
        openAlertAction("ivEditAlert");
        hub.type("netAffectedArea", "0.5");
        hub.type("etComments", "Second spray");
        hub.click("tvSubmitButton");
        hub.sync();
        assertTrue(hub.pushed("Alerts", row -> "Second spray".equals(row.get("comments")) && ((Number) row.get("alertId")).intValue() == 1));
        assertTrue(hub.pushed("Alerts", row -> String.valueOf(row.get("photos")).contains("alert2.jpg")
                && hub.count("select _id from Alerts where Photos like '%alert2.jpg%' and AlertId = ?", String.valueOf(row.get("alertId"))) == 1
                && ((Number) row.get("alertId")).intValue() != 1));
    }

    /** A long press on the open alert's row opens its history: an edit tab and the history list. */
    RecyclerView openHistory() throws Exception {
        RecyclerView open = hub.host.view("rvOpenAlert");
        hub.row(open, 0).findViewById(hub.host.id("llIssue")).performLongClick();
        hub.host.idle();
        assertEquals("AlertHistoryTabActivity", hub.host.followNextActivity().getClass().getSimpleName());
        assertEquals(2, ((ViewPager) hub.host.view("viewpager")).getAdapter().getCount());
        return hub.fragment(AlertHistoryFragment.class).historyList;
    }

    /** The history screen's edit tab adds a follow-up, which its history then lists. */
    @Test
    public void alertIsUpdatedFromItsHistory() throws Exception {
        openHistory();
        ((Spinner) hub.host.view("spinner_advicefollowed")).setSelection(1);
        ((Spinner) hub.host.view("spinner_issueExists")).setSelection(1);
        hub.host.idle();
        hub.type("affectedarea", "30");
        hub.type("advice", "Remove infected leaves");
        hub.click("voicebtn");
        recordVoiceNote();
        hub.click("alertedit");
        assertEquals(hub.text("alertupdated"), hub.toast());
        assertEquals(1, hub.count("select a._id from Alerts a join FileMaster f on f.FileName = a.VoiceRecord"
                + " where a.Advice = 'Remove infected leaves' and a.Active = 1 and a.Alert_id > 0"));
        assertEquals(2, hub.fragment(AlertHistoryFragment.class).historyList.getAdapter().getItemCount());
    }

    /** The alert is edited, then a long press on its row lists the first record and the edit. */
    @Test
    public void alertHistoryListsItsRecords() throws Exception {
        Activity list = hub.host.current;
        openAlertAction("ivEditAlert");
        hub.type("netAffectedArea", "0.5");
        hub.type("etComments", "Neem oil sprayed");
        hub.click("tvSubmitButton");
        shadowOf(list).receiveResult(hub.host.current.getIntent(), Activity.RESULT_OK, new Intent());
        hub.host.current = list;
        hub.host.idle();
        RecyclerView history = openHistory();
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("Spray neem oil", ((TextView) hub.row(history, 0).findViewById(hub.host.id("advice"))).getText().toString());
    }

    /** The device's microphone: what was recorded is in the output file once the recorder stops. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', '3', 'g', 'p', '4'});
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** After a tap on a microphone: the permission screen opens the recorder; record, stop, save. */
    void recordVoiceNote() throws Exception {
        Activity screen = hub.host.current;
        hub.host.followNextActivity();
        hub.host.current = screen;
        Dialog recorder = ShadowDialog.getLatestDialog();
        ((ViewGroup) recorder.findViewById(hub.host.id("fab_reveal_layout"))).getChildAt(0).performClick();
        recorder.findViewById(hub.host.id("stopRecording")).performClick();
        recorder.findViewById(hub.host.id("save")).performClick();
        hub.host.idle();
    }

    @Test
    @Config(shadows = Microphone.class)
    public void voiceNoteIsKeptWithTheAlert() throws Exception {
        raise();
        hub.type("netAffectedArea", "1");
        hub.type("etAffectedDate", hub.day("2026-12-10"));
        Activity form = hub.host.current;
        hub.click("rlAlertAudio");
        recordVoiceNote();
        hub.click("tvSubmitButton");
        assertTrue(hub.host.waitUntil(() -> hub.count("select _id from Alerts where VoiceRecord like '%.3gp'") == 1, 20000));
        try (Cursor file = hub.db().rawQuery("select f.FileName from FileMaster f join Alerts a on f.TableLocalId = a._id"
                + " where a.VoiceRecord = f.FileName and f.FileType = ?", new String[] {hub.text("audio_file")})) {
            assertTrue(file.moveToFirst());
            String name = file.getString(0);
            assertTrue(new File(((BaseActivity) form).getaudioPath() + name).length() > 0);
            hub.sync();
            assertTrue(hub.pushed("Alerts", row -> name.equals(row.get("voiceRecord"))));
            assertTrue(hub.host.waitUntil(() -> LocalServer.get().fileNames().contains(name), 20000));
        }
    }

    /** Leaf blight (seeded) has a survey form with a mandatory answer: refused until the form is filled. */
    @Test
    public void alertSurveyIsFilledBeforeTheAlertIsSaved() throws Exception {
        raise(1);
        hub.type("netAffectedArea", "1");
        hub.type("etAffectedDate", hub.day("2026-12-10"));
        hub.click("tvSubmitButton");
        assertEquals(hub.text("alert_survey_manditory_error"), hub.toast());
        Activity form = hub.host.current;
        Activity survey = hub.openFrom("alertSurveyFormName");
        assertEquals("Blight survey", survey.getTitle().toString());
        assertTrue(hub.host.waitUntil(() -> survey.findViewById(3) != null, 20000));
        ((TextView) survey.findViewById(3)).setText("Brown spots");
        hub.click("atvSave");
        shadowOf(form).receiveResult(survey.getIntent(), Activity.RESULT_OK, shadowOf(survey).getResultIntent());
        hub.host.current = form;
        hub.host.idle();
        hub.click("tvSubmitButton");
        assertTrue(hub.host.waitUntil(() -> hub.count("select s._id from AlertSurvey s join Alerts a on s.Alert_Id = a._id"
                + " where s.AttributeValue = 'Brown spots' and a.AlertTypeId = 2") == 1, 20000));
        // the screen's own upload of the new alert ends before the next test opens a database
        assertTrue(hub.host.waitUntil(() -> hub.count("select _id from Alerts where AlertTypeId = 2 and Synced = 1") == 1, 20000));
        Thread.sleep(500);
    }

    /** Two photos taken in turn: a tap on the second thumbnail opens the image viewer on that photo, among the two. */
    @Test
    @SuppressWarnings("unchecked")
    public void thumbnailOpensItsPhoto() throws Exception {
        raise();
        hub.takePhoto("alert3.jpg");
        hub.takePhoto("alert4.jpg");
        ViewGroup strip = hub.host.view("llAlertImages");
        assertEquals(2, strip.getChildCount());
        strip.getChildAt(1).performClick();
        Intent viewer = hub.host.shadowApp.getNextStartedActivity();
        List<FileMaster> photos = (List<FileMaster>) viewer.getSerializableExtra("data");
        assertEquals("[alert3.jpg, alert4.jpg]", photos.stream().map(FileMaster::getFileName).collect(Collectors.toList()).toString());
        assertEquals("alert4.jpg", photos.get(viewer.getIntExtra("position", -1)).getFileName());
    }
}
