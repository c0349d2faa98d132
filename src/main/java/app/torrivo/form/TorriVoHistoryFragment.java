/*
 * Shows the strip-test history of one elnoTor as an HTML summary in a WebView. The id is read from
 * the fragment arguments in onActivityCreated. A LoadStripTestsTask then loads the tests off the
 * main thread and builds the page in onPostExecute, or shows the empty-screen text when there are
 * no tests or building fails. A load starts on creation while visible, and again whenever
 * setUserVisibleHint turns visible after the activity is known. Each start first cancels the
 * previous task, and onStop cancels it as well, all through the single loadTask field.
 */
package app.torrivo.form;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.DimensionMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTestsDetails;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.obj.DimensionMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.repository.FarmerRepositoryImpl;
import app.common.ui.ActivityCallback;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import app.analytics.AnalyticsLogger;

import java.util.List;

public class TorriVoHistoryFragment extends Fragment implements ActivityCallback {
	public static final String TAG = TorriVoHistoryFragment.class.getSimpleName();
	/**
	 * Read once in onActivityCreated and reused by every reload.
	 */
	public int elnoTorId;
	/**
	 * The current load, or null after cancelLoadTask.
	 */
	public LoadStripTestsTask loadTask;
	public View rootView;
	/**
	 * Null until onActivityCreated, which is what setUserVisibleHint checks before loading.
	 */
	public BaseActivity activity;

	@Override
	public void onActivity(BaseActivity activity) {
		activity.hideSoftKeyboard();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout must contain tvEmptyScreen and torrivoView, which onPostExecute looks up.
		rootView = inflater.inflate(R.layout.viewstriptest, container, false);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		this.activity = (BaseActivity) getActivity();
		AnalyticsLogger.logScreen(activity.getApp(), getString(R.string.module_torriVoHistory),activity);
		// The arguments must carry "elnoTor_id". If the key is absent, getInt reads it as 0.
		elnoTorId = getArguments().getInt("elnoTor_id");
		// Only a visible fragment loads here; a hidden one waits for setUserVisibleHint(true).
		if (isAdded() && getUserVisibleHint()) {
			cancelLoadTask();
			loadTask = new LoadStripTestsTask();
			loadTask.execute(elnoTorId);
		}
	}
	
	public class LoadStripTestsTask extends AsyncTask<Integer, Void, List<ElnoTorStripTests>> {
		@Override
		public List<ElnoTorStripTests> doInBackground(Integer... params) {
			// Only the first parameter is read; both callers pass elnoTorId.
			int elnoTorId = params[0];
			List<ElnoTorStripTests> elnoTorStripTests = new FarmerRepositoryImpl(activity).getStripTests(elnoTorId);
			for (ElnoTorStripTests stripTests : elnoTorStripTests) {
				DimensionMaster dimensionMaster = activity.getHelper().getDimensionMaster(stripTests.getDimensionId());
				DimensionMasterObj dimensionMasterObj = new DimensionMasterObj();
				dimensionMasterObj.setDimensionMaster(dimensionMaster);
			}
			return elnoTorStripTests;
		}

