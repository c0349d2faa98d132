/*
 * Shows an application plan's survey forms in a grid and returns the filled results to the caller.
 * onCreate reads the plan, farmer and earlier results from the intent extras, then starts
 * SurveyFormLoadTask. That task reads forms through the database helper only while
 * applicationSurveys is still null, and otherwise reuses surveyForms. Its result step drops
 * invalid or expired forms and binds the grid, whose item listener is given the task. When a form
 * screen returns with request code 1000, surveyForm is flagged filled and the task runs again over
 * the kept list; back and the toolbar home button both finish through returnWithResult.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.fragment.ApplicationInputHeaderFragment;

import app.dalmelor.listeners.SurveyListItemClickListener;
import app.dalmelor.history.SurveyFormListAdapter;
import app.util.DateUtils;

import app.analytics.AnalyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplicationSurveyListActivity extends BaseActivity {
	
	public static final String TAG = ApplicationSurveyListActivity.class.getSimpleName();
	public LinearLayout fragmentContainer;
	public ApplicationInputHeaderFragment inputHeaderFragment;
	public int elnoTorLocalId;	
	public SurveyFormListAdapter surveyListAdapter;
	public List<SurveyFormMaster> surveyForms;
	public SurveyFormMaster surveyForm;
	public GridView gridView;
	public List<ElnoTorApplicationSurveyDTO> applicationSurveys;
	public boolean fromScheduledScreen;
	public int elnoTorApplicationLocalId;
	public int applicationScheduleServerId;
	public String cropName;
	public String farmerName;
	public String plot;
	public int surveyFormCount;
	/**
	 * Loads the forms off the main thread, then filters them and binds the grid on the main
	 * thread; the main-thread step also replaces surveyForms.
	 */
	public class SurveyFormLoadTask extends AsyncTask<Void, Void,List<SurveyFormMaster>>
	{
		// Outer activity, reached by the list item listener this task sets
		public final ApplicationSurveyListActivity activity = ApplicationSurveyListActivity.this;

		@Override
		public void onPreExecute() 
		{
			super.onPreExecute();
			showProgress(getString(R.string.fetch_farmer_survey_form));
		}		
		
		@Override
		public List<SurveyFormMaster> doInBackground(
				Void... params) 
		{		
			try 
			{
				// Once applicationSurveys is set, from the extras or from onActivityResult, the
				// forms are not reread, so filled flags set on the current objects survive a
				// rerun.
				if(applicationSurveys == null)
				{	
					surveyForms = new ArrayList<SurveyFormMaster>();
					// An id of 0, which getInt also gives when the extra is absent, loads every
					// application survey form instead of one schedule's forms.
					if(applicationScheduleServerId != 0)
					{	
						surveyForms = getHelper().getSurveyFormsByScheduleId(applicationScheduleServerId);
					}
					else
					{	
						surveyForms = getHelper().getApplicationSurveyForms();
					}	
				}
			} 
			catch (Exception e)
			{	
				// A failed query yields null, which onPostExecute handles like an empty list: the
				// grid keeps whatever adapter it had.
				return null;
			}
			return surveyForms;
		}	
		
		@Override
		public void onPostExecute(List<SurveyFormMaster> result) {
			super.onPostExecute(surveyForms);
			closeProgress();
			if(result != null && !result.isEmpty())
			{				
				surveyForms = result;						
				List<SurveyFormMaster> surveyTypes = new ArrayList<SurveyFormMaster>();
				if(surveyForm != null) {
					
					List<SurveyFormMaster> surveyNewForms = new ArrayList<SurveyFormMaster>();
					// Compares by reference and puts surveyForm in place of the identical element,
					// so the rebuilt list holds the same objects in the same order.
					for(int i = 0; i < surveyForms.size(); i++) {
						if(surveyForms.get(i) == surveyForm) {
							surveyNewForms.add(surveyForm);
						}
						else {
							surveyNewForms.add(surveyForms.get(i));
						}				
					}
					surveyForms = surveyNewForms;
				}
				// Keep forms that are not marked invalid and whose validity has not expired
				for(SurveyFormMaster s : surveyForms) {
					
					// A null flag counts as valid; only an explicit false skips the form.
					if (s.getFormValid() != null && !s.getFormValid()) {
						continue;
					}					

					if (DateUtils.compareDates(ApplicationSurveyListActivity.this,
							DateUtils.formatCurrentDate(ApplicationSurveyListActivity.this),
							s.getValidTill())<=0) {

						surveyTypes.add(s);
					}
				}	
				
				// From here the adapter, the click listener and returnWithResult all see only the
				// kept forms.
				surveyForms = surveyTypes;					
				surveyListAdapter = new SurveyFormListAdapter(ApplicationSurveyListActivity.this, surveyForms);
				gridView.setAdapter(surveyListAdapter);
				gridView.setOnItemClickListener(new SurveyListItemClickListener(SurveyFormLoadTask.this));
			}  
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) 
		{			
			switch (requestCode) {
				// Only request code 1000 is handled; other codes and non-OK results change
				// nothing.
				case 1000:
					if(data!=null) {
						// surveyForm must be non-null here, since it is flagged before the
						// returned surveys are read.
						surveyForm.setSurveyFormFilled(true);
						applicationSurveys = (ArrayList<ElnoTorApplicationSurveyDTO>) data.getSerializableExtra("applicationSurvey");
						// applicationSurveys is now non-null, so this run reuses surveyForms
						// instead of reloading it.
						new SurveyFormLoadTask().execute();
					}
					break;
			}
		}		
	}
		
	/**
	 * Sends the current form list and survey results back as serializable extras with RESULT_OK,
	 * even when nothing was filled.
	 */
	public final void returnWithResult() 
	{
		Intent returnIntent = new Intent();
		returnIntent.putExtra("filledSurveyForm",(Serializable) surveyForms);
		returnIntent.putExtra("applicationSurvey", (Serializable) applicationSurveys);
		setResult(RESULT_OK,returnIntent);
		finish();
	}

	@Override
	public void onBackPressed() 
	{
		returnWithResult();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.application_survey_form_list);
		AnalyticsLogger.logScreen(getApp(), getString(R.string.module_applicationSurveyList), this);
		setToolbar(R.string.inputPlan_lbl_inputSurveyList);
		fragmentContainer = (LinearLayout)findViewById(R.id.fragment_container);
		inputHeaderFragment = (ApplicationInputHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_input_header);
		gridView = (GridView)findViewById(R.id.gv_application_survey_list);
		// Without extras the fields keep their defaults: the header fragment's container is hidden
		// and, since the schedule id is 0, all application survey forms are loaded.
		final Bundle extras = getIntent().getExtras();
		if (extras != null) 
		{	
			elnoTorLocalId = extras.getInt("elnoTorLocalId");	
			fromScheduledScreen = extras.getBoolean("fromScheduledScreen");
			elnoTorApplicationLocalId = extras.getInt("elnoTorApplicationLocalId");
			cropName = extras.getString("cropName");
			farmerName = extras.getString("farmerName");
			plot = extras.getString("plot");
			applicationScheduleServerId = extras.getInt("applicationScheduleServerId");
			surveyFormCount = extras.getInt("surveyFormCount");
			applicationSurveys = (ArrayList<ElnoTorApplicationSurveyDTO>) extras.getSerializable("applicationSurvey");
			surveyForms = (List<SurveyFormMaster>) extras.getSerializable("filledSurveyForm");							
			setHeaderWithFarmerDetails(farmerName, cropName, plot,"",false);
		}	
		
		// Only the scheduled-screen path gives the header fragment the plan's local id; otherwise
		// its container is hidden.
		if(fromScheduledScreen)
		{
			inputHeaderFragment.setHeaderArgs(elnoTorApplicationLocalId, fromScheduledScreen, 0);	
		}
		else
		{
			fragmentContainer.setVisibility(View.GONE);
		}	
		new SurveyFormLoadTask().execute();	
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
			case android.R.id.home:
				returnWithResult();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}	

}
