/*
 * Shows a farmer's lab sample history as an HTML page in a WebView, or an empty-state message when
 * there is nothing to show. The lab sample id comes from the fragment arguments. SampleResultsTask
 * loads and sorts the samples off the UI thread. Its onPostExecute then builds one HTML string:
 * per sample, a header line, an optional report number, and either a residue table or a "not
 * received" note. A progress indicator opened in onPreExecute is closed at the end of
 * onPostExecute on every path, so each load pairs one show with one close.
 */
package app.elnotor.labanalysis;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActiveIngredientMaster;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSampleResults;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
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
import java.util.List;

public class LabAnalysisHistoryFragment extends Fragment implements ActivityCallback{

    public BaseActivity activity;
    public View rootView;
    /**
     * Read from the "elnoTor_id" argument in onActivityCreated and reused by every later reload in
     * setUserVisibleHint.
     */
    public int elnoTorId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        AnalyticsLogger.logScreen(activity.getApp(), getString(R.string.module_labAnalysisHistory), activity);
        // Needs a "elnoTor_id" int argument; without an arguments bundle this line throws.
        elnoTorId = getArguments().getInt("elnoTor_id");
        // Loads only when the fragment is already showing; a fragment that becomes visible later
        // is loaded from setUserVisibleHint instead.
        if (isAdded() && getUserVisibleHint()) {
            new SampleResultsTask().execute(elnoTorId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lab_analysis_history, container, false);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // activity is assigned only in onActivityCreated, so visibility changes before that point
        // start no task. Each later change to visible starts a fresh task that queries and redraws
        // again.
        if (isVisibleToUser && activity != null && isAdded()) {
            new SampleResultsTask().execute(elnoTorId);
        }
    }

    @Override
    public void onActivity(BaseActivity activity) {
        activity.hideSoftKeyboard();
    }

    /**
     * Runs its three callbacks in order: UI thread, background thread, UI thread. The failure
     * field written in the background step is read in onPostExecute, where AsyncTask makes writes
     * from doInBackground visible.
     */
    public class SampleResultsTask extends AsyncTask<Integer, Integer, List<ElnoTorLabSample>> {
        public final LabAnalysisHistoryFragment owner = LabAnalysisHistoryFragment.this;
        private SQLException failure;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the query; closeProgress at the end of onPostExecute is
            // its only matching close.
            activity.showProgress(getString(R.string.fetching_lab_sample_result));
        }

        @Override
        public List<ElnoTorLabSample> doInBackground(Integer... params) {
            // Stays null when the query throws SQLException; the failure is kept and reported in
            // onPostExecute.
            List<ElnoTorLabSample> labSamples = null;
            try {
                int elnoTorId = params[0];
                FarmerRepositoryImpl farmerRepository = new FarmerRepositoryImpl(activity);
                labSamples = farmerRepository.getLabSamplesByFarmer(elnoTorId);
                // Sorted here, off the UI thread, so the "Sample 1, 2, ..." numbering in the page
                // follows SampleDateComparator's order.
                Collections.sort(labSamples, new SampleDateComparator(this));
            }catch (SQLException e) {
                failure = e;
            }
            return labSamples;
        }

