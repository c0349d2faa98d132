/*
 * Lists applications for one elnoTorId, filtered by the conditions built in doInBackground,
 * loading them in ApplicationsLoadTask and showing them through DalmeLorListAdapter. A load runs
 * when the activity is created or the fragment becomes visible, but only when the arguments flag a
 * sowing date; otherwise the list gives way to the sowing-date notice. The task shows a progress
 * indicator before querying and closes it afterwards, and cancelLoad closes it too so a cancelled
 * task leaves none behind. The button opens UnScheduledDalmeLorActivity, whose result comes back
 * to onActivityResult.
 */
package app.plan.history;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.common.ui.ActivityCallback;
import app.dalmelor.history.DalmeLorListAdapter;

import java.util.Collections;
import java.util.List;

public class UnScheduledPlanFragment extends BaseFragment implements ActivityCallback
{
	public BaseActivity activity;
	public ApplicationsLoadTask loadTask;
	public Button unscheduledButton;
	public ListView listView;
	public int elnoTorId;
	public String farmerName;
	public String cropName;
	public String plot;
	public String subVarietyName;
	public boolean isSubVarietyMasked;
	public View rootView;
	public AdvancedTextView emptyView;
	public boolean hasSowingDate;
	public AdvancedTextView sowingDateView;
	public int cropTypeId;
	
	public final static String TAG = UnScheduledPlanFragment.class.getSimpleName();
	
	@Override
	public void onActivity(BaseActivity activity)
	{
		activity.hideSoftKeyboard();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		this.activity = (BaseActivity) getActivity();
		
		Bundle bundle = getArguments();
		
		if (bundle != null)
		{
			this.elnoTorId = bundle.getInt("elnoTor_id");
			this.farmerName = bundle.getString("farmerName");
			this.cropName = bundle.getString("cropName");
			this.plot = bundle.getString("plot");
			this.hasSowingDate = bundle.getBoolean("isHavingSowingDate", false);
			this.subVarietyName = bundle.getString("subVarietyNameTrn");
	    	this.isSubVarietyMasked = bundle.getBoolean("isSubVarietyMasked", false);
			this.cropTypeId = bundle.getInt("cropTypeId");
		}
		// Without a sowing date nothing is queried; setUserVisibleHint checks the same flag, so
		// becoming visible does not load either.
		if(this.hasSowingDate){
			this.cancelLoad();
			this.loadTask = new ApplicationsLoadTask(this.elnoTorId);
			this.loadTask.execute();
		}
		else {
			// listView and sowingDateView come from onCreateView, which runs first.
			this.listView.setVisibility(View.GONE);
			this.sowingDateView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode)
		{
			// Code 12001 is the one UnScheduledPlanClickListener starts its activity with; only
			// RESULT_OK refreshes the activity's content.
			case 12001:
				
				if(resultCode == Activity.RESULT_OK)
				{
					this.activity.onContentUpdate();	
				}

				break;
	
			case 0:
				// For code 0 the list rows are redrawn as well before the content update.
				if (resultCode == Activity.RESULT_OK)
				{
					this.listView.invalidateViews();
					this.activity.onContentUpdate();
				}
				break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.rootView =  inflater.inflate(R.layout.app_application_home, container, false);
		this.listView = (ListView) this.rootView.findViewById(R.id.application_plan_list);
		this.emptyView = (AdvancedTextView) this.rootView.findViewById(R.id.tvEmptyScreen);
		this.sowingDateView = (AdvancedTextView) this.rootView.findViewById(R.id.atvSowingDateManditory);
		this.unscheduledButton = (Button) this.rootView.findViewById(R.id.unscheduledInputPlanButton);
		this.unscheduledButton.setOnClickListener(new UnScheduledPlanClickListener(this));
		
		return this.rootView;
	}
	
	public final void cancelLoad()
	{
		if(this.loadTask != null && !this.loadTask.isCancelled())
		{
			this.loadTask.cancel(true);
			this.loadTask = null;
		}
		// This runs even when no task was running, because a task cancelled with cancel(true)
		// skips onPostExecute, where the progress would otherwise close.
		this.activity.closeProgress();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		this.cancelLoad();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		
		// activity is only set in onActivityCreated, so hints arriving earlier start nothing;
		// onActivityCreated starts its own load in that case.
		if(isVisibleToUser && this.activity != null && this.isAdded() && this.hasSowingDate) 
		{	
			this.cancelLoad();
			this.loadTask = new ApplicationsLoadTask(this.elnoTorId);
			this.loadTask.execute();
		}
	}
	
	public class ApplicationsLoadTask extends AsyncTask<Void, Void, List<ElnoTorApplications>>
	{
		/**
		 * Captured at construction, so a later change to the fragment's elnoTorId does not affect
		 * a running task.
		 */
		public int elnoTorId;
		
		// Outer fragment, reached by the comparator that sorts this task's result
		public final UnScheduledPlanFragment fragment = UnScheduledPlanFragment.this;
		
		public ApplicationsLoadTask(int elnoTorId)
		{
			this.elnoTorId = elnoTorId;
		}
		
		@Override
		public void onPreExecute()
		{
			activity.showProgress(getString(R.string.fetchinglist));
		}
		
		@Override
		public List<ElnoTorApplications> doInBackground(Void... arg0)
		{
			List<ElnoTorApplications> plannedApplications = null;
			
			try
			{
				LocalDataRepository repository = new ContentTransactionStore<ElnoTorApplications>(activity);
				SelectQuery query = new SelectQuery();
				query.addTable(ElnoTorApplications.class);
				
				// One builder collects all conditions, which are then joined with AND
				QueryBuilder builder = new QueryBuilder(query);
				builder.equalTo("ElnoTor_id", this.elnoTorId);
				builder.equalTo("Applied", false);
				
				QueryBuilder[] otherBuilders = new QueryBuilder[2];
				builder.equalTo("Active", true);
				otherBuilders[0] = builder;
				
				builder.greaterThan("ApplicationScheduleId", 0);
				otherBuilders[1] = builder;
				
				builder.and(builder, builder, otherBuilders);
				
				plannedApplications = repository.findAll(ElnoTorApplications.class, builder); 
				
				// Sorting happens off the UI thread since each same-day tie makes two schedule
				// lookups; the comparator reaches the activity through this task's fragment field.
				Collections.sort(plannedApplications, new ApplicationComparator(this));
			}
			catch (Exception e)
			{
				// Any failure in the query or the sort yields null, which onPostExecute treats as
				// nothing to show.
				plannedApplications = null;
			}
			
			return plannedApplications;
		}
		
		@Override
		public void onPostExecute(List<ElnoTorApplications> result)
		{
			activity.closeProgress();
			
			try
			{
				if (result == null)
				{
					// Returning early on null leaves the previous adapter and empty view
					// untouched; the progress was already closed above.
					return;
				}
				
				// A fresh adapter replaces the old one on each successful load, so an empty result
				// also clears the list.
				DalmeLorListAdapter adapter = new DalmeLorListAdapter(activity, result, this.elnoTorId);
				listView.setAdapter(adapter);
				
				// The empty view is shown for an empty result and hidden otherwise.
				if(result.isEmpty()){
					emptyView.setVisibility(View.VISIBLE);
				}
				else {
					emptyView.setVisibility(View.GONE);
				}
				
				// The listener is set after the adapter is attached, so each load gives the new
				// adapter its own listener tied to this task.
				adapter.listener = new ScheduleSelectionListener(this);
			}
			catch (Exception e)
			{
				// A failed load leaves the list as it is
			}
		}
	}
}
