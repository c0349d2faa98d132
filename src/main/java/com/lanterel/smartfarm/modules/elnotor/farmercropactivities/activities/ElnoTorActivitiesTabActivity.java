/*
 * Shows a farmer's crop activities in two tabs, one for filling activities and one for closed
 * ones, for one plot at a time, and lets the user step between the farmer's plots. onCreate reads
 * the farmer, crop, plot and elnoTorId from the intent, builds the pager and starts
 * PlotListLoadTask, which fills plots and selects the entry whose local id matches elnoTorId.
 * Choosing a plot with an arrow or the picker dialog copies its crop, plot name and id into the
 * shared fields. onContentUpdate then rebuilds both fragments from those fields and returns to the
 * tab that was showing. Photo requests download files in DownloadFilesTask, which then swaps the
 * refreshed entry into the closed tab's list.
 */
package com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities;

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
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInfoDTO;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivitiesWithImages;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.tabs.TabLayout;

import app.network.ApiClient;
import app.sync.transaction.listener.SyncProgressListener;
import app.activities.adapter.ClosedActivitiesPagerAdapter;
import app.activities.fragments.ClosedActivitiesFragment;
import app.activities.fragments.FillActivitiesFragment;
import app.elnotor.listeners.ElnoTorActivitiesBackListener;
import app.elnotor.listeners.StringListCallback;
import alerts.ui.PhotoClickListener;
import app.elnotor.harvest.PlotPickerDialog;
import app.galnorel.model.GalnoRelStore;
import app.farmer.form.FormTextUtils;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

