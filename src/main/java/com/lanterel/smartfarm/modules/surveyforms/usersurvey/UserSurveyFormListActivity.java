/*
 * Shows, in a grid, the survey forms the current user can still fill out. onCreate sets up the
 * screen and starts LoadFormsTask. That task reads all forms through the helper on a background
 * thread and keeps those that are not marked invalid, are fillable, and whose valid-till date is
 * not before the current server date. onPostExecute sorts the kept forms and binds the adapter and
 * click listener, or shows a toast and finishes when none remain. onActivityResult runs the task
 * again when request 1100 returns OK with isFormFilled set, so the grid is rebuilt from fresh
 * data.
 */
package com.lanterel.smartfarm.modules.surveyforms.usersurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.GridView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.survey.forms.SurveyFormComparator;
import app.survey.forms.SurveyFormItemClickListener;
import app.survey.forms.SurveyFormListAdapter;
import app.util.DateUtils;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class UserSurveyFormListActivity extends BaseActivity {

    GridView gridView;
    /**
     * Runs on the activity's helper and grid, so it must only be started after onCreate has
     * assigned gridView.
     */
    public class LoadFormsTask extends AsyncTask<Void, Void, List<SurveyFormMaster>> {
        public final UserSurveyFormListActivity activity = UserSurveyFormListActivity.this;

        @Override
        protected List<SurveyFormMaster> doInBackground(Void... params) {

            List<SurveyFormMaster> formList = getHelper().getSurveyForms();

            List<SurveyFormMaster> validForms =  new ArrayList<>();

            if (!formList.isEmpty()) {
                for (int i = 0, size = formList.size(); i < size; i++) {
                    SurveyFormMaster form = formList.get(i);
                    Boolean formValid = form.getFormValid();
                    Boolean canFillOut = form.isCanFillOut();
                    // A form with no validity flag (null) counts as valid, and only an explicit
                    // false excludes it; the form must also allow filling out.
                    if ( ((formValid == null) || formValid)
                            && canFillOut) {
                        // Keep only forms whose validity has not expired yet
                        Date currentDate = DateUtils.millisToDate(UserSurveyFormListActivity.this,
                                DateUtils.currentServerDateMillis(UserSurveyFormListActivity.this));
                        Date validToDate =DateUtils.parseDateWithZone(UserSurveyFormListActivity.this,
                                form.getValidTill(),false);
                        // compareTo returning 0 still keeps the form, so a form whose valid-till
                        // date equals the current date is shown.
                        if (currentDate.compareTo(validToDate) <= 0) {
                            validForms.add(form);
                        }

                    }

                }
            }

            return validForms;
        }

        @Override
        protected void onPostExecute(List<SurveyFormMaster> formList) {
            super.onPostExecute(formList);
            // Closes the progress dialog opened in onPreExecute before either branch runs, so it
            // is dismissed whether or not forms were found.
            closeProgress();
            if (formList != null && !formList.isEmpty()) {

                // Sorting happens here rather than in doInBackground; the same sorted list is then
                // given to both the adapter and the click listener, so grid positions match.
                Collections.sort(formList, new SurveyFormComparator(this));

                SurveyFormListAdapter formAdapter = new SurveyFormListAdapter(UserSurveyFormListActivity.this, formList);

                gridView.setAdapter(formAdapter);

                gridView.setOnItemClickListener(new SurveyFormItemClickListener(this, formList));
            }
            else {
                // With no fillable forms the screen closes instead of showing an empty grid.
                showToast(R.string.noUserSurveyMsg);
                finish();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1100 with an OK result and a true isFormFilled extra reloads the
            // forms; a missing extra defaults to false and leaves the grid unchanged.
            if (requestCode == 1100) {
                if (data != null && data.getBooleanExtra("isFormFilled", false)) {
                    new LoadFormsTask().execute();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the setting is already in place while the base
        // activity's onCreate runs.
        setLocationRequired(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_info_history);

        setLanguage(getApp(), getCurrentUser().getPreferredLanguageCode());
        setToolbar(R.string.user_survey_title);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_usersurvey), this);
        gridView = (GridView) findViewById(R.id.user_survey_list);

        // The first load starts only after gridView is looked up, because onPostExecute writes to
        // it.
        new UserSurveyFormListActivity.LoadFormsTask().execute();

    }
}
