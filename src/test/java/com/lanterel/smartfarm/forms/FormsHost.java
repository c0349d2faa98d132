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

import app.database.DatabaseHelper;
import localserver.LocalServer;

/**
 * What the forms screens' tests share: signing in as the seeded user, opening a screen as the home
 * tiles do, the seed's staff survey opened to a new entry, answering and signing it, and opening a
 * row of the filled-forms or approvals lists.
 */
abstract class FormsHost {


    static final String MODULES = AppHost.PACKAGE + ".modules.";
    static final String FILLED_FORMS = MODULES + "filledforms.activities.FilledFormsActivity";
    static final String APPROVALS = MODULES + "approvals.activities.ApprovalsFormsActivity";
    static final String FARMER_SURVEY_LIST = MODULES + "surveyforms.additionInfo.FarmerSurveyFormListActivity";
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
        return host.lastToast();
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
        sign();
    }

    /** Signs on the signature pad, which hands back the saved file's name. */
    void sign() {
        host.view("signature_et").performClick();
        host.idle();
        Intent pad = host.shadowApp.getNextStartedActivity();
        shadowOf(host.current).receiveResult(pad, Activity.RESULT_OK,
                new Intent().putExtra("filename", "sign1.png").putExtra("signatureTaken", true));
        host.idle();
    }

    /** Taps the first row of the named form in a forms list once its rows have loaded. */
    void openRow(String listId, String formName) throws Exception {
        RecyclerView list = host.view(listId);
        assertTrue(host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 30000));
        // The rows as the list draws them: date headers, then form rows.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
            TextView name = row.itemView.findViewById(host.id("atvFormName"));
            if (name != null && name.getText().toString().contains(formName)) {
                row.itemView.performClick();
                host.idle();
                host.followNextActivity();
                return;
            }
        }
        throw new AssertionError(formName + " is not listed");
    }

    /**
     * From the farmer profile's additional-info tile (the extras MelveLixActivity gives it), the
     * seed's "Household survey" for farmer Asha (geo 3, where the form is mapped) opened to a new entry.
     */
    void openHouseholdSurvey() throws Exception {
        Cursor cursor = db().getDatabase().rawQuery("select _id from Farmers where FarmerId = 1", null);
        assertTrue(cursor.moveToFirst());
        int farmerLocalId = cursor.getInt(0);
        cursor.close();
        Class<? extends Activity> cls = AppHost.activityClass(FARMER_SURVEY_LIST);
        host.current = Robolectric.buildActivity(cls, new Intent(host.current, cls).putExtra("farmerLocalId", farmerLocalId)
                .putExtra("farmerName", "Asha").putExtra("farmerCode", "F-0001")).setup().get();
        RecyclerView list = host.view("farmer_survey_list");
        assertTrue(host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 30000));
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder icon = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(icon, 0);
        icon.itemView.findViewById(host.id("Survey_formImage")).performClick();
        host.followNextActivity();
        if (host.shadowApp.peekNextStartedActivity() == null) {
            host.view("add_more_info").performClick();
        }
        host.followNextActivity();
    }

    static Integer number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /** The seed's pending staff survey of the agent's subordinate, opened from Approvals. */
    void openPendingSurvey() throws Exception {
        open(APPROVALS);
        openRow("rvFormList", "Staff visit report");
    }

}
