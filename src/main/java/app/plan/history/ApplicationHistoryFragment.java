/*
 * Shows the application plan history for one elnoTorId in a RecyclerView, filling it through three
 * AsyncTasks that run in a chain. HistoryLoadTask fetches the plans into the shared plans list,
 * FormLoadTask attaches form entries with their files to each plan, and AttributeLoadTask attaches
 * attributes to each entry, after which the adapter is told to redraw. The adapter is built over
 * that same plans list, so the tasks fill it in place rather than handing a new list over. A load
 * starts when the fragment becomes visible, and cancelTasks stops any running step on stop or
 * before a new load.
 */
package app.plan.history;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.model.ApplicationHistoryAttributeItem;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.model.ApplicationHistoryFormItem;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.model.DalmeLorHistoryData;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.common.ui.ActivityCallback;
import app.elnotor.binding.ContextHolder;
import app.dalmelor.history.DalmeLorHistoryAdapter;
import app.farmer.model.ApplicationHistory;

import java.util.ArrayList;
import java.util.List;

public class ApplicationHistoryFragment extends Fragment implements ActivityCallback
{
	public ContextHolder repository;
	public BaseActivity activity;
	public AdvancedTextView emptyView;
	public RecyclerView historyList;
	public int elnoTorId;
	public View rootView;
	public HistoryLoadTask historyTask;
	public FormLoadTask formTask;
	public AttributeLoadTask attributeTask;
	
