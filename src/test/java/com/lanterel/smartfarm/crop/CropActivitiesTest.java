/*
 * Exercises the crop hub's activity screens through a CropHost rebuilt before each test. The tests
 * open the first scheduled activity or the first custom form, fill a form field and tap submit.
 * They then read the saved reading back with SQL and poll the LocalServer rows for the pushed
 * copy. The offline test clears the active network so the save stays local, then restores it and
 * switches the host to the home screen to use its refresh.
 */
package com.lanterel.smartfarm.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.application.AppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database.DatabaseHelper;
import localserver.LocalServer;

/**
 * From the crop hub: the seed's scheduled activity is filled in ElnoTorActivityUpdate
 * (opened from ElnoTorActivitiesTabActivity) and a custom form from CustomFormsTabActivity; each
 * lands in ElnoTorActivities and is pushed to the server replacement (one saved offline by Home's
 * next refresh). A visit date left empty is refused with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class CropActivitiesTest {

    /**
     * Reassigned before each test by openCropHub.
     */
    CropHost crop;

    @Before
    public void openCropHub() throws Exception {
        crop = new CropHost();
    }

    /**
     * Opens the activities tab and then the list's first child. The callers' queries expect that
     * row to be the activity with ElnoTorActivityId 1.
     */
    void openFirstScheduledActivity() throws Exception {
        crop.tapAndFollow("farmerCrops_activities");
        RecyclerView list = crop.host.view("cropactivitieslist");
        crop.tapAndFollow(list.getChildAt(0));
    }

    /**
     * Returns the first column of the first row as a string, or null when the query matches
     * nothing. The empty-visit-date test relies on that null.
     */
    String activityRow(String sql) {
        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) crop.host.app);
        try (Cursor cursor = helper.getDatabase().rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void scheduledActivityIsSavedAndPushed() throws Exception {
        openFirstScheduledActivity();
        // The text typed here is looked for later, both in the local attributes and in the pushed
        // attributes list.
        crop.formField("attributes", 1).setText("Weeded");
        crop.host.view("atvSubmit").performClick();
        // idle runs the posted work so the save has finished before the query.
        crop.host.idle();

        assertEquals("Weeded", activityRow("select a.Reading from ElnoTorActivityAttributes a"
                + " join ElnoTorActivities e on a.ElnoTorActivity_id = e._id where e.ElnoTorActivityId = 1"));
        // The server row must carry a completion date and the typed reading inside its attributes
        // list.
        assertTrue(crop.host.waitUntil(() -> LocalServer.get().rows("ElnoTorActivities").stream()
                .anyMatch(row -> row.get("completionDate") != null && String.valueOf(row.get("elnoTorActivityAttributesList")).contains("Weeded")), 30000));
    }

    /** Saved with the network off, the activity waits in the database until Home's next refresh sends it. */
    @Test
    public void activitySavedOfflineIsPushedByTheNextRefresh() throws Exception {
        ConnectivityManager connectivity = crop.host.app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The original network info is kept in network so it can be restored. Setting null makes
        // the app see no active connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openFirstScheduledActivity();
        crop.formField("attributes", 1).setText("Hoed offline");
        crop.host.view("atvSubmit").performClick();
        crop.host.idle();
        // Synced 0 shows that the save stayed local while the network was off.
        assertEquals("0", activityRow("select e.Synced from ElnoTorActivities e join ElnoTorActivityAttributes a"
                + " on a.ElnoTorActivity_id = e._id where a.Reading = 'Hoed offline'"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Points the host at the home screen so that view("refresh_sync") finds home's button.
        crop.host.current = crop.home;
        crop.host.view("refresh_sync").performClick();
        // This wait is longer than in the direct-push tests because a full sync has to run.
        assertTrue(crop.host.waitUntil(() -> LocalServer.get().rows("ElnoTorActivities").stream()
                .anyMatch(row -> String.valueOf(row.get("elnoTorActivityAttributesList")).contains("Hoed offline")), 180000));
    }

    @Test
    public void customFormIsSavedAndPushed() throws Exception {
        crop.tapAndFollow("farmerCrops_customForms");
        RecyclerView forms = crop.host.view("gv_fill_customForm_fragments");
        // The click goes to the llCustomForm view inside the first row, not to the row itself.
        crop.tapAndFollow(forms.getChildAt(0).findViewById(crop.host.id("llCustomForm")));
        crop.formField("attributes", 2).setText("Pest free");
        crop.host.view("atvSubmit").performClick();
        crop.host.idle();

        assertEquals("Pest free", activityRow("select a.Reading from ElnoTorActivityAttributes a"
                + " join ElnoTorActivities e on a.ElnoTorActivity_id = e._id where e.ActivityId = 2"));
        // activityId comes back as some Number type, so intValue normalises it before the
        // comparison with 2.
        assertTrue(crop.host.waitUntil(() -> LocalServer.get().rows("ElnoTorActivities").stream()
                .anyMatch(row -> Integer.valueOf(2).equals(((Number) row.get("activityId")).intValue())
                        && String.valueOf(row.get("elnoTorActivityAttributesList")).contains("Pest free")), 30000));
    }

    @Test
    public void emptyVisitDateIsRefused() throws Exception {
        openFirstScheduledActivity();
        // Clearing the date field is the only change from a valid submission.
        crop.type("etVisitdate", "");
        crop.host.view("atvSubmit").performClick();
        crop.host.idle();
        assertEquals(crop.string("toast_activity_visitDateMandatory"), crop.host.lastToast());
        // The query matches only a non-empty completion date for activity 1, so null means no
        // completion was saved.
        assertEquals(null, activityRow("select CompletionDate from ElnoTorActivities where ElnoTorActivityId = 1 and CompletionDate != ''"));
    }
}
