/*
 * Lists the survey forms offered in a farmer's state as a two-column grid, loading them twenty at
 * a time and opening the history screen for the form tapped. onCreate starts FarmerLoadTask; once
 * the farmer is found, SurveyFormLoadTask fetches the page at pageOffset, drops expired forms and
 * appends the rest to the adapter. pageOffset, loading and endReached hold the paging state and
 * are reset together by resetFormList. Tasks are cancelled in onStop and restarted in onRestart. A
 * return from the history screen with isFormFilled set reloads from the first page.
 */
package com.lanterel.smartfarm.modules.surveyforms.additionInfo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.survey.form.ui.FarmerSurveyFormPagingListener;
import app.survey.form.ui.SurveyFormListAdapter;
import app.util.DateUtils;

import app.analytics.AnalyticsLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FarmerSurveyFormListActivity extends BaseActivity implements SurveyFormListAdapter.OnFormSelectedListener {

    public static final String TAG = FarmerSurveyFormListActivity.class.getSimpleName();
    /**
     * Request code for the history screen; only results carrying this code are handled in
     * onActivityResult.
     */
    public static final int SURVEY_FORM_REQ = 1100;

    public int farmerLocalId;
    public String farmerName;
    public String farmerCode;

    public RecyclerView surveyFormList;

    public SurveyFormListAdapter formsAdapter;
    public boolean loading;
    public boolean endReached;
    /**
     * Offset of the next page to request; it grows by 20 only after a non-empty page arrives, so a
     * cancelled load asks for the same page again.
     */
    public int pageOffset = 0;
    public Farmers farmer;
    public SurveyFormLoadTask formLoadTask;
    public FarmerLoadTask farmerLoadTask;
    public AdvancedTextView noDataView;
    /**
     * Set in onStop and consumed once in onRestart.
     */
    public boolean reloadOnRestart;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SURVEY_FORM_REQ:
                    if (intent != null) {
                        boolean isFromSubmitted = intent.getBooleanExtra("isFormFilled", false);
                        // The history screen sets isFormFilled only when it holds at least one
                        // entry, so returning from an untouched form keeps the current list and
                        // offset.
                        if (isFromSubmitted) {
                            //show list of forms with updated form display status
                            resetFormList();
                            // Reset runs first so the new task starts at offset 0 with an empty
                            // adapter.
                            cancelTasks();
                            formLoadTask = new SurveyFormLoadTask();
                            formLoadTask.execute();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocationRequired(false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.farmer_survey_form_list);
        AnalyticsLogger.logScreenView(getApp(), getString(R.string.module_farmerSurveyList), this);
        Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            farmerLocalId = extras.getInt("farmerLocalId");
            farmerName = extras.getString("farmerName");
            // Defaults to an empty string when the key is absent; the null check below still
            // covers an explicit null value.
            farmerCode = extras.getString("farmerCode", "");
        }
        setToolbar(R.string.add_farmer_additional_info);

        surveyFormList = (RecyclerView) findViewById(R.id.farmer_survey_list);
        noDataView = (AdvancedTextView) findViewById(R.id.tvNoDataFound);
        AdvancedTextView headerfarmernametv = (AdvancedTextView) findViewById(R.id.headerfarmernametv);
        String farmerCodeTemp = farmerCode == null ? "" : farmerCode;
        if (!StringUtils.isEmpty(farmerCodeTemp)) {
            StringBuilder sb = new StringBuilder();
            sb.append(initCap(farmerName));
            sb.append(" (");
            sb.append(farmerCodeTemp);
            sb.append(")");
            headerfarmernametv.setText(sb.toString());
        } else {
            headerfarmernametv.setText(initCap(farmerName));
        }
        GridLayoutManager lLayout = new GridLayoutManager(FarmerSurveyFormListActivity.this, 2);
        surveyFormList.setLayoutManager(lLayout);
        surveyFormList.setItemAnimator(new DefaultItemAnimator());
        // The paging listener receives this activity and the grid layout manager; resetFormList
        // must follow so the grid has an adapter before the first page arrives.
        surveyFormList.addOnScrollListener(new FarmerSurveyFormPagingListener(this, lLayout));
        resetFormList();

        farmerLoadTask = new FarmerLoadTask();
        farmerLoadTask.execute();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A load cut short here is started again in onRestart.
        reloadOnRestart = loading || (farmerLoadTask != null && farmerLoadTask.getStatus() != AsyncTask.Status.FINISHED);
        cancelTasks();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (reloadOnRestart) {
            reloadOnRestart = false;
            // Without a farmer the form query has no state to use, so the farmer is loaded first
            // and its task then starts the form load.
            if (farmer == null) {
                farmerLoadTask = new FarmerLoadTask();
                farmerLoadTask.execute();
            } else {
                formLoadTask = new SurveyFormLoadTask();
                formLoadTask.execute();
            }
        }
    }

    public final void cancelTasks() {
        // Each task field is nulled after cancelling, so a later check sees no running task; the
        // progress dialog is closed because a cancelled SurveyFormLoadTask never reaches its own
        // closeProgress.
        if (farmerLoadTask != null && !farmerLoadTask.isCancelled()) {
            farmerLoadTask.cancel(true);
            farmerLoadTask = null;
        }
        if (formLoadTask != null && !formLoadTask.isCancelled()) {
            formLoadTask.cancel(true);
            formLoadTask = null;
        }
        if (progressDialog != null) {
            closeProgress();
        }
    }


    public final void resetFormList() {
        pageOffset = 0;
        endReached = false;
        loading = false;
        // Replacing the adapter with an empty list, together with offset 0, restarts paging from
        // the first page.
        formsAdapter = new SurveyFormListAdapter(FarmerSurveyFormListActivity.this, new ArrayList<SurveyFormMaster>(), farmerLocalId);
        surveyFormList.setAdapter(formsAdapter);
        formsAdapter.listener = FarmerSurveyFormListActivity.this;
    }

    @Override
    public void onFormSelected(SurveyFormMaster surveyForm) {
        Intent formIntent = new Intent(FarmerSurveyFormListActivity.this, FarmerSurveyDetailHistoryActivity.class);
        formIntent.putExtra("surveyFormServerId", surveyForm.getSurveyFormId());
        formIntent.putExtra("farmerLocalId", farmerLocalId);
        formIntent.putExtra("surveyFormName", surveyForm.getFormDisplayNameTrn());
        formIntent.putExtra("farmerName", farmerName);
        formIntent.putExtra("farmerCode", farmerCode);
        startActivityForResult(formIntent, SURVEY_FORM_REQ);
    }


    public class FarmerLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            try {
                farmer = getHelper().getFarmer(farmerLocalId);
            } catch (Exception e) {
                // farmer stays null, so no forms are loaded
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (farmer != null) {
                // Clears any form task still running, so that only the one started here appends
                // pages; it also nulls farmerLoadTask.
                cancelTasks();
                formLoadTask = new SurveyFormLoadTask();
                formLoadTask.execute();
            }
        }
    }


    public class SurveyFormLoadTask extends AsyncTask<Void, Void, List<SurveyFormMaster>> {
        @Override
        public void onPreExecute() {
            loading = true;
            super.onPreExecute();
            showProgress(getString(R.string.fetch_farmer_survey_form));
        }

        @Override
        public List<SurveyFormMaster> doInBackground(Void... params) {
            GeoMaster gmStateGeoId = null;
            if (farmer != null) {
                gmStateGeoId = getHelper().getGeoMaster(farmer.getGeoId());
            }
            List<SurveyFormMaster> framerSurveyForms = null;
            // A farmer without a geo master, or a failed query, returns null, which onPostExecute
            // treats as the end of the list.
            if (gmStateGeoId != null) {
                try {
                    int stateId = getStateGeoMaster(gmStateGeoId).getGeoId();
                    // Forms are looked up by the state resolved from the farmer's geo entry, 20
                    // rows from pageOffset.
                    framerSurveyForms = getHelper().getSurveyForms(stateId, 20, pageOffset);
                } catch (IOException | SQLException e) {
                    String msg = e.getMessage();
                }
            }
            return framerSurveyForms;
        }

        @Override
        public void onPostExecute(List<SurveyFormMaster> surveyForms) {
            super.onPostExecute(surveyForms);
            loading = false;
            closeProgress();
            List<SurveyFormMaster> filteredForms = new ArrayList<>();
            if (surveyForms != null && !surveyForms.isEmpty()) {
                // Example: the first page is read at offset 0, and after it arrives the next
                // request uses offset 20.
                pageOffset += 20;
                for (SurveyFormMaster form : surveyForms) {
                    // keep only forms that are still valid on the current date
                    int isExpired = DateUtils.millisToDate(FarmerSurveyFormListActivity.this, DateUtils.currentServerDateMillis(FarmerSurveyFormListActivity.this))
                            .compareTo(DateUtils.parseDateWithZone(FarmerSurveyFormListActivity.this, form.getValidTill(), false));
                    // Today's server date compared with validTill gives zero or less when today is
                    // on or before the end date, so a form valid until today is kept.
                    if (isExpired <= 0) {
                        filteredForms.add(form);
                    }
                }
                if (formsAdapter.forms == null) {
                    formsAdapter.forms = new ArrayList<>();
                    formsAdapter.notifyDataSetChanged();
                } else {
                    int previousCount = formsAdapter.getItemCount();
                    formsAdapter.forms.addAll(filteredForms);
                    // New rows are inserted after the existing ones; with 20 shown and 5 kept,
                    // positions 20 to 24 are added.
                    formsAdapter.notifyItemRangeInserted(previousCount, filteredForms.size());
                }
                formsAdapter.forms.size();
                // Example: a full page of 20 with 3 expired shows 17 rows, so the page at the next
                // offset is requested at once; this repeats until 20 rows show or a page comes
                // back short.
                if (surveyForms.size() == 20 && filteredForms.size() != surveyForms.size()) {
                    //If the page list size is equal to the page size (20) and filtered list not same as server given list.
                    // Execute page load until we have 20 rows to show in list.
                    if (formsAdapter.getItemCount() < 20) {
                        cancelTasks();
                        formLoadTask = new SurveyFormLoadTask();
                        formLoadTask.execute();
                    }
                }
            } else {
                //No more pages to load, so end is reached.
                endReached = true;
            }
            // When the last page leaves no form listed, the list is replaced by the no-data text.
            // Otherwise an empty page only stops paging.
            if ((surveyForms == null || surveyForms.size() < 20) && formsAdapter.getItemCount() == 0) {
                surveyFormList.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }
}
