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
 * Jobs 36 and 38: the seed's household survey filled for farmer Asha, saved as a draft, reopened
 * from Filled forms and submitted; the subordinate's pending staff survey approved from Approvals,
 * and a rejection without comment refused. These pass alone (-Dtest=FormsIT) but fail after
 * SignInTest/HomeTest in one run: the seed's farmer and the subordinate's survey are then not in
 * the lists within 30 s.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsIT extends FormsHost {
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
    public void farmerSurveyDraftIsReopenedAndSubmitted() throws Exception {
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
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("FarmerSurvey").stream()
                .anyMatch(row -> Integer.valueOf(3).equals(number(row.get("approvalStatusId")))
                        && String.valueOf(row.get("farmerSurveyDataList")).contains("Two wells")), 60000));
    }
}
