/*
 * Shows the quality samples of one elnoTor record as an HTML page in a WebView, or an empty-state
 * text when there are none. onActivityCreated starts a load, and setUserVisibleHint starts another
 * whenever the fragment becomes visible while attached. Each load runs a QualityHistoryTask with
 * the id from the "elnoTor_id" argument. The task reads and sorts the samples off the main thread.
 * On the main thread it builds one table per sample from lookups through the activity's database
 * helper, then loads the markup with the asset folder as base URL. The progress indicator opened
 * before the query is closed at the end.
 */
package app.briritor.history;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CropTypeQualityParameters;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.DataType;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySampleValues;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.QualityParametersOptions;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.common.ui.ActivityCallback;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.repository.FarmerRepositoryImpl;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import app.analytics.AnalyticsLogger;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QualityHistoryFragment extends Fragment implements ActivityCallback {
	public static final String TAG = QualityHistoryFragment.class.getSimpleName();
	/**
	 * Set in onActivityCreated; while it is still null, setUserVisibleHint skips loading.
	 */
	public BaseActivity activity;
	/**
	 * Record whose samples are shown; every task started by this fragment is given this id.
	 */
	public int elnoTorId;
	/**
	 * Kept so the task can find the WebView and the empty-state text after inflation.
	 */
	public View rootView;

	/**
	 * Only hides the keyboard of the given activity; the activity field is not set here.
	 */
	@Override
	public void onActivity(BaseActivity activity) {
		activity.hideSoftKeyboard();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.crop_quality_history, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (BaseActivity) getActivity();
		AnalyticsLogger.logScreen(activity.getApp(), getString(R.string.module_bririTorAnalysisHistory), activity);
		getArguments().getInt("elnoTorId");
		// The loaded id comes from the "elnoTor_id" key; a missing key yields 0 from
		// Bundle.getInt.
		elnoTorId = getArguments().getInt("elnoTor_id");
		// Loads only if attached and marked visible; otherwise the later visibility change starts
		// the load.
		if (isAdded()  &&  getUserVisibleHint()){
			new QualityHistoryTask().execute(elnoTorId);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Visibility calls that arrive before onActivityCreated return here, so the first load is
		// left to onActivityCreated.
		if(!isVisibleToUser || activity==null || !isAdded())
			return;
		// Each time the fragment turns visible, a new task rebuilds the page from the database.
		new QualityHistoryTask().execute(elnoTorId);
	}

	/**
	 * Takes the record id as its single argument and hands the sorted sample list to
	 * onPostExecute.
	 */
	public class QualityHistoryTask extends AsyncTask<Integer, Integer, List<ElnoTorQualitySample>> {
		public final QualityHistoryFragment fragment = QualityHistoryFragment.this;

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Opened here and closed at the end of onPostExecute on the filled, empty and failed
			// paths alike.
			activity.showProgress(getString(R.string.fetching_crop_quality_analysis));
		}

		@Override
		public List<ElnoTorQualitySample> doInBackground(final Integer... args) {
			List<ElnoTorQualitySample> samples = null;
			try {
				int elnoTor_id = args[0];
				samples = activity.getHelper().getQualitySamples(elnoTor_id);
				// Sample numbers in the page follow the order set by SampleDateComparator.
				Collections.sort(samples, new SampleDateComparator(this));
			} catch (SQLException e){
			}
			// On SQLException samples is still null, which onPostExecute treats like an empty
			// list.
			return samples;
		}

		@Override
		public void onPostExecute(List<ElnoTorQualitySample> samples) {
			super.onPostExecute(samples);
			TextView tvEmptyScreen = (AdvancedTextView) rootView.findViewById(R.id.tvEmptyScreen);
			WebView wb = rootView.findViewById(R.id.crop_quality_sample_wv);
			wb.getSettings().setAllowFileAccess(false);
			// A null or empty list goes to the else branch and shows the empty-state text.
			if(samples!=null && !samples.isEmpty()) {
				try {
					tvEmptyScreen.setVisibility(View.GONE);
					wb.setVisibility(View.VISIBLE);
					FarmerCrops elnoTor = new FarmerRepositoryImpl(activity).getElnoTorById(elnoTorId);
					String data = "<html><head><link rel=stylesheet href='www/css/style.css'></head><body>";
					int index = 1;
					Iterator<ElnoTorQualitySample> iterator = samples.iterator();
					// Crop type and harvest unit are looked up once per page; if no unit is found,
					// the unit text after each quantity is blank.
					Crops cropType = activity.getHelper().getCropForElnoTor(elnoTor);
					UnitMaster unit = activity.getHelper().getUnitMaster(cropType.getHarvestUnitId());
					while (iterator.hasNext()) {
						ElnoTorQualitySample qualitySample = iterator.next();
						List<ElnoTorQualitySampleValues> sampleValues = new ContentTransactionStore<>(activity).findAllBy(ElnoTorQualitySampleValues.class, "ElnoTorQualitySample_id", qualitySample.get_id());
						// Heading per sample: label, running number from 1, formatted date and
						// quantity, so the second sample is numbered 2.
						data = data + "<p>" + getString(R.string.sample_label) + (index++) + " ( " + DateUtils.formatDateTimeForDisplay(
								activity.getApp(), qualitySample.getSamplingDate()) + " ) -" + NumberFormatUtils.formatDouble(qualitySample.getSampleQuantity(), activity.getLocale()) + " " + (unit != null ? unit.getUnitNameTrn() : "") + "</p>";
						data = data + "<tr><td colspan=\"3\">";
						data = data + "<table id='summary'><thead><tr><th>" + getString(R.string.quality_parameter) + "</th><th>" + getString(R.string.value) + "</th>";
						data = data + "</tr></thead><tbody>";
						Iterator<ElnoTorQualitySampleValues> valuesIterator = sampleValues.iterator();
						int eventNo = 0;
						while (valuesIterator.hasNext()) {
							ElnoTorQualitySampleValues values = valuesIterator.next();
							// eventNo alternates the rows: counts 0, 2, 4 get a plain row and
							// counts 1, 3, 5 get class 'alt'.
							if (eventNo % 2 == 0)
								data = data + "<tr>";
							else data = data + "<tr class='alt'>";
							DatabaseHelper helper = activity.getHelper();
							// The parameter row supplies the name for the first column and the
							// data type id that decides how the value is rendered.
							CropTypeQualityParameters cropTypeQualityParameters = (CropTypeQualityParameters) new LocalDataRepository<>(helper.connectionSource).findFirstBy(CropTypeQualityParameters.class, "CropTypeQualityParameterId", values.getCropTypeQualityParameterId());
							data = data + "<td>" + cropTypeQualityParameters.getNameTrn() + "</td>";
							DataType dataType = activity.getHelper().getDataType(cropTypeQualityParameters.getDataTypeId());
							// A value is shown as a number only when its option id is 0 and its
							// data type name is "number" in any case; otherwise the matching
							// option text is shown.
							if (values.getQualityParameterOptionsId() == 0 && dataType.getDataTypeName().equalsIgnoreCase("number")) {
								data = data + "<td>" + NumberFormatUtils.formatDouble(values.getQualityParameterValue(), activity.getLocale());
								data = data + "</td></tr>";
							} else {
								DatabaseHelper optionsHelper = activity.getHelper();
								QualityParametersOptions options = (QualityParametersOptions) new LocalDataRepository<>(optionsHelper.connectionSource).findFirstBy(QualityParametersOptions.class, "QualityParameterOptionsId", values.getQualityParameterOptionsId());
								// When no option matches the id, an empty cell keeps the row at
								// two columns.
								if (options != null) {
									data = data + "<td>" + options.getOptionValue() + "</td></tr>";
								} else {
									data = data + "<td></td></tr>";
								}
							}
							eventNo++;
						}
						data = data + "</tbody></table>";
						data = data + "</body></html></td></tr>";
					}
					data = data + "</tbody></table>";
					data = data + "</body></html>";
					// The asset base URL lets the relative 'www/css/style.css' link resolve inside
					// the app's assets.
					wb.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", "");
				} catch (Exception e) {
					// Any exception while building, such as a missing crop or parameter row, shows
					// the empty-state text instead of a partial page.
					wb.setVisibility(View.GONE);
					tvEmptyScreen.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				wb.setVisibility(View.GONE);
				tvEmptyScreen.setVisibility(View.VISIBLE);
			}
			activity.closeProgress();
		}

	}
	}
