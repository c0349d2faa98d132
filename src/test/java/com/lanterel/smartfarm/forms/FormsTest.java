/*
 * Runs the forms flows end to end on the real screens, each test starting from the fresh sign-in
 * in FormsHost's @Before. Drafts are checked in the local SQLite tables right after the draft tap,
 * while submissions and approvals are found by polling the server replacement's rows for up to a
 * minute. The server replacement outlives a single test, so the approval test resets its row in a
 * finally block. The delete test counts the other surveys' answers before and after the delete,
 * which proves that only the draft's rows go.
 */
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
 * After signing in as the seeded user: the seed's staff survey ("Staff visit report",
 * attributes 1-4: text, number, date, dropdown) is filled with a signature and saved as a draft,
 * reopened from Filled forms and submitted to the server replacement; an empty mandatory answer is
 * refused with its message. The seed's household survey is filled for farmer Asha, saved as a
 * draft, reopened from Filled forms and submitted; the subordinate's pending staff survey is
 * approved from Approvals, and a rejection without comment is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsTest extends FormsHost {
    @Test
    public void staffSurveyIsSavedAsDraft() throws Exception {
        openStaffSurvey();
        answer("Field looks healthy");
        host.view("atvDraft").performClick();
        host.idle();
        // max(UserSurvey_id) picks the newest survey holding this remark, and the join counts that
        // survey's answer rows.
        Cursor cursor = db().getDatabase().rawQuery("select us.ApprovalStatusId, count(d._id) from UserSurvey us"
                + " join UserSurveyData d on d.UserSurvey_id = us._id where us._id = (select max(UserSurvey_id)"
                + " from UserSurveyData where AttributeValue = ?)", new String[]{"Field looks healthy"});
        assertTrue(cursor.moveToFirst());
        assertEquals(4, cursor.getInt(0));
        // Four answer rows means one per attribute that answer fills, 1 to 4.
        assertEquals(4, cursor.getInt(1));
        cursor.close();
    }

    @Test
    public void draftIsReopenedFromFilledFormsAndSubmitted() throws Exception {
        openStaffSurvey();
        answer("Soil is dry");
        host.view("atvDraft").performClick();
        host.idle();
        open(FILLED_FORMS);
        openRow("rvFormList", "Staff visit report");
        // The reopened draft must show the saved remark in field 1 before it is submitted.
        assertEquals("Soil is dry", ((TextView) host.current.findViewById(1)).getText().toString());
        host.view("atvSubmit").performClick();
        // number() turns a value that is not a number into null, so a missing or odd field fails
        // the match rather than throwing.
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("UserSurvey").stream()
                .anyMatch(row -> Integer.valueOf(3).equals(number(row.get("approvalStatusId")))
                        && row.get("surveyDatas") != null && row.get("surveyDatas").toString().contains("Soil is dry")), 60000));
    }

    @Test
    public void deletedDraftTakesItsAnswersAndNoOthers() throws Exception {
        openStaffSurvey();
        answer("Throw away");
        host.view("atvDraft").performClick();
        host.idle();
        // The draft's id and the count of every other survey's answers are taken before the
        // delete, as the baseline for the checks at the end.
        String draft = "(select max(UserSurvey_id) from UserSurveyData where AttributeValue = 'Throw away')";
        Cursor cursor = db().getDatabase().rawQuery("select " + draft + ", (select count(*) from UserSurveyData"
                + " where UserSurvey_id <> " + draft + ")", null);
        assertTrue(cursor.moveToFirst());
        String draftId = cursor.getString(0);
        int others = cursor.getInt(1);
        cursor.close();
        // Drafted tab: long-press the row, Delete, confirm.
        open(FILLED_FORMS);
        RecyclerView list = host.view("rvFormList");
        assertTrue(host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 30000));
        // The rows as the list draws them: date headers, then form rows.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Scrolling and settling let the list lay out the row, so
            // findViewHolderForAdapterPosition has a holder to return; the long press needs that
            // shown row and not a detached copy like the ones openRow binds.
            list.scrollToPosition(position);
            host.settle(100);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            TextView name = row.findViewById(host.id("atvFormName"));
            // Date header rows have no atvFormName, so the null check skips them.
            if (name != null && name.getText().toString().contains("Staff visit report")) {
                row.performLongClick();
                break;
            }
        }
        // Delete opens the confirmation found through the fragment tagged "alert dialog", whose OK
        // button runs the delete.
        host.view("llDeleteRecords").performClick();
        host.idle();
        ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) host.current).getSupportFragmentManager()
                .findFragmentByTag("alert dialog")).getDialog().findViewById(host.id("customDialogOk")).performClick();
        // The delete is polled for up to 30 seconds; after it, the draft's answers must be gone
        // and every other survey's answer count unchanged.
        assertTrue(host.waitUntil(() -> count("select count(*) from UserSurvey where _id = ?", draftId) == 0, 30000));
        assertEquals(0, count("select count(*) from UserSurveyData where UserSurvey_id = ?", draftId));
        assertEquals(others, count("select count(*) from UserSurveyData where UserSurvey_id <> ?", draftId));
    }

    /**
     * Runs a one-value count query with one bound argument; count(*) always returns one row, so
     * moveToFirst succeeds.
     */
    int count(String sql, String arg) {
        Cursor cursor = db().getDatabase().rawQuery(sql, new String[]{arg});
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    @Test
    public void emptyMandatoryAnswerIsRefused() throws Exception {
        openStaffSurvey();
        answer("");
        host.view("atvSubmit").performClick();
        host.idle();
        // The expected message joins the app's "enter" string with the name of the empty field.
        assertEquals(host.app.getString(host.string("enter")) + " remarks", toast());
    }

    @Test
    public void pendingSurveyIsApproved() throws Exception {
        openPendingSurvey();
        host.view("atvUsApproveForms").performClick();
        host.idle();
        ShadowDialog.getLatestDialog().findViewById(host.id("atvButtonPositive")).performClick();
        // Whether the approval check passes or fails, finally puts the row back so that later
        // tests find it pending.
        try {
            assertTrue(host.waitUntil(() -> LocalServer.get().rows("UserSurvey").stream()
                    .anyMatch(row -> Integer.valueOf(2).equals(number(row.get("userSurveyId")))
                            && Integer.valueOf(1).equals(number(row.get("approvalStatusId")))), 60000));
        } finally {
            // The server outlives the test in one run: the survey is pending again for the tests after it.
            for (java.util.Map<String, Object> row : LocalServer.get().rows("UserSurvey")) {
                // Sets approvalStatusId on survey 2 back to 3 as a Long.
                if (Integer.valueOf(2).equals(number(row.get("userSurveyId")))) AppHost.changeOnServer(row, "approvalStatusId", 3L);
            }
        }
    }

    @Test
    public void rejectionWithoutCommentIsRefused() throws Exception {
        openPendingSurvey();
        host.view("atvUsRejectForms").performClick();
        host.idle();
        // Confirming a rejection while the comment is still empty must be refused with the
        // comment-mandatory toast.
        ShadowDialog.getLatestDialog().findViewById(host.id("atvButtonPositive")).performClick();
        host.idle();
        assertEquals(host.app.getString(host.string("forms_toast_commentMandatory")), toast());
    }

    @Test
    public void farmerSurveyDraftIsReopenedAndSubmitted() throws Exception {
        // Field 7 is not touched here; fields 5, 6 and 8 are filled before signing.
        openHouseholdSurvey();
        // The household survey's attributes are 5-8.
        ((TextView) host.current.findViewById(5)).setText("Two wells");
        ((TextView) host.current.findViewById(6)).setText("7");
        ((Spinner) host.current.findViewById(8)).setSelection(2);
        host.idle();
        sign();
        host.view("atvDraft").performClick();
        host.idle();
        open(FILLED_FORMS);
        openRow("rvFormList", "Household survey");
        assertEquals("Two wells", ((TextView) host.current.findViewById(5)).getText().toString());
        host.view("atvSubmit").performClick();
        // The farmer survey's answers are matched through the text of farmerSurveyDataList, with
        // approvalStatusId 3 as for the staff survey.
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("FarmerSurvey").stream()
                .anyMatch(row -> Integer.valueOf(3).equals(number(row.get("approvalStatusId")))
                        && String.valueOf(row.get("farmerSurveyDataList")).contains("Two wells")), 60000));
    }
}
