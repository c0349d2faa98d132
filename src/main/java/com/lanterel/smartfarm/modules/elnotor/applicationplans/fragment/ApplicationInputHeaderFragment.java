/*
 * Fills a header view for one application record: once the host activity exists, it reads the
 * schedule name and the start and end dates for applicationId from the local database, plus a form
 * display name when surveyFormId is set, and then shows or hides the header views. setHeaderArgs
 * must be called before onActivityCreated, because applicationId, showDetails and surveyFormId are
 * read only there.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.util.DateUtils;

public class ApplicationInputHeaderFragment extends Fragment {

    public View rootView = null;

    public AdvancedTextView planName;
    public AdvancedTextView startDate;
    public AdvancedTextView endDate;
    public AdvancedTextView auditFormName;

    public BaseActivity activity = null;

    /**
     * These cache the query results; when a query finds no row they keep their earlier values,
     * null at first, and those reach the views.
     */
    public String formDisplayName;
    public String applicationScheduleName;
    public String startDateText;
    public String endDateText;

    /**
     * 0 means no form: the form name view is hidden and its query is skipped.
     */
    public int surveyFormId;
    public boolean showDetails;

    /**
     * This stays 0 if setHeaderArgs is never called, so the query then asks for _id 0.
     */
    public int applicationId;

    public LinearLayout scheduleDateLayout;

    public AppController appController;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_input_header_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both casts throw ClassCastException unless the application is an AppController and the
        // host is a BaseActivity.
        appController = (AppController) getActivity().getApplicationContext();
        activity = (BaseActivity) getActivity();

        scheduleDateLayout = rootView.findViewById(R.id.schedule_date_ll);
        LinearLayout mainLayout = rootView.findViewById(R.id.layout1);
        planName = (AdvancedTextView) rootView.findViewById(R.id.tv_planName);
        startDate = (AdvancedTextView) rootView.findViewById(R.id.tv_startDate);
        endDate = (AdvancedTextView) rootView.findViewById(R.id.tv_endDate);
        auditFormName = (AdvancedTextView) rootView.findViewById(R.id.tv_auditFormName);

        // Columns are read by index below (0 schedule name, 1 start date, 2 end date), so the
        // SELECT order must match.
        Cursor applicationScheduleCursor = activity.getHelper().getDatabase().rawQuery("SELECT ash.ApplicationScheduleName , fca.startdate , fca.enddate  " +
                "FROM ElnoTorApplications fca  Join ApplicationSchedule ash on fca.applicationscheduleId = ash.applicationscheduleId\n" +
                "LEFT JOIN ApplicationScheduleSurvey ass on ass.applicationScheduleid = ash.applicationScheduleid  " +
                "LEFT JOIN SurveyFormMaster sfm on sfm.surveyformid = ass.surveyformid  where fca._id = " + applicationId, null);

        // Only the first row is read; any extra rows from the joins are ignored.
        if (applicationScheduleCursor.moveToNext()) {
            applicationScheduleName = applicationScheduleCursor.getString(0);
            startDateText = applicationScheduleCursor.getString(1);
            endDateText = applicationScheduleCursor.getString(2);
        }
        applicationScheduleCursor.close();
        // The query has already run, so the cached fields are filled even when details are hidden.
        if (!showDetails) {
            scheduleDateLayout.setVisibility(View.GONE);
            planName.setVisibility(View.GONE);
        } else {
            planName.setText(applicationScheduleName);

            startDate.setText(DateUtils.formatDateTimeForDisplay(appController, startDateText));
            endDate.setText(DateUtils.formatDateTimeForDisplay(appController, endDateText));
        }

        if (surveyFormId != 0) {
            Cursor formvalue = activity.getHelper().getDatabase().rawQuery("Select FormDisplayName from SurveyFormMaster where surveyformid = " + surveyFormId, null);
            if (formvalue.moveToNext()) {
                formDisplayName = formvalue.getString(0);
            }
            formvalue.close();
            auditFormName.setText(formDisplayName);
        } else {
            auditFormName.setVisibility(View.GONE);
        }
    }

    /**
     * This only stores the values; calling it after onActivityCreated has run does not refresh the
     * header.
     */
    public void setHeaderArgs(int applicationId, boolean showDetails, int surveyFormId) {
        this.applicationId = applicationId;
        this.showDetails = showDetails;
        this.surveyFormId = surveyFormId;
    }
}
