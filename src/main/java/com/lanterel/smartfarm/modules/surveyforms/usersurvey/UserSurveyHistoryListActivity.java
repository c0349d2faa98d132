/*
 * Lists the current user's active saved entries for one survey form and opens the entry screen to
 * add or edit entries. onCreate reads the form's server id and name from the intent. refreshList
 * then loads the form, queries its entries, pairs each entry with its file records in the static
 * userSurveyImages list and binds that list to the RecyclerView. New entries go through
 * checkGpsAndStartForm, and results for request 10000 refresh the list. DownloadFilesTask fetches
 * an entry's files and replaces that entry's list item.
 */
package com.lanterel.smartfarm.modules.surveyforms.usersurvey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.entity.models.UserSurveyListWithImages;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;

import app.survey.forms.SurveyHistoryAdapter;
import alerts.ui.PhotoClickListener;
import app.elnotor.listeners.StringListCallback;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.farmer.form.FormTextUtils;
import app.network.ApiClient;
import app.sync.transaction.listener.SyncProgressListener;
import db.query.QueryBuilder;

import app.analytics.AnalyticsLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserSurveyHistoryListActivity extends BaseActivity implements SurveyHistoryAdapter.SurveySelectListener,
        PhotoClickListener, StringListCallback, SyncProgressListener {

    /**
     * Static, so the list is shared by every instance; refreshList clears and refills it, the
     * adapter is given this same list, and DownloadFilesTask replaces items by position.
     */
    protected static List<UserSurveyListWithImages> userSurveyImages = new ArrayList<>();
    private int surveyFormServerId;
    private SurveyFormMaster surveyForm;
    protected Button addMoreInfoButton;
    protected ApiClient fileDownloader;
    protected String storedValues;
    private String surveyFormName;
    private SurveyHistoryAdapter adapter;

    /**
     * Set true only in refreshList when at least one entry loads; read by finish, onCreate and the
     * cancel branch for request 10000.
     */
    boolean formFilled = false;

    @Override
    public void finish() {
        // The result is set just before super.finish so the caller gets RESULT_OK with
        // isFormFilled; with no entries no result is set and the platform default applies.
        if (formFilled) {
            Intent intent = new Intent();
            intent.putExtra("isFormFilled", true);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 257:
                // For request 257, OK launches the form and clears the GPS dialog flag, while
                // cancel clears the flag and the current location without launching.
                if (resultCode == Activity.RESULT_OK){
                    launchSurveyForm();
                    showGpsDialog(false);
                }
                else if(resultCode == Activity.RESULT_CANCELED){
                    showGpsDialog(false);
                    setCurrentLocation(null);
                }
                break;
            case 10000:
                if (resultCode == Activity.RESULT_OK) {
                    refreshList();
                } else if (resultCode == Activity.RESULT_CANCELED && !formFilled) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocationRequired(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_survey_history);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_usersurveyHistoty), this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            surveyFormServerId = bundle.getInt("surveyFormServerId");
            surveyFormName = bundle.getString("surveyFormName");
        }
        addMoreInfoButton = (Button) findViewById(R.id.add_more_info);
        fileDownloader = new ApiClient(this);

        if (getHelper().getBaseUrlLookUp() != null)
            storedValues = getHelper().getBaseUrlLookUp().getValues();

        // Must run before the checks below: it loads surveyForm, which checkGpsAndStartForm
        // dereferences, sets formFilled and may hide the button.
        refreshList();

        // On first open with no saved entries and a visible button, the entry screen opens at once
        // without a tap.
        if (!formFilled && addMoreInfoButton != null && addMoreInfoButton.getVisibility() == View.VISIBLE) {
            checkGpsAndStartForm();
        }

        if (addMoreInfoButton != null) {
            addMoreInfoButton.setOnClickListener(v -> checkGpsAndStartForm());
        }
    }

    private void checkGpsAndStartForm() {
        // When the form captures coordinates and GPS is off, the user is prompted instead of
        // launching; if no LocationManager is returned, nothing happens.
        if (surveyForm.isGeoCoordinatesCapture()) {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    launchSurveyForm();
                } else {
                    // The dialog flag set to true here is reset with false when request 257
                    // returns.
                    showGpsDialog(true);
                    showGPSEnableDialog();
                }
            }
        } else {
            launchSurveyForm();
        }
    }

    private List<UserSurvey> loadUserSurveys() {
        LocalDataRepository repository = new ContentTransactionStore<>(this);
        QueryBuilder queryBuilder = new QueryBuilder(FormTextUtils.createItem(UserSurvey.class));
        try {
            // Three equality conditions: this form's id, active rows only, and the current user's
            // id.
            queryBuilder.equalTo("SurveyFormId", surveyForm.getSurveyFormId());
            queryBuilder.equalTo("Active", true);
            queryBuilder.equalTo("UserId", getCurrentUser().getUserId());
            // Joins the conditions added above
            queryBuilder.and(queryBuilder, queryBuilder, queryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        // A new repository is created on each call.
        return repository.findAll(UserSurvey.class,queryBuilder);
    }

    /**
     * Shared by new-entry and edit launches; onSurveySelected adds usrSurveyFormLocalId to the
     * same extras.
     */
    private Intent createFormIntent() {
        Intent intent = new Intent(UserSurveyHistoryListActivity.this, AddUserSurveyFormActivity.class);
        intent.putExtra("surveyFormServerId", surveyFormServerId);
        intent.putExtra("surveyFormName", surveyFormName);
        intent.putExtra("isSignatureRequired", surveyForm.isSignatureRequired());
        intent.putExtra("signatureStatment", surveyForm.getSignatureStatement());
        return intent;
    }

    private void launchSurveyForm() {
        startActivityForResult(createFormIntent(), 10000);
    }

    public void refreshList() {
        // Cleared first so that repeated refreshes do not add duplicate items.
        userSurveyImages.clear();
        try {
            surveyForm = getHelper().getSurveyFormByServerId(surveyFormServerId);
            setToolbar(surveyForm.getFormDisplayNameTrn(), false);
            // Forms that cannot be filled out hide the add button even when they have no entries.
            if (!surveyForm.isCanFillOut()) {
                if (addMoreInfoButton != null) {
                    addMoreInfoButton.setVisibility(View.GONE);
                }
            }

            List<UserSurvey> userSurveyList = loadUserSurveys();
            Collections.sort(userSurveyList, new Comparator<UserSurvey>() {
                @Override
                public int compare(UserSurvey userSurvey1, UserSurvey userSurvey2) {
                    // Sorts by descending _id so the newest entries come first. For example,
                    // comparing ids 3 and 7 returns 7 - 3 = 4, which places 3 after 7.
                    return userSurvey2.get_id() - userSurvey1.get_id();
                }
            });

            if (!userSurveyList.isEmpty()) {
                UserSurveyListWithImages userSurveyImage;
                for (UserSurvey userSurvey : userSurveyList) {
                    userSurveyImage = new UserSurveyListWithImages();
                    userSurveyImage.setUserSurvey(userSurvey);
                    userSurveyImage
                            .setFileMaster(getHelper().getFileMasters(userSurvey.get_id(), getString(R.string.tabletype_userSurvey)));
                    userSurveyImages.add(userSurveyImage);
                }

                // Once at least one entry exists, forms that allow only a single capture hide the
                // add button.
                if (!surveyForm.isMultipleDataCapture()) {
                    addMoreInfoButton.setVisibility(View.GONE);
                }

                RecyclerView rvUserSurveyRecord = (RecyclerView) findViewById(R.id.rvUserSurveyRecord);
                rvUserSurveyRecord.setVisibility(View.VISIBLE);
                rvUserSurveyRecord.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                // The adapter receives the edit permission, so it can decide whether an entry may
                // be edited.
                adapter = new SurveyHistoryAdapter(userSurveyImages, this, getHelper().getPermission("home_editusersurvey"));
                adapter.listener = this;
                rvUserSurveyRecord.setAdapter(adapter);
                // Only reached when the list is non-empty; an empty result leaves formFilled
                // unchanged and the RecyclerView as it was.
                formFilled = true;
            }
        } catch (SQLException ignored) {
        }
    }

    @Override
    public void onSurveySelected(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("category", getString(R.string.feature_editUserSurvey));
        bundle.putString("label", getString(R.string.feature_update));
        bundle.putString("action", getString(R.string.action_click));
        AnalyticsLogger.logEvent(getApp(), bundle);

        Intent intent = createFormIntent();
        // The adapter position is sent as usrSurveyFormLocalId, and the result comes back under
        // request 10000, which refreshes the list.
        intent.putExtra("usrSurveyFormLocalId", position);
        startActivityForResult(intent, 10000);
    }

    @Override
    public void onResult(ArrayList<String> fileNames, int position) {
        // Connectivity is checked here before the task starts and checked again inside
        // doInBackground.
        if (fileDownloader.isNetworkAvailable())
            new DownloadFilesTask(fileNames, position, this).execute();
        else
            showToast(R.string.no_internet);
    }

    @Override
    public void onImageClick(int position, ArrayList<FileMaster> fileMasterList) {
        Intent intent = new Intent(this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", fileMasterList);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private class DownloadFilesTask extends AsyncTask<ArrayList<String>, Void, Boolean> {

        ArrayList<String> fileNames;
        int position;

        public DownloadFilesTask(ArrayList<String> fileNames, int position, UserSurveyHistoryListActivity listActivity) {
            this.fileNames = fileNames;
            this.position = position;
        }

        @Override
        protected Boolean doInBackground(ArrayList<String>... params) {
            if (fileDownloader.isNetworkAvailable()) {
                // The base URL is the stored lookup value followed by the file-path lookup value
                // and a trailing slash.
                String url = storedValues + getHelper()
                        .getLookupValue(getString(R.string.lookUpValues_smartFarmFilePath),
                                getString(R.string.lookUpValues_s3tableName)).getValues() + "/";
                // The flag starts true and is combined with &=, which does not short-circuit.
                // Every file is still attempted, but a single failure makes the task return false.
                boolean downloaded = true;
                for (int i = 0; i < fileNames.size(); i++) {
                    downloaded &= fileDownloader.downloadFile(url, fileNames.get(i), getPhotoPath(), UserSurveyHistoryListActivity.this);
                }
                return downloaded;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                closeProgress();
                showToast(R.string.downloadCompleted);
                // Rebuilds the item at the same position with freshly read file records, so the
                // adapter shows the downloaded files.
                UserSurveyListWithImages listWithImage = userSurveyImages.get(position);
                UserSurveyListWithImages userSurveyImage = new UserSurveyListWithImages();
                userSurveyImage.setUserSurvey(listWithImage.getUserSurvey());
                userSurveyImage
                        .setFileMaster(getHelper().getFileMasters(listWithImage.getUserSurvey().get_id(), getString(R.string.tabletype_userSurvey)));
                userSurveyImages.set(position, userSurveyImage);
                adapter.notifyDataSetChanged();
            } else {
                // The progress dialog from onPreExecute is closed in both branches.
                closeProgress();
                showToast(R.string.downloadFailed);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.msg_downloading));
        }

    }

    /**
     * The sync progress, error and completion callbacks are empty, so sync events do not change
     * this screen.
     */
    @Override
    public void onProgress(float progress, float max, long complete) {

    }

    @Override
    public void onError(String failedState) {

    }

    @Override
    public void onComplete(String completedTransRemoteId) {

    }

}
