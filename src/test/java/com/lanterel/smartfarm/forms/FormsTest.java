package com.lanterel.smartfarm.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.start.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.database.DatabaseHelper;
import localserver.LocalServer;

/**
 * Jobs 35-38 after signing in as the seeded user: the seed's staff survey ("Staff visit report",
 * attributes 1-4: text, number, date, dropdown) is filled with a signature and saved as a draft,
 * reopened from Filled forms and submitted to the server replacement; an empty mandatory answer is
 * refused with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    static final String MODULES = AppHost.PACKAGE + ".modules.";
    static final String FILLED_FORMS = MODULES + "filledforms.activities.FilledFormsActivity";
    static final String APPROVALS = MODULES + "approvals.activities.ApprovalsFormsActivity";
    static final String USER_SURVEY_LIST = MODULES + "surveyforms.usersurvey.UserSurveyFormListActivity";

    AppHost host;

    @Before
    public void signIn() throws Exception {
        host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
    }

    Activity open(String className) throws Exception {
        Class<? extends Activity> cls = AppHost.activityClass(className);
        host.current = Robolectric.buildActivity(cls, new Intent(host.current, cls)).setup().get();
        host.idle();
        return host.current;
    }

    DatabaseHelper db() {
        return DatabaseHelper.getInstance((AppController) host.app);
    }

    String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(host.id("infotext"))).getText().toString();
    }

    /** From the staff survey list, the seed's "Staff visit report" opened to a new entry. */
    void openStaffSurvey() throws Exception {
        open(USER_SURVEY_LIST);
        GridView grid = host.view("user_survey_list");
        assertTrue(host.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 30000));
        int position = 0;
        while (!"Staff visit report".equals(((com.lanterel.smartfarm.core.entity.models.SurveyFormMaster) grid.getAdapter().getItem(position)).getFormDisplayNameTrn())) {
            position++;
        }
        grid.performItemClick(null, position, position);
        host.followNextActivity();
        // The history list opens the form at once while it is empty, else on "add more".
        if (host.shadowApp.peekNextStartedActivity() == null) {
            host.view("add_more_info").performClick();
        }
        host.followNextActivity();
    }

    /** Answers the survey's fields (ids are the attribute ids) and signs it. */
    void answer(String remarks) {
        ((TextView) host.current.findViewById(1)).setText(remarks);
        ((TextView) host.current.findViewById(2)).setText("42");
        host.current.findViewById(3).performClick();
        host.idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        ((Spinner) host.current.findViewById(4)).setSelection(1);
        host.idle();
        host.view("signature_et").performClick();
        host.idle();
        Intent pad = host.shadowApp.getNextStartedActivity();
        shadowOf(host.current).receiveResult(pad, Activity.RESULT_OK,
                new Intent().putExtra("filename", "sign1.png").putExtra("signatureTaken", true));
        host.idle();
    }

    @Test
    public void staffSurveyIsSavedAsDraft() throws Exception {
        openStaffSurvey();
        answer("Field looks healthy");
        host.view("atvDraft").performClick();
        host.idle();
        Cursor cursor = db().getDatabase().rawQuery("select us.ApprovalStatusId, count(d._id) from UserSurvey us"
                + " join UserSurveyData d on d.UserSurvey_id = us._id where us._id = (select max(UserSurvey_id)"
                + " from UserSurveyData where AttributeValue = ?)", new String[]{"Field looks healthy"});
        assertTrue(cursor.moveToFirst());
        assertEquals(4, cursor.getInt(0));
        assertEquals(4, cursor.getInt(1));
        cursor.close();
    }

    /** Taps the first form row of a forms list once its rows have loaded. */
    void openFirstRow(String listId) throws Exception {
        RecyclerView list = host.view(listId);
        assertTrue(host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 30000));
        // Row 0 is the date header; row 1 is drawn as the list draws it.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        row.itemView.performClick();
        host.idle();
        host.followNextActivity();
    }

    @Test
    public void draftIsReopenedFromFilledFormsAndSubmitted() throws Exception {
        openStaffSurvey();
        answer("Soil is dry");
        host.view("atvDraft").performClick();
        host.idle();
        open(FILLED_FORMS);
        openFirstRow("rvFormList");
        assertEquals("Soil is dry", ((TextView) host.current.findViewById(1)).getText().toString());
        host.view("atvSubmit").performClick();
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("UserSurvey").stream()
                .anyMatch(row -> Integer.valueOf(3).equals(number(row.get("approvalStatusId")))
                        && row.get("surveyDatas") != null && row.get("surveyDatas").toString().contains("Soil is dry")), 60000));
    }

    static Integer number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /** The seed's pending staff survey of the agent's subordinate, opened from Approvals. */
    void openPendingSurvey() throws Exception {
        open(APPROVALS);
        openFirstRow("rvFormList");
    }

    @Test
    public void pendingSurveyIsApproved() throws Exception {
        openPendingSurvey();
        host.view("atvUsApproveForms").performClick();
        host.idle();
        ShadowDialog.getLatestDialog().findViewById(host.id("atvButtonPositive")).performClick();
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("UserSurvey").stream()
                .anyMatch(row -> Integer.valueOf(2).equals(number(row.get("userSurveyId")))
                        && Integer.valueOf(1).equals(number(row.get("approvalStatusId")))), 60000));
    }

    @Test
    public void rejectionWithoutCommentIsRefused() throws Exception {
        openPendingSurvey();
        host.view("atvUsRejectForms").performClick();
        host.idle();
        ShadowDialog.getLatestDialog().findViewById(host.id("atvButtonPositive")).performClick();
        host.idle();
        assertEquals(host.app.getString(host.string("forms_toast_commentMandatory")), toast());
    }

    @Test
    public void emptyMandatoryAnswerIsRefused() throws Exception {
        openStaffSurvey();
        answer("");
        host.view("atvSubmit").performClick();
        host.idle();
        assertEquals(host.app.getString(host.string("enter")) + " remarks", toast());
    }
}
