/*
 * Shows custom forms for one farmer's plot in two tabs, fill and closed, and lets the user move
 * between that farmer's plots. onCreate reads the extras, builds the pager and starts
 * PlotListLoadTask, which loads the plots off the main thread and selects the one matching
 * elnoTorId. Picking a plot, from the arrows or from PlotPickerDialog, runs applyPlot to overwrite
 * the plot fields. onContentUpdate then rebuilds both fragments from those fields through
 * buildFragmentArgs, with isInstanceStateSaved and savedTabPosition keeping the current tab.
 * onResult starts FileDownloadTask, whose onPostExecute swaps the downloaded entry into
 * closedActivitiesFragment.
 */
package com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInfoDTO;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivitiesWithImages;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.tabs.TabLayout;

import app.network.ApiClient;
import app.sync.transaction.listener.SyncProgressListener;
import alerts.ui.PhotoClickListener;
import app.activities.adapter.ActivityPagerAdapter;
import app.activities.fragments.ClosedCustomFormFragment;
import app.activities.fragments.FillCustomFormFragment;
import app.elnotor.listeners.CustomFormsBackListener;
import app.elnotor.listeners.StringListCallback;
import app.elnotor.harvest.PlotPickerDialog;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

public class CustomFormsTabActivity extends BaseActivity implements PhotoClickListener, StringListCallback, SyncProgressListener, View.OnClickListener, PlotPickerDialog.PlotSelectCallback, PlotPickerDialog.DismissListener {

	/**
	 * Filled only by PlotListLoadTask.onPostExecute and empty until then. plotIndex is an index
	 * into this list.
	 */
	public ArrayList<PlotInfoDTO> plots = new ArrayList<PlotInfoDTO>();
	public PlotInfoDTO selectedPlot;
	public int resultCode;
	public ViewPager viewPager;
	public String cropName, farmerName, plotName;
	public int cropTypeId;
	public int elnoTorId, farmerId, plotIndex;
	public LinearLayout rightNavButton, leftNavButton;
	public TextView plotNameView;
	/**
	 * Written by updateNavigationButtons just before a plot change triggers onContentUpdate.
	 */
	public int savedTabPosition;
	/**
	 * When true, the next onContentUpdate restores savedTabPosition instead of jumping to tab 1.
	 * It is cleared afterwards.
	 */
	public boolean isInstanceStateSaved;
	/**
	 * Blocks a second picker from opening. It is reset only through onPickerDismissed.
	 */
	public boolean isPlotDialogShowing;
	public PlotPickerDialog plotDialog;
	public PlotListLoadTask plotListTask;
	public String photoPath, basePath;
	public com.lanterel.smartfarm.core.entity.models.Crops crop;
	/**
	 * Points at the closed-tab fragment of the current adapter and is replaced on each
	 * setupViewPager call. FileDownloadTask writes its results into it.
	 */
	public ClosedCustomFormFragment closedActivitiesFragment;
	public ApiClient fileDownloader;

	/**
	 * Downloads a closed entry's files into photoPath and, on success, rebuilds the entry at
	 * startPosition so it shows the images.
	 */
	public class FileDownloadTask extends AsyncTask<ArrayList<String>, Void, Boolean> {
		public ArrayList<String> fileNames;
		public int startPosition;
		public BaseActivity activity;

		public FileDownloadTask(ArrayList<String> strings, int position, CustomFormsTabActivity customFormsTabActivity) {
			fileNames = strings;
			startPosition = position;
			activity = customFormsTabActivity;
		}

		@Override
		protected Boolean doInBackground(ArrayList<String>... arrayLists) {
			String filepath;
			// Without a network this returns false, which onPostExecute reports as a failed
			// download.
			if (fileDownloader.isNetworkAvailable()) {
				String val = getHelper().getLookupValue(getString(R.string.lookUpValues_smartFarmFilePath),
						getString(R.string.lookUpValues_s3tableName)).getValues();
				// The remote folder is basePath followed by a lookup value and a trailing slash.
				filepath = basePath + val + "/";
				// The non-short-circuit &= still calls downloadFile for every name after a
				// failure, but any single false makes the result false. For example, true, false,
				// true gives false. An empty list returns true.
				boolean downloaded = true;
				for (int i = 0; i < fileNames.size(); i++) {
					downloaded &= fileDownloader.downloadFile(filepath,
							fileNames.get(i), photoPath, CustomFormsTabActivity.this);
				}
				return downloaded;
			}

			return false;
		}