public class ElnoTorActivitiesTabActivity extends BaseActivity implements PhotoClickListener, StringListCallback,
        SyncProgressListener, View.OnClickListener,
        PlotPickerDialog.PlotSelectCallback, PlotPickerDialog.DismissListener {
    public TabLayout tabLayout;
    public ClosedActivitiesFragment closedActivitiesFragment;

    /**
     * Passed to setHeaderWithFarmerDetails together with the other intent values; it is read from
     * the intent and defaults to false.
     */
    public boolean subVarietyMasked = false;
    public String plotName;
    public String cropName;
    public String farmerName;
    public int farmerId;
    public int elnoTorId;
    public String subVarietyName;
    /**
     * Stays 0 (RESULT_CANCELED) until onContentUpdate first runs, which sets it to RESULT_OK;
     * onBackPressed returns it to the caller.
     */
    public int resultCode;
    /**
     * Download destination: the external storage root joined with the photo path string resource.
     */
    public String photoDirectory;
    /**
     * Base server path from the file server lookup; it stays null when the helper has no such
     * lookup.
     */
    public String serverFilePath;
    public ApiClient fileDownloader;
    public LinearLayout navigateLeftView;
    public LinearLayout navigateRightView;
    public TextView plotNameView;
    /**
     * Filled by PlotListLoadTask.onPostExecute with addAll. onStart checks whether it is empty to
     * decide whether to load again.
     */
    public ArrayList<PlotInfoDTO> plots = new ArrayList<PlotInfoDTO>();
    /**
     * Position in plots of the selected plot; the arrows, the picker and the load task all set it.
     */
    public int plotIndex;
    public PlotInfoDTO selectedPlot;
    /**
     * One-shot flag read by onContentUpdate: when true, the rebuilt pager returns to
     * savedPageIndex instead of the closed tab, and the flag is cleared.
     */
    public boolean restorePageOnUpdate;
    public LinearLayout plotHeaderView;
    public ViewPager viewPager;
    public PlotListLoadTask plotLoadTask;
    /**
     * Captured by updateNavigationButtons before the pager is rebuilt, so it holds the tab shown
     * before a plot change.
     */
    public int savedPageIndex;
    /**
     * Blocks a second picker while one is open; onPickerDismissed writes the dialog's reported
     * state back here.
     */
    public boolean dialogShowing;
    public PlotPickerDialog plotDialog;

    /**
     * Rebuilds the two tabs from scratch, so the fragments always receive the current crop,
     * farmer, plot and elnoTorId fields. Those fields must be updated before this runs.
     */
    public final void setupViewPager(ViewPager viewPager) {
        // Each call installs a new adapter on the pager, so both fragments are replaced, not
        // updated.
        BaseViewPagerAdapter adapter = new ClosedActivitiesPagerAdapter(getSupportFragmentManager());

        FillActivitiesFragment fillActivitiesFragment = new FillActivitiesFragment();
        fillActivitiesFragment.setArguments(createFragmentArguments());
        adapter.addFragment(fillActivitiesFragment, getString(R.string.activities));

        // The field is reassigned on every rebuild, so DownloadFilesTask writes into whichever
        // closed tab was built last.
        closedActivitiesFragment = new ClosedActivitiesFragment();
        closedActivitiesFragment.setArguments(createFragmentArguments());
        adapter.addFragment(closedActivitiesFragment, getString(R.string.activity_lbl_closed_activity));

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onPlotSelected(int index) {
        // The index comes from the picker and points into plots. The order matters:
        // updateNavigationButtons saves the current tab before onContentUpdate rebuilds the pager
        // and reads that saved tab.
        PlotInfoDTO plotInfo = plots.get(index);
        selectedPlot = plotInfo;
        this.plotIndex = index;
        this.cropName = plotInfo.getCropName();
        this.plotName = plotInfo.getPlotName();
        this.elnoTorId = plotInfo.getElnoTorLocalId();
        updatePlotHeader();
        plotDialog.dismiss();
        this.restorePageOnUpdate = true;
        updateNavigationButtons();
        onContentUpdate();
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the screen with the stored result code instead of calling the
        // superclass.
        setResult(this.resultCode);
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNavigateLeft:
                // Left arrow: nothing happens at the first plot. Moving left always leaves a plot
                // to the right, so the right arrow is shown again.
                if (this.plotIndex > 0) {
                    this.plotIndex--;
                    this.navigateRightView.setVisibility(View.VISIBLE);
                    moveToPlot();
                }
                break;

            case R.id.ivNavigateRight:
                // Right arrow: updateNavigationButtons hides it at the last plot, and moveToPlot
                // checks the incremented index against plots.size() again before reading the list.
                if (this.plotIndex < plots.size()) {
                    this.navigateLeftView.setVisibility(View.VISIBLE);
                    this.plotIndex++;
                    moveToPlot();
                }

                break;
            case R.id.atvPlotName:
                if (!dialogShowing) {
                    // A new dialog is created for each opening; the full plot list and the current
                    // selection travel in its arguments.
                    plotDialog = new PlotPickerDialog();
                    Bundle args = new Bundle();
                    // Falls back to the intent's elnoTorId until a plot has been matched or
                    // chosen.
                    int selectedPlotLocalId = selectedPlot != null ? selectedPlot.getElnoTorLocalId() : elnoTorId;
                    args.putInt("selectedPlotLocalId", selectedPlotLocalId);
                    args.putParcelableArrayList("plotList", plots);
                    plotDialog.setArguments(args);
                    plotDialog.callback = this;
                    androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                    // Any earlier fragment tagged "dialog" is removed in the same transaction, so
                    // only one picker is attached.
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    plotDialog.show(ft, "dialog");
                    dialogShowing = true;
                }
                break;
        }
    }

    @Override
    public void onContentUpdate() {
        super.onContentUpdate();
        resultCode = RESULT_OK;
        if (viewPager != null) {
            setupViewPager(viewPager);
            // With no restore request the pager opens on index 1, the closed activities tab added
            // second in setupViewPager. For example, if the user is on tab 0 and presses an arrow,
            // savedPageIndex is 0 and the rebuilt pager stays on tab 0.
            if (!restorePageOnUpdate) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(savedPageIndex);
                restorePageOnUpdate = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocationRequired(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabslayout);
        setToolbar(R.string.activities);
        AnalyticsLogger.logScreen(this.getApp(),
                getString(R.string.module_activitiesList), this);
        // With no extras, the fields keep their defaults: farmerId and elnoTorId are 0 and the
        // names are null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The crop extra is optional; without it cropName stays null until a plot is selected.
            Crops crop = (Crops) bundle.getSerializable("crop");
            if (crop != null) {
                this.cropName = crop.getCropTypeDescTrn();
            }
            this.farmerName = bundle.getString("farmerName");
            this.farmerId = bundle.getInt("farmer_Id");
            this.elnoTorId = bundle.getInt("elnoTor_id");
            this.plotName = bundle.getString("plot");
            this.subVarietyName = bundle.getString("subVarietyNameTrn", "");
            this.subVarietyMasked = bundle.getBoolean("isSubVarietyMasked", false);
            setHeaderWithFarmerDetails(farmerName, cropName, plotName, subVarietyName, subVarietyMasked);
        }

        this.navigateLeftView = (LinearLayout) findViewById(R.id.ivNavigateLeft);
        this.navigateRightView = (LinearLayout) findViewById(R.id.ivNavigateRight);
        this.plotNameView = (TextView) findViewById(R.id.atvPlotName);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        this.plotHeaderView = (LinearLayout) findViewById(R.id.PlotHeader);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.navigateLeftView.setOnClickListener(this);
        this.navigateRightView.setOnClickListener(this);
        this.plotNameView.setOnClickListener(this);
        this.plotHeaderView.setVisibility(View.VISIBLE);
        // The first build uses only the intent values, because plots has not been loaded yet.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        hideSoftKeyboardForHistoryTab(this.viewPager);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setNavigationOnClickListener(new ElnoTorActivitiesBackListener(this));
        fileDownloader = new ApiClient(this);
        photoDirectory = Environment.getExternalStorageDirectory() + getString(R.string.photopath);

        if (getHelper().getFileServerLookUp() != null) {
            serverFilePath = getHelper().getFileServerLookUp().getValues();
        }

        // Clearing the store means onResume rebuilds the tabs only after something adds entries to
        // selectedFarmerIds again.
        GalnoRelStore.clearAll();

        // Cancels any earlier load before starting the first one for this screen.
        cancelPlotLoad();
        plotLoadTask = new PlotListLoadTask(null);
        plotLoadTask.execute(new Void[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the tabs on return only when farmers have been selected in the shared store
        // since it was cleared in onCreate.
        if (GalnoRelStore.selectedFarmerIds.size() > 0) {
            onContentUpdate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts a plot load that was cancelled in onStop before it delivered the list.
        if (plotLoadTask == null && plots.isEmpty()) {
            plotLoadTask = new PlotListLoadTask(null);
            plotLoadTask.execute(new Void[0]);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping cancels an unfinished load; onStart starts a new one if no plots arrived.
        cancelPlotLoad();
    }

    public final void cancelPlotLoad() {
        // After this call the field is null, unless it held a task that was already cancelled.
        if (plotLoadTask != null && !plotLoadTask.isCancelled()) {
            plotLoadTask.cancel(true);
            plotLoadTask = null;
        }
    }

    public final Bundle createFragmentArguments() {
        // Each fragment gets its own Bundle, built from the current fields when the pager is
        // rebuilt.
        Bundle args = new Bundle();
        args.putString("cropName", cropName);
        args.putString("farmerName", farmerName);
        args.putString("plot", plotName);
        args.putInt("elnoTor_id", elnoTorId);
        return args;
    }

    public final void updateNavigationButtons() {
        // Both arrows start visible, and the end checks then hide them. With 3 plots: index 0
        // hides left, index 2 hides right, index 1 shows both. With one plot both are hidden.
        navigateLeftView.setVisibility(View.VISIBLE);
        navigateRightView.setVisibility(View.VISIBLE);
        if (plotIndex == 0) {
            navigateLeftView.setVisibility(View.INVISIBLE);
        }
        if (plotIndex == plots.size() - 1) {
            navigateRightView.setVisibility(View.INVISIBLE);
        }
        // This repeats the visible state for middle indexes that the first two lines already set.
        if (plotIndex > 0 && plotIndex < plots.size() - 1) {
            navigateLeftView.setVisibility(View.VISIBLE);
            navigateRightView.setVisibility(View.VISIBLE);
        }
        // This must run before onContentUpdate, because the pager rebuild changes the current
        // item.
        savedPageIndex = viewPager.getCurrentItem();
    }

    public final void moveToPlot() {
        // Indexes past the end of plots change nothing, so no fields or views are touched.
        if (plotIndex < plots.size()) {
            PlotInfoDTO item = plots.get(plotIndex);
            selectedPlot = item;
            cropName = item.getCropName();
            plotName = item.getPlotName();
            elnoTorId = item.getElnoTorLocalId();
            updatePlotHeader();
            restorePageOnUpdate = true;
            updateNavigationButtons();
            onContentUpdate();
        }
    }

    @Override
    public void setHeaderWithFarmerDetails(String farmerName, String cropName, String plotName, String varietyName,
                                           boolean subVarietyMasked) {
        // Only the farmer name is written, trimmed and passed through initCap. Nothing is shown if
        // the layout has no such view.
        AdvancedTextView textView = (AdvancedTextView) findViewById(R.id.headerfarmernametv);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            farmerName = farmerName.trim();
            farmerName = initCap(farmerName);
            textView.setText(farmerName);
        }
    }

    public final void updatePlotHeader() {
        if (selectedPlot != null) {
            // Joins the plot name, an opening parenthesis, the crop description and a closing
            // parenthesis, with null name or description replaced by an empty string.
            String plotName = FormTextUtils.concatThreeStrings((FormTextUtils.newBuilderTwo(selectedPlot.getPlotName() == null ? "" : selectedPlot.getPlotName(), "(").toString()), (selectedPlot.getCropDescription() != null ? selectedPlot.getCropDescription() : ""), ")");
            SpannableString content = new SpannableString(plotName);
            // The whole label is underlined.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            plotNameView.setText(content);
        }
    }

    @Override
    public void onProgress(float percentage, float totalLength, long currentFileDownloaded) {

    }

    @Override
    public void onComplete(String calledFrom) {

    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onImageClick(int position, ArrayList<FileMaster> fileMasters) {
        // Opens the image viewer on the given list, starting at the tapped position.
        Intent intent = new Intent(this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", fileMasters);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onResult(ArrayList<String> photoNames, int position) {
        // Network is checked here so that no progress is shown when offline; DownloadFilesTask
        // checks again on its background thread.
        if (fileDownloader.isNetworkAvailable()) {
            new DownloadFilesTask(photoNames, position, ElnoTorActivitiesTabActivity.this)
                    .execute(new ArrayList[0]);
        } else {
            showToast(R.string.no_internet);
        }
    }

    @Override
    public void onPickerDismissed(Boolean ischeck) {
        // The dialog reports its own state, which re-enables opening the picker from the plot
        // name.
        dialogShowing = ischeck;
    }

    /**
     * Loads the farmer's plots off the main thread and selects the one matching the intent's
     * elnoTorId. The constructor argument is ignored.
     */
    public class PlotListLoadTask extends AsyncTask {

        public PlotListLoadTask(ElnoTorActivitiesBackListener elnoTorActivitiesBackListener) {
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Runs off the main thread; it uses farmerId from the intent, which is 0 when the
            // extra is absent.
            return getHelper().getPlotInfoList(farmerId);
        }

        @Override
        public void onPostExecute(Object result) {
            // Runs on the main thread, so the view updates below are allowed.
            List<PlotInfoDTO> response = ((List) result);
            super.onPostExecute(response);
            if (response != null && !response.isEmpty()) {
                // The loop does not stop at the first match, so if several plots share the id, the
                // last one becomes selected.
                for (int i = 0; i < response.size(); i++) {
                    PlotInfoDTO iterator = response.get(i);
                    if (elnoTorId == iterator.getElnoTorLocalId()) {
                        selectedPlot = iterator;
                        plotIndex = i;
                        updatePlotHeader();
                    }
                }
                // The list is appended to, not replaced; onStart only restarts a load while plots
                // is still empty.
                plots.addAll(response);
                // Sets the arrows for the matched index. If no plot matched, plotIndex keeps its
                // previous value, 0 on first load.
                updateNavigationButtons();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Downloads a set of photo files for one entry in the closed tab, then reloads that entry's
     * file records so the new images appear.
     */
    public class DownloadFilesTask extends AsyncTask {
        public ArrayList<String> fileNames = null;
        public int position;
        /**
         * Used in onPostExecute for the database helper and string lookups.
         */
        public BaseActivity activity;

        public DownloadFilesTask(ArrayList<String> fileNames, int position, ElnoTorActivitiesTabActivity activity) {
            super();
            this.fileNames = fileNames;
            this.position = position;
            this.activity = activity;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the download starts; both branches of onPostExecute
            // close it.
            showProgress(getString(R.string.msg_downloading));
        }

        @Override
        public Object doInBackground(Object[] params) {
            if (fileDownloader.isNetworkAvailable()) {
                // The download path is the base server path, plus the looked-up file path value,
                // plus a trailing slash.
                String serverFilePath = ElnoTorActivitiesTabActivity.this.serverFilePath
                        + getHelper().getLookUpValue(getString(R.string.lookUpValues_smartFarmFilePath),
                        getString(R.string.lookUpValues_s3tableName)).getValues() + "/";
                // Using &= means every file is attempted even after a failure, and the result is
                // true only if all succeed; an empty list yields true.
                boolean downloaded = true;
                for (int i = 0; i < fileNames.size(); i++) {
                    downloaded &= fileDownloader.downloadFile(serverFilePath, fileNames.get(i), photoDirectory,
                            ElnoTorActivitiesTabActivity.this);
                }
                return downloaded;
            }
            // Losing the network between onResult and this check reports a failed download.
            return false;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            Boolean isCheck = (Boolean) result;
            // The result is always a Boolean, so this unboxing cannot fail.
            if (isCheck) {
                closeProgress();
                showToast(R.string.downloadCompleted);
                // Replace the entry with a copy holding the freshly stored file masters
                ClosedActivitiesFragment fragment = closedActivitiesFragment;
                // position is the index passed by onResult and is applied to the closed fragment
                // held now.
                ElnoTorActivitiesWithImages images = fragment.activities.get(this.position);
                ElnoTorActivitiesWithImages updatedImages = new ElnoTorActivitiesWithImages();
                updatedImages.setElnoTorActivities(images.getElnoTorActivities());
                TransactionEntity elnoTorActivities = images.getElnoTorActivities();
                // File records are read again from the database by the activity row's _id and
                // table type, so the entry picks up the files just stored.
                updatedImages.setFileMaster(this.activity.getHelper()
                        .getFileMasters(elnoTorActivities.get_id(),
                                this.activity.getString(R.string.tabletype_elnoTorActivity)));
                fragment.activities.set(this.position, updatedImages);
                // Redraws the closed tab's list with the replaced entry.
                fragment.adapter.notifyDataSetChanged();
            } else {
                closeProgress();
                showToast(R.string.downloadFailed);
            }
        }
    }
}