        @Override
        public void onPostExecute(List<ElnoTorLabSample> labSamples) {
            super.onPostExecute(labSamples);
            TextView noAttrMessage = (AdvancedTextView) rootView.findViewById(R.id.tvEmptyScreen);
            WebView sampleWebView = (WebView) rootView.findViewById(R.id.lab_sample_result_wv);
            sampleWebView.getSettings().setAllowFileAccess(false);
            // A query failure hides both the page and the empty message and shows the exception
            // text instead. An empty or null list shows only the empty message.
            if (failure != null) {
                sampleWebView.setVisibility(View.GONE);
                noAttrMessage.setVisibility(View.GONE);
                Toast.makeText(activity, failure.toString(), Toast.LENGTH_LONG).show();
            } else if(labSamples == null || labSamples.isEmpty()) {
                sampleWebView.setVisibility(View.GONE);
                noAttrMessage.setVisibility(View.VISIBLE);
            } else {
                // An exception while building the page hides the WebView and is reported in a
                // toast.
                try {
                    noAttrMessage.setVisibility(View.GONE);
                    sampleWebView.setVisibility(View.VISIBLE);
                    // One-based sample counter shown in each header, advanced at the end of each
                    // loop pass.
                    int i = 1;
                    String table = "<html><head><link rel=stylesheet href='www/css/style.css'></head><body><b></b>";
                    for (ElnoTorLabSample sample : labSamples) {
                        FarmerCrops farmerCrops = activity.getHelper()
                                .getElnoTorByRowId(sample.getElnoTor_id());
                        Crops crop = activity.getHelper()
                                .getCropForElnoTor(farmerCrops);
                        UnitMaster unitMaster = activity.getHelper()
                                .getUnitMaster(crop.getHarvestUnitId());
                        // Header line: the sample label, the index i, the formatted sampling date
                        // in parentheses, then the localized quantity. The unit name follows, or
                        // nothing when getUnitMaster returns null for the crop's harvest unit.
                        table += "<p>" + getString(R.string.sample_label) + " " + i + " ( " +
                                DateUtils.formatDateTimeForDisplay(activity.getApp(), sample.getSamplingDate()) +
                                " ) -" + NumberFormatUtils.formatDouble(sample.getSampleQuantity(), activity.getLocale())
                                + " " + (unitMaster != null ? unitMaster.getUnitNameTrn() : "") + "</p>";
                        // The report number is added only when non-null and non-empty, as plain
                        // text outside any paragraph.
                        if(sample.getLabReportNumber() != null && !sample.getLabReportNumber().equals("")) {
                            table += getString(R.string.lab_report_number) + " : " + sample.getLabReportNumber();
                        }
                        if(sample.isLabResultsReceived()) {
                            table += "<p>" + getString(R.string.result_received_on) + "( " +
                                    DateUtils.formatDateTimeForDisplay(activity.getApp(), sample.getResultsReceivedDate()) + " ) </p>";
                            // Opens a row and cell that wrap the summary table; both are closed by
                            // the string added after the results loop.
                            table += "<tr><td colspan=\"3\">";

                            // The header has three columns: chemical, residue amount and LOQ. Each
                            // result row below fills them in that order.
                            table += "<table id='summary'><thead><tr><th style=\"text-align:center\">"
                                    + getString(R.string.chemicallabel)+ "</th><th style=\"text-align:center\">"
                                    + getString(R.string.amount_label)+ "</th><th style=\"text-align:center\">"
                                    + getString(R.string.loq)+ "</tr></thead><tbody>";
                            int rowCount = 0;
                            DatabaseHelper helper = activity.getHelper();
                            Integer sampleId = sample.get_id();
                            // Results for this sample only, matched on its ElnoTorLabSample_id.
                            List<ElnoTorLabSampleResults> labSampleResults =
                                    new ContentTransactionStore<ElnoTorLabSampleResults>(helper.appController)
                                            .findAllBy(ElnoTorLabSampleResults.class, "ElnoTorLabSample_id", sampleId);
                            for (ElnoTorLabSampleResults results : labSampleResults) {
                                DatabaseHelper resultHelper = activity.getHelper();
                                // Looks up the first active-ingredient record whose
                                // ActiveIngredientId matches the result, to show its name in the
                                // first column.
                                ActiveIngredientMaster ingredientMaster = (ActiveIngredientMaster)
                                        new LocalDataRepository<ActiveIngredientMaster>(resultHelper.appController)
                                                .findFirstBy(ActiveIngredientMaster.class, "ActiveIngredientId",
                                                        Integer.valueOf(results.getActiveIngredientId()));
                                // Rows alternate plain and striped starting with plain: rowCount 0
                                // gives "<tr>", 1 gives "<tr class='alt'>", 2 gives "<tr>" again.
                                String evenOrOddClass = rowCount % 2 == 0 ? "<tr>" : "<tr class='alt'>";
                                table += evenOrOddClass +"<td >" + ingredientMaster.getActiveIngredientName() + "</td>"
                                        + "<td>" +
                                        NumberFormatUtils.formatDouble(results.getResidueAmount(), activity.getLocale()) + "</td>" +
                                        "<td>" +
                                        NumberFormatUtils.formatDouble(results.getLoq(), activity.getLocale()) + "</td></tr>";
                                rowCount++;
                            }
                            // Closes the summary table and its wrapping cell and row, then adds a
                            // 1px grey divider between samples.
                            table += "</tbody></table></td></tr><br>" +
                                    "<div style=\"height:1px;background-color: #d6d5d5;\" ></div>";


                        } else {
                            // Samples without received results get a single note and the same
                            // divider, so every sample block ends with one.
                            table += "<p>" + getString(R.string.result_not_received) + "</p>" +
                                    "<div style=\"height:1px;background-color: #d6d5d5;\" ></div>";
                        }

                        i++;
                    }

                    table += "</body></html>";
                    // The page is loaded only after every sample was appended; an exception
                    // partway leaves the WebView hidden by the catch below.
                    sampleWebView.loadDataWithBaseURL("file:///android_asset/",table, "text/html", "UTF-8","");

                } catch (Exception e) {
                    sampleWebView.setVisibility(View.GONE);
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
            // Reached after all three outcomes, so the progress shown in onPreExecute is always
            // dismissed.
            activity.closeProgress();
        }
    }
}