		@Override
		protected void onPostExecute(Boolean status) {
			super.onPostExecute(status);
			// closeProgress runs on both branches, so the dialog opened in onPreExecute is always
			// dismissed.
			if (status) {
				CustomFormsTabActivity.this.closeProgress();
				CustomFormsTabActivity.this.showToast(R.string.downloadCompleted);
				// Replace the entry with one that carries the downloaded images and refresh the list
				ClosedCustomFormFragment fragment = closedActivitiesFragment;
				// startPosition must still be a valid index in the fragment's activities list when
				// the download finishes.
				ElnoTorActivitiesWithImages images = fragment.toActivityWithImages(
						fragment.activities.get(startPosition).getElnoTorActivities(), activity);
				fragment.activities.set(startPosition, images);
				fragment.adapter.notifyDataSetChanged();

			} else {
				CustomFormsTabActivity.this.closeProgress();
				CustomFormsTabActivity.this.showToast(R.string.downloadFailed);
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			CustomFormsTabActivity.this.showProgress(CustomFormsTabActivity.this.getString(R.string.msg_downloading));

		}
	}

	/**
	 * Adds the fill tab at index 0 and the closed tab at index 1. Each gets its own Bundle built
	 * from the current plot fields, so call it only after applyPlot has updated them.
	 */
	public final void setupViewPager(final ViewPager viewPager) {
		final BaseViewPagerAdapter adapter = new ActivityPagerAdapter(getSupportFragmentManager());

		Fragment closedActivitiesFragment = new FillCustomFormFragment();
		closedActivitiesFragment.setArguments(buildFragmentArgs());
		adapter.addFragment(closedActivitiesFragment, getString(R.string.activities));

		closedActivitiesFragment = new ClosedCustomFormFragment();
		closedActivitiesFragment.setArguments(buildFragmentArgs());
		// The local variable shadows the field, so the field is assigned explicitly for
		// FileDownloadTask to use.
		this.closedActivitiesFragment = (ClosedCustomFormFragment) closedActivitiesFragment;
		adapter.addFragment(closedActivitiesFragment, getString(R.string.activity_lbl_closed_activity));

		viewPager.setAdapter(adapter);

	}

	@Override
	public void onPlotSelected(int position) {

		this.selectedPlot = plots.get(position);
		this.plotIndex = position;
		updatePlotNameView();
		// applyPlot must run before onContentUpdate because the rebuilt fragments read the fields
		// it sets.
		applyPlot(this.selectedPlot);
		plotDialog.dismiss();
		// Together with the savedTabPosition recorded by updateNavigationButtons, this keeps the
		// user on the same tab after the rebuild.
		isInstanceStateSaved = true;
		updateNavigationButtons();
		onContentUpdate();

	}

