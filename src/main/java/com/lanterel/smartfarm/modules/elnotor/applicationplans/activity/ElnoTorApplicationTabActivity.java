/*
 * Hosts an application plan screen with two tabs, a plan tab and a history tab, both given the
 * farmer, crop and plot details that onCreate reads from the intent. setupViewPager builds new
 * fragments each time it runs. onContentUpdate calls it again to reload the tabs and sets the
 * result that onBackPressed returns to RESULT_OK. onResult takes file names for one history entry,
 * and FileDownloadTask saves them into photoPath from a host built from two look-up values, then
 * refreshes that entry's file list. Image taps open ImageViewerActivity at the tapped position.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;
import com.google.android.material.tabs.TabLayout;

import alerts.ui.PhotoClickListener;
import app.dalmelor.listeners.BackClickListener;
import app.dalmelor.history.ApplicationPagerAdapter;
import app.plan.history.UnScheduledPlanFragment;
import app.elnotor.listeners.StringListCallback;
import app.network.ApiClient;
import app.plan.history.ApplicationHistoryFragment;
import app.sync.transaction.listener.SyncProgressListener;

import java.util.ArrayList;

/**
 *Application Plan History Tabs
 *
 */
@SuppressWarnings({"ConstantConditions", "deprecation"})
public class ElnoTorApplicationTabActivity extends BaseActivity implements
		PhotoClickListener, StringListCallback, SyncProgressListener
{
	public int elnoTorId;
	public String cropName;
	public String farmerName;
	public String plot;
	public String subVarietyNameTrn;
	public boolean isSubVarietyMasked;
	// Returned by onBackPressed; stays 0, which is RESULT_CANCELED, until onContentUpdate sets
	// RESULT_OK.
	public int activityResultCode;
	public TabLayout tabLayout;
	public ViewPager viewPager;
	// Used by FileDownloadTask to find history entries by plan and item index and to refresh the
	// list; replaced on every setupViewPager call.
	public ApplicationHistoryFragment historyFragment;
	public ApiClient fileDownloader;
	// photoPath is where downloads are saved; lookUpBasePath is the first part of the download
	// host.
	public String photoPath, lookUpBasePath;
	public boolean isHavingSowingDate;
	public int cropTypeId;

	// Tab order follows addFragment order: page 0 is the plan tab and page 1 is history. Only the
	// plan tab gets the sowing-date, sub-variety and crop-type arguments.
	public final void setupViewPager(ViewPager viewPager)
	{
		BaseViewPagerAdapter adapter = new ApplicationPagerAdapter(getSupportFragmentManager());
		Bundle args;
		Fragment unScheduledPlanFragment = new UnScheduledPlanFragment();
		args = new Bundle();
		args.putInt("elnoTor_id", elnoTorId);
		args.putString("cropName", cropName);
		args.putString("farmerName", farmerName);
		args.putString("plot", plot);
		args.putBoolean("isHavingSowingDate", isHavingSowingDate);
		args.putString("subVarietyNameTrn", subVarietyNameTrn);
		args.putBoolean("isSubVarietyMasked", isSubVarietyMasked);
		args.putInt("cropTypeId",cropTypeId);
		unScheduledPlanFragment.setArguments(args);
		adapter.addFragment(unScheduledPlanFragment, getString(R.string.scheduled));
		historyFragment = new ApplicationHistoryFragment();
		args = new Bundle();
		args.putInt("elnoTor_id", elnoTorId);
		args.putString("cropName", cropName);
		args.putString("farmerName", farmerName);
		args.putString("plot", plot);
		historyFragment.setArguments(args);
		adapter.addFragment(historyFragment, getString(R.string.history));
		viewPager.setAdapter(adapter);
	}

	@Override
	public void onBackPressed()
	{
		// Reports whether content was updated while this screen was open, so the caller can tell
		// if it should refresh.
		setResult(activityResultCode);
		finish();
	}

	@Override
	public void onContentUpdate()
	{
		super.onContentUpdate();
		activityResultCode = RESULT_OK;
		if (viewPager != null)
		{
			// Rebuilding gives both tabs new fragments and a new historyFragment, so later
			// downloads update the new history list.
			setupViewPager(viewPager);
			viewPager.setCurrentItem(2);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabslayout);	

		final Bundle extras = getIntent().getExtras();
		if (extras != null) {

			// Without a crop, cropName stays null and cropTypeId stays 0, and both tabs receive
			// those values.
			Crops crop = (Crops) extras.getSerializable("crop");
			if (crop != null) {
				cropName = crop.getCropTypeDescTrn();
				cropTypeId=crop.getCropTypeId();
			}
			farmerName =  extras.getString("farmerName");
			plot =  extras.getString("plot");
			elnoTorId =  extras.getInt("elnoTor_id");
			// Missing extras fall back to an empty sub-variety name and unmasked, with no sowing
			// date.
			subVarietyNameTrn = extras.getString("subVarietyNameTrn", "");
			isSubVarietyMasked = extras.getBoolean("isSubVarietyMasked", false);
			isHavingSowingDate = extras.getBoolean("isHavingSowingDate", false);
			setHeaderWithFarmerDetails(farmerName, cropName, plot,subVarietyNameTrn,isSubVarietyMasked);

		}

		setToolbar(R.string.application_plan);	
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabLayout = (TabLayout) findViewById(R.id.tabs);//For showing a normal tab layout
		tabLayout.setupWithViewPager(viewPager);
		setupViewPager(viewPager);
		hideSoftKeyboardForHistoryTab(viewPager);
		
		//Set Click Listener for Back Button
		Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setNavigationOnClickListener(new BackClickListener(this));
		
		fileDownloader = new ApiClient(this);
		// Downloads go to the external storage directory plus a path taken from a string resource.
		photoPath = Environment.getExternalStorageDirectory() + getString(R.string.photopath);
		// When the look-up is absent, lookUpBasePath stays null and later forms the start of the
		// download host.
		if(getHelper().getBasePathLookUp()!=null){
			lookUpBasePath = getHelper().getBasePathLookUp().getValues();
		}
		
	}

	@Override
	public void onImageClick(int position, ArrayList<FileMaster> imageUrls)
	{
		//Create Intent to open image viewer
		Intent intent = new Intent(this, ImageViewerActivity.class);
		//Prepare bundle
		Bundle bundle = new Bundle();
		// The viewer receives the whole image list and the index of the tapped image.
		bundle.putSerializable("data", imageUrls);
		bundle.putInt("position", position);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	// Forms are always reported with their plan; without one the first plan is taken.
	@Override
	public void onResult(ArrayList<String> fileName, int position)
	{
		onResult(fileName, 0, position);
	}

	@Override
	public void onResult(ArrayList<String> fileName, int planIndex, int position)
	{
		//Download Files
		if (fileDownloader.isNetworkAvailable())
		{
			new FileDownloadTask(fileName, planIndex, position, ElnoTorApplicationTabActivity.this).execute();
		} 
		else
		{
			showToast(R.string.no_internet);
		}
	}


	// Downloads the named files into photoPath, then reloads the file list of the history entry at
	// index in the plan at planIndex.
	public class FileDownloadTask extends AsyncTask<ArrayList<?>, Void, Boolean>
	{
		/**
		 * Used in onPostExecute to reach the database helper and resources.
		 */
		public BaseActivity activity;
		public ArrayList<String> fileNames;
		public int localId, planIndex, index;


		public FileDownloadTask(ArrayList<String> fileNames, int planIndex, int index,
				ElnoTorApplicationTabActivity activity)
		{
			this.fileNames = fileNames;
			this.planIndex = planIndex;
			this.index     = index;
			// Read on the calling thread when the task is built; the plan and the entry must
			// already exist in historyFragment, or get throws IndexOutOfBoundsException before any
			// download starts.
			this.localId   = historyFragment.plans.get(planIndex).historyItems.get(index).sequence;
			this.activity  = activity;
		}

		@Override
		public void onPreExecute()
		{
			super.onPreExecute();
			showProgress(getString(R.string.msg_downloading));
		}

		@Override
		public Boolean doInBackground(ArrayList<?>... params)
		{

			// Checked again because the connection can drop between the tap and this run; offline
			// returns false, which shows the failure toast.
			if (fileDownloader.isNetworkAvailable())
			{
				String lookUpFilePath = getHelper().getLookUpValue(getString(R.string.lookUpValues_smartFarmFilePath),
						getString(R.string.lookUpValues_s3tableName)).getValues();

				// With a base path B and a file path P, files are fetched from B + P + "/".
				String host = lookUpBasePath + lookUpFilePath + "/";
				boolean downloaded = true;
				for (int iterator = 0; iterator < fileNames.size(); iterator++)
				{
					// The non-short-circuit &= still tries every file after a failure. The task
					// reports success only if all files download, and an empty name list counts as
					// success.
					downloaded &= fileDownloader.downloadFile(host,
							fileNames.get(iterator), photoPath, ElnoTorApplicationTabActivity.this);
				}
				return downloaded;
			}

			return false;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onPostExecute(Boolean result)
		{
			super.onPostExecute(result);
			if (result)
			{
				// Both branches close the progress dialog opened in onPreExecute.
				closeProgress();
				showToast(R.string.downloadCompleted);
				if(historyFragment!=null)
				{
	        		// Rereads the entry's stored files by its sequence and the survey table type,
	        		// so the list shows the newly downloaded files.
	        		historyFragment.plans.get(planIndex).historyItems.get(index).files = activity.getHelper().getFileMasters(localId, activity.getString(R.string.tabletype_elnoTorApplicationSurvey));
	        		historyFragment.adapter.notifyDataSetChanged();
					
				}


			} 
			else
			{
				closeProgress();
				showToast(R.string.downloadFailed);
			}
		}
	}

	// Sync progress callbacks are accepted but do nothing; downloads report only through the
	// task's progress dialog and toasts.
	@Override
	public void onComplete(String message) {

	}

	@Override
	public void onProgress(float progress, float currentCompleted, long totalBytes) {

	}

	@Override
	public void onError(String error) {

	}
}
