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
 * Jobs 35 and 37 after signing in as the seeded user: the seed's staff survey ("Staff visit report",
 * attributes 1-4: text, number, date, dropdown) is filled with a signature and saved as a draft,
 * reopened from Filled forms and submitted to the server replacement; an empty mandatory answer is
 * refused with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsTest extends FormsHost {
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

    @Test
    public void draftIsReopenedFromFilledFormsAndSubmitted() throws Exception {
        openStaffSurvey();
        answer("Soil is dry");
        host.view("atvDraft").performClick();
        host.idle();
        open(FILLED_FORMS);
        openRow("rvFormList", "Staff visit report");
        assertEquals("Soil is dry", ((TextView) host.current.findViewById(1)).getText().toString());
        host.view("atvSubmit").performClick();
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("UserSurvey").stream()
                .anyMatch(row -> Integer.valueOf(3).equals(number(row.get("approvalStatusId")))
                        && row.get("surveyDatas") != null && row.get("surveyDatas").toString().contains("Soil is dry")), 60000));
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