	@Override
	public void onBackPressed() {
		setResult(resultCode);
		finish();
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.ivNavigateRight:
			// navigateToPlot checks the new index against plots.size() again before reading from
			// the list.
			if (plotIndex < plots.size()) {
				leftNavButton.setVisibility(View.VISIBLE);
				plotIndex = plotIndex + 1;
				navigateToPlot();
			}
			break;
		case R.id.ivNavigateLeft:
			if (plotIndex > 0) {
				plotIndex = plotIndex - 1;
				rightNavButton.setVisibility(View.VISIBLE);
				navigateToPlot();
			}
			break;
		case R.id.atvPlotName:
			if (!isPlotDialogShowing) {
				final FragmentManager fragmentManager = getSupportFragmentManager();
				plotDialog = new PlotPickerDialog();
				Bundle args = new Bundle();
				args.putInt("selectedPlotLocalId",
						selectedPlot != null ? selectedPlot.getElnoTorLocalId() : elnoTorId);
				args.putParcelableArrayList("plotList", plots);
				plotDialog.setArguments(args);
				plotDialog.callback = this;
				final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				// Any existing "dialog" fragment is removed in the same transaction so only one
				// picker stays attached. addToBackStack lets Back pop the picker.
				final Fragment previous = getSupportFragmentManager().findFragmentByTag("dialog");
				if (previous != null) {
					fragmentTransaction.remove(previous);
				}
				fragmentTransaction.addToBackStack(null);

				plotDialog.show(fragmentTransaction, "dialog");
				isPlotDialogShowing = true;
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void onContentUpdate() {
		super.onContentUpdate();
		resultCode = Activity.RESULT_OK;
		if (viewPager != null) {
			setupViewPager(viewPager);

			// Goes to tab 1 (closed) on a plain update, or to the saved tab after a plot change.
			// The flag is then cleared so the next plain update goes to tab 1 again.
			if (!isInstanceStateSaved)
				viewPager.setCurrentItem(1);
			else {
				viewPager.setCurrentItem(savedTabPosition);
				isInstanceStateSaved = false;
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setLocationRequired(false);
		super.onCreate(savedInstanceState);
		AnalyticsLogger.logScreen(getApp(), getString(R.string.module_addCustomForm), this);
		setContentView(R.layout.customformactivitytab);
		setToolbar(R.string.customForm_header);
		final Bundle extras = getIntent().getExtras();
		// A null or empty extras bundle ends the activity.
		if (extras != null && !extras.isEmpty()) {
			cropName = extras.getString("cropName");
			farmerName = extras.getString("farmerName");
			plotName = extras.getString("plot");
			crop = (Crops) extras.getSerializable("crop");
			farmerId = extras.getInt("farmer_Id");
			elnoTorId = extras.getInt("elnoTor_id");
			setHeaderWithFarmerDetails(farmerName, cropName, plotName, "", false);
			cropTypeId = crop.getCropTypeId();
		} else {
			finish();
		}

		final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		leftNavButton = (LinearLayout) findViewById(R.id.ivNavigateLeft);
		rightNavButton = (LinearLayout) findViewById(R.id.ivNavigateRight);
		plotNameView = (TextView) findViewById(R.id.atvPlotName);

		leftNavButton.setOnClickListener(this);
		rightNavButton.setOnClickListener(this);
		plotNameView.setOnClickListener(this);

		setupViewPager(viewPager);

		tabLayout.setupWithViewPager(viewPager);
		this.hideSoftKeyboardForHistoryTab(viewPager);
		((Toolbar) findViewById(R.id.tool_bar)).setNavigationOnClickListener(new CustomFormsBackListener(this));

		fileDownloader = new ApiClient(this);
		// Downloaded files are written under the external storage root plus the photopath string.
		this.photoPath = Environment.getExternalStorageDirectory() + this.getString(R.string.photopath);
		// basePath stays null when there is no file base lookup.
		if (this.getHelper().getFileBaseLookup() != null) {
			this.basePath = getHelper().getFileBaseLookup().getValues();
		}
		// Runs after the pager is built, so the arrows and plot name update only once the plots
		// have arrived.
		plotListTask = new CustomFormsTabActivity.PlotListLoadTask();
		plotListTask.execute();

	}

	/**
	 * Returns a fresh Bundle on each call, so the two fragments never share one arguments object.
	 */
	public final Bundle buildFragmentArgs() {

		final Bundle args = new Bundle();
		args.putString("cropName", cropName);
		args.putString("farmerName", farmerName);
		args.putString("plot", plotName);
		args.putInt("elnoTor_id", elnoTorId);
		args.putInt("cropTypeId", cropTypeId);
		return args;
	}

	/**
	 * With 3 plots, index 0 hides the left arrow, index 2 hides the right one and index 1 shows
	 * both. With 1 plot, both arrows are hidden. It also records the current tab for the rebuild
	 * that follows.
	 */
	public final void updateNavigationButtons() {
		leftNavButton.setVisibility(View.VISIBLE);
		rightNavButton.setVisibility(View.VISIBLE);
		if (plotIndex == 0) {
			leftNavButton.setVisibility(View.INVISIBLE);
		}
		if (plotIndex == plots.size() - 1) {
			rightNavButton.setVisibility(View.INVISIBLE);
		}
		if (plotIndex > 0 && plotIndex < plots.size() - 1) {
			leftNavButton.setVisibility(View.VISIBLE);
			rightNavButton.setVisibility(View.VISIBLE);
		}
		savedTabPosition = viewPager.getCurrentItem();

	}

	public final void navigateToPlot() {
		if (plotIndex < plots.size()) {
			selectedPlot = plots.get(plotIndex);
			updatePlotNameView();
			applyPlot(selectedPlot);
			isInstanceStateSaved = true;
			updateNavigationButtons();
			onContentUpdate();
		}

	}

	/**
	 * Builds text such as name(description), with null parts becoming empty, so a missing name
	 * gives "(Maize)". The whole text is underlined, and selectedPlot must be non-null.
	 */
	public final void updatePlotNameView() {
		String text = (selectedPlot.getPlotName() == null ? "" : selectedPlot.getPlotName()) + "("
				+ (selectedPlot.getCropDescription() != null ? selectedPlot.getCropDescription() : "") + ")";
		SpannableString content = new SpannableString(text);
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		plotNameView.setText(content);
	}

	/**
	 * Only the farmer name is shown here. The crop, plot and sub-variety arguments are ignored.
	 */
	@Override
	public void setHeaderWithFarmerDetails(String farmerName, String cropName, String plotName,
			String subVariety, boolean isSubVarietyMasked) {
		AdvancedTextView farmerNameTv = (AdvancedTextView) findViewById(R.id.headerfarmernametv);
		if (farmerNameTv != null) {
			farmerNameTv.setVisibility(View.VISIBLE);
			farmerNameTv.setText(initCap(farmerName.trim()));
		}
	}

	@Override
	public void onImageClick(int position, ArrayList<FileMaster> imagesList) {

		// The image list and the clicked position go to ImageViewerActivity under "data" and
		// "position".
		Intent in = new Intent(this, ImageViewerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", imagesList);
		bundle.putInt("position", position);

		in.putExtras(bundle);
		startActivity(in);
	}

	@Override
	public void onResult(ArrayList<String> list, int position) {
		if (fileDownloader.isNetworkAvailable()) {
			FileDownloadTask task = new FileDownloadTask(list, position, this);
			task.execute();
		} else {
			showToast(R.string.no_internet);
		}

	}

	@Override
	public void onProgress(float progress, float total, long size) {

	}

	@Override
	public void onError(String message) {

	}

	@Override
	public void onComplete(String result) {

	}

	/**
	 * Copies the fields read by buildFragmentArgs and the picker. farmerName and farmerId stay
	 * unchanged.
	 */
	public final void applyPlot(PlotInfoDTO plot) {
		cropName = plot.getCropName();
		plotName = plot.getPlotName();
		elnoTorId = plot.getElnoTorLocalId();
		cropTypeId = plot.getCropTypeId();

	}

	public class PlotListLoadTask extends AsyncTask<Void, Void, List<PlotInfoDTO>> {

		public PlotListLoadTask() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<PlotInfoDTO> doInBackground(Void... params) {
			List<PlotInfoDTO> plotDTOs = null;
			// Runs off the main thread. A null or empty result leaves plots and the selection
			// untouched.
			plotDTOs = getHelper().getPlotsForFarmer(farmerId);
			return plotDTOs;
		}

		@Override
		protected void onPostExecute(List<PlotInfoDTO> result) {
			super.onPostExecute(result);
			if (result != null && !result.isEmpty()) {
				for (int i = 0; i < result.size(); i++) {
					PlotInfoDTO plotDTO = result.get(i);

					// Selects the plot whose local id matches the elnoTorId from the intent. If
					// none matches, selectedPlot stays null and plotIndex stays 0. If several
					// match, the last one wins.
					if (elnoTorId == plotDTO.getElnoTorLocalId()) {
						selectedPlot = plotDTO;
						plotIndex = i;

						updatePlotNameView();
					}
				}
				// Appends to plots rather than replacing them. The task is started once, in
				// onCreate.
				plots.addAll(result);
				updateNavigationButtons();
			}
		}
	}

	@Override
	public void onPickerDismissed(Boolean result) {
		// Stores the showing state reported by the dialog, which re-enables the plot name click
		// once it is false.
		isPlotDialogShowing = result;
	}

}