	/**
	 * This is the same instance handed to the adapter, so it must be cleared and refilled, never
	 * reassigned, or the adapter would keep showing the old list.
	 */
	public List<DalmeLorHistoryData> plans = new ArrayList<DalmeLorHistoryData>();
	public DalmeLorHistoryAdapter adapter;
	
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
			elnoTorId = bundle.getInt("elnoTor_id");
		}
		
		// rootView is set by onCreateView, which runs before this callback.
		this.emptyView = (AdvancedTextView) this.rootView.findViewById(R.id.tvEmptyScreen);
    	this.historyList = (RecyclerView) this.rootView.findViewById(R.id.historyListRV);
    	
    	this.repository = new ContextHolder(this.getActivity());
		
    	LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
		this.historyList.setLayoutManager(layoutManager);
    	
    	adapter = new DalmeLorHistoryAdapter((BaseActivity) this.getActivity(), plans);
    	this.historyList.setAdapter(adapter);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.rootView =  inflater.inflate(R.layout.app_application_history, container, false);
		return this.rootView;
	}
	
	/**
	 * Cancelling with cancel(true) keeps onPostExecute from running, so a cancelled step never
	 * starts the next task in the chain.
	 */
	public final void cancelTasks()
	{
		if(historyTask != null && !historyTask.isCancelled())
		{
			historyTask.cancel(true);
			historyTask = null;
		}
		
		if(attributeTask != null && !attributeTask.isCancelled())
		{
			attributeTask.cancel(true);
			attributeTask = null;
		}
		
		if(formTask != null && !formTask.isCancelled())
		{
			formTask.cancel(true);
			formTask = null;
		}
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		cancelTasks();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		// A new ContextHolder is made on every hint change, visible or not. Until
		// onActivityCreated sets activity no load starts, and onActivityCreated starts none
		// itself, so the first load waits for a later visible hint.
		repository = new ContextHolder(this.getActivity());
		if(isVisibleToUser && activity != null && this.isAdded()) 
		{	
			cancelTasks();
			historyTask = new HistoryLoadTask();
			historyTask.execute();
		}
	}
	
	public class HistoryLoadTask extends AsyncTask<Void, Void, List<DalmeLorHistoryData>>
	{
		@Override
		public List<DalmeLorHistoryData> doInBackground(Void... arg0)
		{
			return new QueryContainer<DalmeLorHistoryData>().runQuery(repository.context, "GET_APPLICATION_PLAN_HISTORY", new String[]{String.valueOf(elnoTorId)}, DalmeLorHistoryData.class);
		}
		
		@Override
		public void onPostExecute(List<DalmeLorHistoryData> result)
		{
			super.onPostExecute(result);
			
			// Null and empty results are treated alike: the empty view replaces the list, and
			// plans keeps whatever it held before.
			if(result != null && result.size() > 0)
			{
				plans.clear();
				ApplicationHistoryFragment.this.emptyView.setVisibility(View.GONE);
				ApplicationHistoryFragment.this.historyList.setVisibility(View.VISIBLE);
				
				plans.addAll(result);
				
				// The adapter is not notified here; the list is redrawn only once
				// AttributeLoadTask finishes.
				formTask = new FormLoadTask(plans);
				formTask.execute();
			}
			else
			{
				ApplicationHistoryFragment.this.historyList.setVisibility(View.GONE);
				ApplicationHistoryFragment.this.emptyView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public class FormLoadTask extends AsyncTask<Void, Void, List<DalmeLorHistoryData>>
	{
		public List<DalmeLorHistoryData> plans;
	    
	    public FormLoadTask(List<DalmeLorHistoryData> plans)
	    {
	    	this.plans = plans;
	    }
		
		@Override
		public List<DalmeLorHistoryData> doInBackground(Void... arg0)
		{
			// Plan objects are changed in place on the background thread, and the same list is
			// passed on as the result.
			for (DalmeLorHistoryData plan : plans) 
			{
				List<ApplicationHistoryFormItem> formItems = new QueryContainer<ApplicationHistoryFormItem>().runQuery(repository.context, "GET_UNSCHEDULED_INPUT_PLAN_HISTORY_FORMS", new String[]{String.valueOf(plan.historyId)}, ApplicationHistoryFormItem.class);
				if(formItems != null && formItems.size() > 0)
				{
					ArrayList<ApplicationHistory> applicationHistoryItems = new ArrayList<ApplicationHistory>();
					for (ApplicationHistoryFormItem formItem : formItems) 
					{
						ApplicationHistory history = new ApplicationHistory();
						history.formName = formItem.formDisplayName;
						history.formNameTrn = formItem.formDisplayNameTrn;
						// Form fields land in differently named ApplicationHistory fields: the
						// survey form id goes into remarks, the application id into categoryId and
						// the survey local id into sequence. AttributeLoadTask later uses
						// categoryId and sequence as query arguments.
						history.remarks = formItem.surveyFormId;
						history.categoryId = formItem.elnoTorApplicationId;
						history.sequence = formItem.elnoTorApplicationSurveyLocalId;
						// Files are loaded only for entries with an application id, keyed by the
						// survey local id and the table type string.
						if(history.categoryId != null)
						{
							history.files = activity.getHelper().getFiles(history.sequence, activity.getString(R.string.tabletype_elnoTorApplicationSurvey));
						}
						applicationHistoryItems.add(history);
					}
					
					plan.historyItems = applicationHistoryItems;
				}
			}
			return plans;
		}
		
		@Override
		public void onPostExecute(List<DalmeLorHistoryData> result)
		{
			super.onPostExecute(result);
			
			attributeTask = new AttributeLoadTask(result);
			attributeTask.execute();
		}
	}
	
	public class AttributeLoadTask extends AsyncTask<Void, Void, Void>
	{
		public List<DalmeLorHistoryData> plans;
	    
	    public AttributeLoadTask(List<DalmeLorHistoryData> plans)
	    {
	    	this.plans = plans;
	    }
		
		@Override
		public Void doInBackground(Void... arg0)
		{
			for (DalmeLorHistoryData plan : plans) 
			{
				if(plan.historyItems != null && plan.historyItems.size() > 0)
				{
					for (ApplicationHistory item : plan.historyItems) 
					{
						// Entries without a categoryId get no attributes; for the rest, categoryId
						// and sequence are both unboxed as query arguments.
						if(item.categoryId != null)
						{
							List<ApplicationHistoryAttributeItem> attributeItems = new QueryContainer<ApplicationHistoryAttributeItem>().runQuery(repository.context, "GET_UNSCHEDULED_INPUT_PLAN_HISTORY_ATTRIBUTES", new String[]{String.valueOf(item.categoryId.intValue()), String.valueOf(item.sequence.intValue())}, ApplicationHistoryAttributeItem.class);
							item.attributes = attributeItems;
						}
					}
				}
			}
			return null;
		}
		
		@Override
		public void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			// This is the only point in the chain that refreshes the list on screen.
			adapter.notifyDataSetChanged();
		}
	}
}
