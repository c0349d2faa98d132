/*
 * Shows each saved entry of one survey form for one farmer, newest first, and starts the entry
 * form to add a new entry or edit a chosen one. onCreate reads the farmer and form from the intent
 * extras. loadSurveyRecords then reads the form master and entries, pairs each entry with its file
 * records in the static farmerSurveyRecords list and hands that list to the adapter. The entry
 * form is started with request code 10000: a successful return reloads the list, and a cancelled
 * one closes the screen when nothing was saved yet. Adapter callbacks open the image viewer or
 * start DownloadImagesTask, which fetches files and refreshes one row.
 */
package com.lanterel.smartfarm.modules.surveyforms.additionInfo;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyListWithImages;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.network.ApiClient;
import app.sync.transaction.listener.SyncProgressListener;
import app.elnotor.listeners.StringListCallback;
import alerts.ui.PhotoClickListener;
import app.survey.form.ui.SurveyHistoryAdapter;

import app.analytics.AnalyticsLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FarmerSurveyDetailHistoryActivity extends BaseActivity implements SurveyHistoryAdapter.OnSurveyIdSelectedListener, PhotoClickListener, StringListCallback, SyncProgressListener {

    public static final String TAG = FarmerSurveyDetailHistoryActivity.class.getSimpleName();
    /**
     * Static, so every instance of this screen shares one list; loadSurveyRecords clears it before
     * refilling, and DownloadImagesTask replaces rows in it by adapter position.
     */
    public static List<FarmerSurveyListWithImages> farmerSurveyRecords = new ArrayList<>();

    public int farmerLocalId;
    public int surveyFormServerId;
    public String farmerName = "";
    public String surveyFormName = "";
    public String farmerCode = "";

    public SurveyHistoryAdapter recordsAdapter;
    public ApiClient downloader;
    public String basePath;
    public SurveyFormMaster surveyFormMaster;

    public Button addMoreInfoButton;

    /**
     * Only ever set to true, by loadSurveyRecords once at least one entry is found; it decides
     * both the result sent back in finish and whether a cancelled entry form closes this screen.
     */
    public boolean hasRecords = false;

    @Override
    public void finish() {
        // The caller only gets RESULT_OK with isFormFilled when at least one entry exists;
        // otherwise the result stays at the platform default, so a screen closed with no entries
        // reports nothing filled.
        if (hasRecords) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isFormFilled", true);
            setResult(RESULT_OK, returnIntent);
        }
        super.finish();
    }

    /**
     * Downloads the named files for the row at position, then rebuilds that row so the adapter
     * shows the newly stored files.
     */
    public class DownloadImagesTask extends AsyncTask<ArrayList<String>, Void, Boolean> {

        public ArrayList<String> fileNames;
        public int position;

        public DownloadImagesTask(ArrayList<String> fileNames, int position, FarmerSurveyDetailHistoryActivity activity) {
            super();
            this.fileNames = fileNames;
            this.position = position;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.msg_downloading));
        }

        @Override
        public Boolean doInBackground(ArrayList<String>... params) {

            // Without a network the task returns false, which shows the download-failed toast.
            if (downloader.isNetworkAvailable()) {

                String fileDownloadPath = basePath + getHelper().getLookupValue(getString(R.string.lookUpValues_smartFarmFilePath), getString(R.string.lookUpValues_s3tableName)).getValues() + "/";

                // With &= every file is still attempted after a failure, and the task reports true
                // only if all of them succeeded; an empty file list also yields true.
                boolean downloaded = true;
                for (int i = 0; i < fileNames.size(); i++) {
                    downloaded &= downloader.downloadFile(fileDownloadPath, fileNames.get(i), getPhotoPath(), FarmerSurveyDetailHistoryActivity.this);
                }
                return downloaded;
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if (result) {
                closeProgress();
                showToast(R.string.downloadCompleted);
                // The row keeps its survey but gets a fresh file list read back from the helper,
                // replacing the list that was captured before the download.
                FarmerSurveyListWithImages r = farmerSurveyRecords.get(position);

                FarmerSurveyListWithImages farmerSurveyListWithImages = new FarmerSurveyListWithImages();
                farmerSurveyListWithImages.setFarmerSurvey(r.getFarmerSurvey());
                farmerSurveyListWithImages.setFileMaster(getHelper().getFileMasters(r.getFarmerSurvey().get_id(), getString(R.string.tabletype_farmerSurvey)));

                farmerSurveyRecords.set(position, farmerSurveyListWithImages);
                recordsAdapter.notifyDataSetChanged();
            } else {
                closeProgress();
                showToast(R.string.downloadFailed);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // location settings result; falls through to the survey form handling
            case 257:
                switch (resultCode) {
                    case RESULT_OK:
                        launchSurveyForm();
                        showGpsDialog(false);
                        break;
                    case RESULT_CANCELED:
                        showGpsDialog(false);
                        setCurrentLocation(null);
                        break;
                }
            // When a 257 result falls through, resultCode is the location-settings result:
            // RESULT_OK starts the form and then reloads the list, while RESULT_CANCELED lands in
            // default and closes the screen if no entries exist.
            case 10000:
                switch (resultCode) {
                    case RESULT_OK:
                        loadSurveyRecords();
                        break;
                    default:
                        // Cancelling the form on an empty history leaves nothing to show, so the
                        // screen closes instead of staying blank.
                        if (!hasRecords) {
                            finish();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocationRequired(false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.farmer_survey_history);
        AnalyticsLogger.logScreenView(getApp(), getString(R.string.module_farmerSurveyHistory), this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            farmerLocalId = extras.getInt("farmerLocalId");
            surveyFormServerId = extras.getInt("surveyFormServerId");
            surveyFormName = extras.getString("surveyFormName");
            farmerName = extras.getString("farmerName");
            farmerCode = extras.getString("farmerCode");
        }

        setToolbar(surveyFormName, false);
        addMoreInfoButton = (Button) findViewById(R.id.add_more_info);
        downloader = new ApiClient(this);
        // If the lookup is missing, basePath stays null; it is only read when DownloadImagesTask
        // builds the download path.
        if (getHelper().getBasePathLookup() != null) {
            basePath = getHelper().getBasePathLookup().getValues();
        }
        AdvancedTextView headerfarmernametv = (AdvancedTextView) findViewById(R.id.headerfarmernametv);

        String farmerCodeTemp = farmerCode.isEmpty() ? "" : farmerCode;
        // With a farmer code the header reads as the capitalised name followed by the code in
        // brackets, for example code F12 gives "<name> (F12)"; without a code it shows the name
        // alone.
        if (!StringUtils.isEmpty(farmerCodeTemp)) {
            StringBuilder sb = new StringBuilder();
            sb.append(initCap(farmerName));
            sb.append(" (");
            sb.append(farmerCodeTemp);
            sb.append(")");
            headerfarmernametv.setText(sb.toString());
        } else {
            headerfarmernametv.setText(initCap(farmerName));
        }

        // Must run before the check below: it sets surveyFormMaster, hasRecords and the add
        // button's visibility, which checkGpsThenLaunch and the condition read.
        loadSurveyRecords();

        // A farmer with no entries yet goes straight to the entry form, but only when adding is
        // still allowed.
        if (!hasRecords && addMoreInfoButton.getVisibility() == View.VISIBLE) {
            checkGpsThenLaunch();
        }

        addMoreInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkGpsThenLaunch();
            }
        });
    }

    /**
     * The GPS check applies only when the form master requires coordinates; a null master (load
     * failed) skips it and launches the form directly.
     */
    public final void checkGpsThenLaunch() {
        if (surveyFormMaster != null && surveyFormMaster.isGeoCoordinatesCapture()) {
            final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                launchSurveyForm();
            else {
                showGpsDialog(true);
                showGPSEnableDialog();
            }
        } else launchSurveyForm();
    }

    /**
     * Shared by the add and edit paths so both pass the same farmer and form extras; signature
     * settings are added only once the form master is loaded.
     */
    public final Intent createFormIntent() {
        Intent i = new Intent(FarmerSurveyDetailHistoryActivity.this, AddFarmerSurveyActivity.class);
        i.putExtra("surveyFormMasterId", surveyFormServerId);
        i.putExtra("farmerLocalId", farmerLocalId);
        i.putExtra("farmerName", farmerName);
        i.putExtra("surveyFormName", surveyFormName);
        i.putExtra("farmerCode", farmerCode);
        if (surveyFormMaster != null) {
            i.putExtra("isSignatureRequired", surveyFormMaster.isSignatureRequired());
            i.putExtra("signatureStatment", surveyFormMaster.getSignatureStatement());
        }

        return i;
    }

    public final void launchSurveyForm() {
        Intent i = createFormIntent();
        startActivityForResult(i, 10000);
    }

    public final void loadSurveyRecords() {
        // Clearing first means a failed or empty read leaves the list empty rather than showing
        // stale rows.
        farmerSurveyRecords.clear();

        // show/hide "add more" button, if the data does not allow multiple captures
        try {
            surveyFormMaster = getHelper().getSurveyFormMaster(surveyFormServerId);
            FarmerSurvey survey = getHelper().getFarmerSurvey(farmerLocalId, surveyFormServerId);
            // A single-capture form with an existing entry hides the add button; a single-capture
            // form without one leaves the visibility as the layout had it.
            if (!surveyFormMaster.isMultipleDataCapture()) {
                if (survey != null) {
                    addMoreInfoButton.setVisibility(View.GONE);
                }
            } else {
                addMoreInfoButton.setVisibility(View.VISIBLE);
            }
        } catch (SQLException e) {
        }

        // extract associated records for the farmer/survey-form
        List<FarmerSurvey> records;
        try {
            records = getHelper().getFarmerSurveys(farmerLocalId, surveyFormServerId);
            //sorting by id, newest first
            Collections.sort(records, new Comparator<FarmerSurvey>() {
                public int compare(FarmerSurvey emp1, FarmerSurvey emp2) {
                    // Descending by id: for ids 5 and 9, compare(5, 9) is 9 - 5 = 4, which is
                    // positive, so 9 is placed before 5.
                    return emp2.get_id() - emp1.get_id();
                }
            });

            // With no entries the adapter is left unchanged, the list view keeps its layout
            // visibility and hasRecords is not touched.
            if (records != null && !records.isEmpty()) {
                for (FarmerSurvey record : records) {
                    FarmerSurveyListWithImages farmerSurveyListWithImages = new FarmerSurveyListWithImages();
                    farmerSurveyListWithImages.setFarmerSurvey(record);
                    farmerSurveyListWithImages.setFileMaster(getHelper().getFileMasters(record.get_id(), getString(R.string.tabletype_farmerSurvey)));
                    farmerSurveyRecords.add(farmerSurveyListWithImages);
                }

                RecyclerView rvFarmerSurveyRecord = (RecyclerView) findViewById(R.id.rvFarmerSurveyRecord);
                rvFarmerSurveyRecord.setVisibility(View.VISIBLE);
                rvFarmerSurveyRecord.setLayoutManager(new LinearLayoutManager(getBaseContext()));

                // A new adapter is built on every load around the shared static list; the edit
                // feature flag is read from the helper each time.
                recordsAdapter = new SurveyHistoryAdapter(farmerSurveyRecords, this,getHelper().getFeatureAccess("flist_editsurveyform"));
                recordsAdapter.listener = this;
                rvFarmerSurveyRecord.setAdapter(recordsAdapter);

                hasRecords = true;
            }
        } catch (SQLException | IOException e) {
            Log.e(TAG, "Failed to load survey records", e);
        }
    }

    @Override
    public void onSurveyIdSelected(int id) {
        Bundle bundle = new Bundle();
        bundle.putString("category", getString(R.string.feature_editFarmerSurvey));
        bundle.putString("label", getString(R.string.feature_update));
        bundle.putString("action", getString(R.string.action_click));
        AnalyticsLogger.logEvent(getApp(), bundle);
        // Same intent as adding, plus farmerSurveyLocalId to open the chosen entry for editing;
        // the same request code means a saved edit also reloads the list.
        Intent i = createFormIntent();
        i.putExtra("farmerSurveyLocalId", id);
        startActivityForResult(i, 10000);
    }

    @Override
    public void onImageClick(int position, ArrayList<FileMaster> fileMasters) {
        // The viewer gets the whole file list of the row plus the tapped index, so it can open at
        // that image.
        Intent in = new Intent(FarmerSurveyDetailHistoryActivity.this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", fileMasters);
        bundle.putInt("position", position);
        in.putExtras(bundle);
        startActivity(in);
    }

    @Override
    public void onResult(ArrayList<String> fileNames, int position) {
        // Checked here so no progress dialog appears when offline; the task checks again in the
        // background.
        if (downloader.isNetworkAvailable()) {
            new DownloadImagesTask(fileNames, position, this).execute();
        } else showToast(R.string.no_internet);
    }

    /**
     * These sync callbacks are left empty; the task's boolean result alone decides the toast and
     * the row refresh.
     */
    @Override
    public void onProgress(float percentage, float progress, long transferredBytes) {

    }

    @Override
    public void onError(String file) {

    }

    @Override
    public void onComplete(String file) {

    }
}