		@Override
		public void onPostExecute(List<ElnoTorStripTests> elnoTorStripTests) {
			// Runs on the main thread and needs rootView from onCreateView to look up the views.
			AdvancedTextView emptyScreenText = (AdvancedTextView) rootView.findViewById(R.id.tvEmptyScreen);
			WebView webview = (WebView) rootView.findViewById(R.id.torrivoView);
			webview.getSettings().setAllowFileAccess(false);
			// Null and empty results are both treated as having no tests.
			if (elnoTorStripTests == null || elnoTorStripTests.isEmpty()) {
				webview.setVisibility(View.GONE);
				emptyScreenText.setVisibility(View.VISIBLE);
			} else {
				try {
					emptyScreenText.setVisibility(View.GONE);

					// The elnoTor is needed later to find its crop and harvest unit for the detail
					// rows.
					FarmerCrops elnoTor = new FarmerRepositoryImpl(activity).getElnoTorById(elnoTorId);
					DimensionMaster dimensionMaster;
					UnitMaster unitMaster;
					QualityMaster qualityMaster;
					// The relative stylesheet link resolves against the asset base URL passed to
					// loadDataWithBaseURL.
					String html = "<html>" +
							"<head>" +
							"<link rel=stylesheet href='www/css/style.css'>" +
							"</head>" +
							"<body>";
					for (ElnoTorStripTests stripTests : elnoTorStripTests) {
						dimensionMaster = activity.getHelper().getDimensionMaster(stripTests.getDimensionId());
						DimensionMasterObj dimensionMasterObj = new DimensionMasterObj();
						dimensionMasterObj.setDimensionMaster(dimensionMaster);
						// If no DimensionMaster matches the id, the NullPointerException thrown
						// here is caught below, and the whole summary falls back to the empty
						// text.
						String dimensionName = dimensionMaster.getDimensionName();
						String dimensionNameLength;
						double noOfUnits = dimensionMaster.getNoOfUnits();
						// Example: a dimension named Row with 10.0 units and unit m is labelled
						// Row-10.0-m; with 0 units and no unit name it stays Row.
						if (noOfUnits > 0.0) {
							dimensionNameLength = "-" + noOfUnits;
							dimensionName = dimensionName + dimensionNameLength;
						}
						// A unit is looked up only for a positive dimension id, and is set only
						// when it has a translated name.
						if (stripTests.getDimensionId() > 0) {
							unitMaster = activity.getHelper().getUnitMaster(dimensionMaster.getUnitId());
							if (unitMaster != null && unitMaster.getUnitNameTrn() != null) {
								dimensionMasterObj.setUnitName(unitMaster.getUnitNameTrn());
							}
						}
						if (dimensionMasterObj.getUnitName() != null) {
							dimensionNameLength = "-" + dimensionMasterObj.getUnitName();
							dimensionName = dimensionName + dimensionNameLength;
						}
						//section row
						html += "<table id='summary'><thead><tr><th>" + getString(R.string.testdate) + " </th><th>" + getString(R.string.dimension) + "</th><th>" + getString(R.string.Strip_test_Stage) + "</th></tr></thead><tbody>";
						// Each test gets its own table: a header with date, dimension and stage,
						// then one cell for each.
						html += "<td>" + DateUtils.formatDate(activity.getApp(), stripTests.getTestDate()) + "</td>";
						html += "<td>" + dimensionName + "</td>";

						if (stripTests.isDehaulmingFlag())
							html += "<td>" + getString(R.string.after_dehaulming) + "</td>";
						else
							html += "<td>" + getString(R.string.before_dehaulming) + "</td>";
						// A counts row appears when stems were counted, or when plants were
						// counted and a unit name is known; for example, 0 stems and 5 plants with
						// no unit show no counts row.
						if (stripTests.getNoOfStems() > 0 || (stripTests.getNoOfPlants() > 0 && dimensionMasterObj.getUnitName() != null)) {
							html += "<thead><tr><th>" + getString(R.string.counts_of_plants) + " </th><th>" + getString(R.string.counts_of_stems) + " </th><th>" + getString(R.string.unit_of_torrivo) + "</th></tr></thead>";
							html += "<td>" + stripTests.getNoOfPlants() + "</td>";
							html += "<td>" + stripTests.getNoOfStems() + "</td>";
							html += "<td>" + dimensionMasterObj.getUnitName() + "</td>";
                        }
						html += "</p>";
						html += "<tr><td colspan=\"3\">";
						// Detail rows are fetched per test by its _id; when there are none, the
						// cell is closed empty.
						List<ElnoTorStripTestsDetails> elnoTorStripTestsDetails = activity.getHelper().getTorriVoDetails(stripTests.get_id());
						if (elnoTorStripTestsDetails != null
								&& !elnoTorStripTestsDetails.isEmpty()) {
							html += "<table id='summary'><thead><tr><th>" + getString(R.string.quality_label) + " </th><th>" + getString(R.string.quantitylabel) + "</th><th>" + getString(R.string.tubers) + "</th></tr></thead><tbody>";
							int row_index = 0;
							for (ElnoTorStripTestsDetails stripTestsDetails : elnoTorStripTestsDetails) {
								// Rows alternate by index, so index 0 gets a plain tr, index 1
								// gets class alt, and so on.
								if (row_index % 2 == 0) {
									//for odd row
									html += "<tr>";
								} else {
									//for  alternative rows
									html += "<tr class='alt'>";
								}
								qualityMaster = activity.getHelper().getQualityMaster(stripTestsDetails.getQualityId());
								// The crop comes from elnoTor, so every detail row of every test
								// uses the same harvest unit.
								Crops crops = activity.getHelper().getCrop(elnoTor);
								//to show unit name
								unitMaster = activity.getHelper().getUnitMaster(crops.getHarvestUnitId());
								html += "<td>" + qualityMaster.getQualityDescTrn() + "</td>";
								// The unit name is appended only when the crop has a positive
								// harvest unit id and the unit has a translated name; for example,
								// 12.5 with kg shows as the locale-formatted 12.5 followed by kg.
								if (crops.getHarvestUnitId() > 0 && unitMaster != null && unitMaster.getUnitNameTrn() != null) {
									html += "<td>" + NumberFormatUtils.formatDouble(stripTestsDetails.getQuantity(), activity.getLocale()) + " " + unitMaster.getUnitNameTrn() + "</td>";
								} else {
									html += "<td>" + NumberFormatUtils.formatDouble(stripTestsDetails.getQuantity(), activity.getLocale()) + "</td>";
								}
								html += "<td>" + stripTestsDetails.getNoOfTubers() + "</td></tr>";
								row_index++;
							}
						}
						html += "</tbody></table></body></html></td></tr>";
					}
					html += "</tbody></table>";
					html += "</body></html>";
					// The asset base URL lets the relative stylesheet link resolve, and the empty
					// string is the history URL.
					webview.loadDataWithBaseURL("file:///android_asset/", html,
							"text/html", "UTF-8", "");
				} catch (Exception e) {
					// a failed summary falls back to the empty-screen text
					Log.e(TAG, "Could not build strip test summary", e);
					webview.setVisibility(View.GONE);
					emptyScreenText.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Cancels with interruption allowed and drops the reference; a task that is already cancelled
	 * stays in the field until a caller replaces it.
	 */
	public final void cancelLoadTask() {
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
			loadTask = null;
        }
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// A cancelled AsyncTask skips onPostExecute, so no page is built after the fragment stops.
		cancelLoadTask();
	}

	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		// activity is null before onActivityCreated, so an early visibility change starts no load;
		// onActivityCreated covers that case itself.
		if (visible && activity != null && isAdded()) {
			cancelLoadTask();
			loadTask = new LoadStripTestsTask();
			loadTask.execute(elnoTorId);
		}
	}

}
