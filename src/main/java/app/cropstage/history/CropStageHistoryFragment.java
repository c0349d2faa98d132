/*
 * Shows the stage history of one record, chosen by the "elnoTor_id" argument, as an HTML table in
 * a WebView. A StagesLoadTask reads the stage rows off the main thread, and its onPostExecute
 * builds the table or shows the empty-screen text. Loading starts from onActivityCreated when the
 * fragment is added and visible, and from setUserVisibleHint once activity is set. Each start
 * cancels the previous task, and onStop cancels it too.
 */
package app.cropstage.history;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.common.ui.ActivityCallback;
import app.repository.FarmerRepositoryImpl;
import app.util.DateUtils;

import app.analytics.AnalyticsLogger;

import java.sql.SQLException;
import java.util.List;

public class CropStageHistoryFragment extends Fragment implements ActivityCallback {

    /**
     * Inflated layout; onPostExecute finds its WebView and empty-screen text here, so it must be
     * set before a task finishes.
     */
    public View rootView;
    public StagesLoadTask loadTask;
    public BaseActivity activity;
    /**
     * Id of the record whose stages are loaded; it stays 0 when no arguments bundle is given.
     */
    public int elnoTorId;

    @Override
    public void onActivity(BaseActivity baseActivity) {
        baseActivity.hideSoftKeyboard();
    }

    /**
     * Cancels with interrupt and drops the reference; a task that is already cancelled is left in
     * the field.
     */
    public final void cancelLoadTask() {
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before any load, because setUserVisibleHint only starts a task once activity is
        // non-null and onPostExecute uses it for stage lookups.
        activity = (BaseActivity) getActivity();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            elnoTorId = bundle.getInt("elnoTor_id");
        }
        // Loads only when the fragment is both attached and visible; otherwise the load waits for
        // setUserVisibleHint.
        if (((CropStageHistoryFragment) this).isAdded() && ((CropStageHistoryFragment) this).getUserVisibleHint()) {
            this.cancelLoadTask();
            loadTask = new StagesLoadTask();
            loadTask.execute();
        }

        AnalyticsLogger.logScreen(activity.getApp(), getString(R.string.module_cropStageHistory), activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cropstagelist, container, false);
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // A cancelled AsyncTask does not run onPostExecute, so no views are touched after the
        // fragment stops.
        this.cancelLoadTask();
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // The activity check skips calls made before onActivityCreated, which starts its own load.
        if (isVisible && activity != null) {
            cancelLoadTask();
            loadTask = new StagesLoadTask();
            loadTask.execute();
        }
    }

    public class StagesLoadTask extends AsyncTask<Void, Void, List<ElnoTorStages>> {

        @Override
        public List<ElnoTorStages> doInBackground(Void... aVoid) {
            List<ElnoTorStages> elnoTorStagesList = null;
            try {
                FarmerRepositoryImpl farmerRepository = new FarmerRepositoryImpl(getActivity());
                elnoTorStagesList = farmerRepository.getElnoTorStages(elnoTorId);
            } catch (SQLException sqle) {
            }
            return elnoTorStagesList;
        }

        @Override
        public void onPostExecute(List<ElnoTorStages> elnoTorStages) {
            WebView stageView = rootView.findViewById(R.id.stageView);
            stageView.getSettings().setAllowFileAccess(false);
            AdvancedTextView tvEmptyScreen = rootView.findViewById(R.id.tvEmptyScreen);
            if (elnoTorStages == null || elnoTorStages.isEmpty()) {
                stageView.setVisibility(View.GONE);
                tvEmptyScreen.setVisibility(View.VISIBLE);
                return;
            }
            tvEmptyScreen.setVisibility(View.GONE);
            try {
                if (elnoTorStages.size() > 0) {
                    // Counter for written rows, starting even, so rows alternate plain, 'alt',
                    // plain: values 2, 3, 4 give <tr>, <tr class='alt'>, <tr>.
                    int i = 2;
                    String htmlCode = "<html><head><link rel=stylesheet href='www/css/style.css'></head><body><div style=\"height:5px;\" > </div>";
                    htmlCode += "<table id='summary'><thead><tr><th style=\"text-align:center\" >" + getString(R.string.date) + "</th><th style=\"text-align:center\" >" + getString(R.string.crop_stage) +
                            "</th></tr></thead><tbody>";
                    for (ElnoTorStages elnoTorStage : elnoTorStages) {
                        // Rows without a last-modified date are skipped before the counter is
                        // advanced, so the striping of the rows that are written still alternates.
                        if (elnoTorStage.getLastModifiedDate() == null || elnoTorStage.getLastModifiedDate().isEmpty()) {
                            continue;
                        }
                        // alternate row styling
                        if (((i % 2) == 0)) {
                            htmlCode += "<tr>";
                        } else {
                            htmlCode += "<tr class='alt'>";
                        }
                        Stages stages = null;
                        // The stage name is looked up by id through the activity's helper; a null
                        // id or a missing name falls back to the default label.
                        if (elnoTorStage.getStageId() != null) {
                            stages = activity.getHelper().getStageById(elnoTorStage.getStageId());
                        }
                        htmlCode += "<td>" + DateUtils.formatDateTimeForDisplay(activity, elnoTorStage.getLastModifiedDate()) + "</td>";
                        if (stages != null && stages.getStageNameTrn() != null) {
                            htmlCode += "<td>" + stages.getStageNameTrn() + "</td></tr>";
                        } else {
                            htmlCode += "<td>" + activity.getString(R.string.lbl_default) + "</td></tr>";
                        }
                        i++;
                    }

                    htmlCode += "</tbody></table></body></html>";
                    // The asset base URL lets the relative stylesheet path resolve inside the
                    // app's assets.
                    stageView.loadDataWithBaseURL("file:///android_asset/", htmlCode, "text/html", "UTF-8", "");
                    stageView.setVisibility(View.VISIBLE);

                } else {
                    stageView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                stageView.setVisibility(View.GONE);
                tvEmptyScreen.setVisibility(View.VISIBLE);
            }

        }
    }
}
