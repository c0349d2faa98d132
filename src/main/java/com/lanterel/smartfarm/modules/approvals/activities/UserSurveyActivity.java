/*
 * Shows one filled user survey for approval review. onCreate loads the survey record by the id
 * passed in the intent, fills the header text, renders its non-empty attribute values as an HTML
 * table in a WebView and builds a thumbnail gallery from photos stored on the device. Photos not
 * on disk are collected into a shared list, which the download button hands to a background task
 * that fetches them and rebuilds the gallery. Approve and reject open a confirmation dialog whose
 * callback, onAction, updates the survey, stores it locally as unsynced, records a transaction and
 * pushes it through a repository on a background task before closing with RESULT_OK.
 */
package com.lanterel.smartfarm.modules.approvals.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.UserSurveyDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.core.entity.obj.SurveyDataObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.network.ApiClient;
import app.repository.FarmerRepositoryImpl;
import app.sync.transaction.listener.SyncProgressListener;
import app.database.ContentTransactionStore;
import app.forms.ApprovalDialog;
import app.forms.FormActionListener;
import alerts.ui.PhotoClickListener;
import app.torrivo.AlertImageAdapter;
import app.alertimage.TransactionBuilder;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens to the approval dialog (FormActionListener), image taps from the gallery adapter and
 * button clicks; the SyncProgressListener callbacks do nothing here.
 */
public class UserSurveyActivity extends BaseActivity implements SyncProgressListener, PhotoClickListener, View.OnClickListener, FormActionListener {

    private static final String TAG = UserSurveyActivity.class.getSimpleName();
    /**
     * Survey primary key read from the "referenceId" extra; Bundle.getInt yields 0 when the key is
     * absent.
     */
    private int referenceId;
    /**
     * When true the approve/reject bar is hidden, so the screen is read-only.
     */
    private boolean calledFromProcessed;
    private CardView imageGalleryCard;

    /**
     * Loaded once in onCreate and stays null if the lookup throws; refreshImageGallery and the
     * header sections check for null before using it.
     */
    private UserSurvey userSurvey;

    private AdvancedTextView description, filledBy, filledDate, imageCount;
    private WebView attributesWebView;

    private RecyclerView imageGallery;
    private AdvancedTextView rejectButton, approveButton;
    private LinearLayout approveRejectLayout, downloadImageButton;

    /**
     * Shared by refreshImageGallery, which clears and refills it, and DownloadImagesTask, which
     * receives this same list object rather than a copy.
     */
    private ArrayList<String> imagesToDownload = new ArrayList<>();

    private ApiClient imageDownloader;

    /**
     * Server root from the base-path lookup; the download task appends the file-path lookup value
     * and a slash to it.
     */
    private String basePath;

    /**
     * Read from the "formsType" extra and forwarded unchanged to the approval dialog.
     */
    String formsType;

    /**
     * Called by ApprovalDialog with the string resource id that showConfirmDialog passed as
     * buttonPositive. The status, comment and modified date are set before both the local save and
     * the DTO mapping, so the stored row and the uploaded DTO carry the same values.
     */
    @Override
    public void onAction(int action, String comment) {
        // Approval status: 1 = approved, 2 = rejected
        switch (action) {
            case R.string.forms_lbl_Reject:
                userSurvey.setApprovalStatusId(2);
                break;
            case R.string.forms_lbl_approve:
                userSurvey.setApprovalStatusId(1);
                break;
        }
        userSurvey.setComment(comment);
        userSurvey.setSynced(false);
        userSurvey.setLastModifiedDate(DateUtils.formatCurrentDate(this));
        ContentTransactionStore<UserSurvey> newUserSurveyStore = new ContentTransactionStore<>(this);
        newUserSurveyStore.save(userSurvey);
        TransactionBuilder transactionBuilder = new TransactionBuilder(this);
        transactionBuilder.transactionName = getString(R.string.user_survey_tran);
        transactionBuilder.entityType = "UserSurvey";
        transactionBuilder.referenceId = userSurvey.get_id();
        transactionBuilder.location = getCurrentLocation();
        transactionBuilder.buildTransaction();
        UserSurveyDTO userSurveyDto = IUserSurveyDTOToModel.instance.mapToDTO(userSurvey);
        new SaveSurveyTask(userSurveyDto, userSurvey.get_id()).execute();
    }

    /**
     * Sends the mapped DTO through FarmerRepositoryImpl off the main thread while a progress
     * dialog is shown; the activity finishes only after that call returns.
     */
    private class SaveSurveyTask extends AsyncTask<Void, Void, Void> {

        private int surveyId;
        private UserSurveyDTO dto;
        private String transactionName;

        public SaveSurveyTask(UserSurveyDTO dto, int surveyId) {
            this.dto = dto;
            this.surveyId = surveyId;
            this.transactionName = getString(R.string.transaction_saveUserSurvey);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }

        @Override
        protected Void doInBackground(Void... params) {
            new FarmerRepositoryImpl(UserSurveyActivity.this).saveUserSurvey(dto, surveyId, transactionName);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            closeProgress();
            showToast(getString(R.string.savemessage));
            // RESULT_OK is set before finish so the launching screen receives it.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Any id other than the reject label gets the approval message. The id goes in as
     * buttonPositive and comes back as the action argument of onAction, because the dialog's
     * listener is this activity.
     */
    @SuppressLint("StringFormatMatches")
    private void showConfirmDialog(int buttonPositive) {
        ApprovalDialog newFragment = new ApprovalDialog();
        Bundle bundle = new Bundle();
        bundle.putString("formsType", formsType);
        if (buttonPositive == R.string.forms_lbl_Reject) {
            bundle.putString("dialogMessage", getString(R.string.forms_alertReject));
        } else {
            bundle.putString("dialogMessage", getString(R.string.forms_alertApproval));
        }
        bundle.putInt("buttonPositive", buttonPositive);
        newFragment.setArguments(bundle);
        newFragment.listener = this;
        newFragment.show(getSupportFragmentManager(), "alert dialog");
    }

    /**
     * Sync callbacks do nothing on this screen.
     */
    @Override
    public void onProgress(float progress, float total, long currentTotal) {

    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onComplete(String message) {
    }

    /**
     * Views are bound and click listeners set before the survey is read, so the buttons are wired
     * even if loading fails; the survey must be loaded before the attribute table and the gallery,
     * which both read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_survey);
        // Without extras referenceId stays 0, calledFromProcessed false and formsType null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            calledFromProcessed = bundle.getBoolean("isCalledFromProcessedFragment", false);
            referenceId = bundle.getInt("referenceId");
            formsType = bundle.getString("formsType");
        }

        setToolbar(R.string.formDetails);

        description = (AdvancedTextView) findViewById(R.id.atvUserSurveyDescription);
        filledBy = (AdvancedTextView) findViewById(R.id.atvUsFilledBy);
        filledDate = (AdvancedTextView) findViewById(R.id.atvUsFilledDate);
        attributesWebView = (WebView) findViewById(R.id.wvUserSurveyFormAttributes);
        downloadImageButton = (LinearLayout) findViewById(R.id.usDownloadAlertImage);
        imageCount = (AdvancedTextView) findViewById(R.id.atvUsNumberOfImage);

        imageDownloader = new ApiClient(this);
        // Fetched once here and reused by every download task started from this screen.
        basePath = getHelper().getBasePathLookUp().getValues();

        imageGallery = (RecyclerView) findViewById(R.id.rvUsImageGallery);
        FormTextUtils.setLinearLayout(LinearLayoutManager.HORIZONTAL, false, imageGallery);
        imageGallery.setItemAnimator(new DefaultItemAnimator());

        rejectButton = (AdvancedTextView) findViewById(R.id.atvUsRejectForms);
        approveButton = (AdvancedTextView) findViewById(R.id.atvUsApproveForms);
        approveRejectLayout = (LinearLayout) findViewById(R.id.llApproveReject);
        imageGalleryCard = (CardView) findViewById(R.id.cvUsImageGallery);
        // Surveys opened from the processed list are view-only.
        if (calledFromProcessed) {
            approveRejectLayout.setVisibility(View.GONE);
        } else {
            approveRejectLayout.setVisibility(View.VISIBLE);
        }

        approveButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        downloadImageButton.setOnClickListener(this);

        // A database error is swallowed and leaves userSurvey null.
        try {
            userSurvey = getHelper().getUserSurvey(referenceId);
        } catch (android.database.SQLException e) {
        }

        if (userSurvey != null) {
            // The form master is looked up by the survey's form id to get the translated form name
            // for the header.
            SurveyFormMaster surveyFormMaster = getHelper().getSurveyFormMaster(userSurvey.getSurveyFormId());
           description.setText(surveyFormMaster.getFormDisplayNameTrn());
        }

        Users createdByUser = null;
        if (userSurvey != null && userSurvey.getCreatedBy() != null) {
            createdByUser = getHelper().getUser(userSurvey.getCreatedBy());
        }

        if (createdByUser != null) {
            filledBy.setText(createdByUser.getFirstName());
        }

        if (userSurvey != null) {
            filledDate.setText(DateUtils.formatDateTimeForDisplay(this, userSurvey.getLastModifiedDate()));
        }

        try {
            // Build an HTML table of the filled attributes, alternating row styles
            List<SurveyDataObj> attributeObjList = getHelper().getSurveyData(userSurvey.get_id());
            String htmlString = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head><body><b></b><div style=\"height:5px;\" > </div><table id='summary'><thead><tr><th>" + getString(R.string.attribute_label) + "</th><th>" + getString(R.string.value) + "</th></tr></thead><tbody>";
            // Starts at 2 so the first emitted row is plain and rows then alternate: the second
            // row (index 3) gets class 'alt', the third (index 4) is plain again. It advances only
            // for non-empty values, so skipped attributes don't break the striping.
            int index = 2;
            String attributeValue;
            for (SurveyDataObj attributeObject : attributeObjList) {

                attributeValue = attributeObject.getAttributeValue();

                if (attributeValue != null && !attributeValue.isEmpty()) {
                    if ((index % 2 == 0)) {
                        htmlString = htmlString + "<tr>";
                    } else {
                        htmlString = htmlString + "<tr class='alt'>";
                    }

                    // Whether cells are written depends on the untranslated display name, while
                    // the cell shows the translated one.
                    if (attributeObject.getAttributeDisplayName() != null && !attributeObject.getAttributeDisplayName().isEmpty()) {
                        htmlString = htmlString + "<td>" + TextUtils.htmlEncode(String.valueOf(attributeObject.getAttributeDisplayNameTrn())) + "</td>";

                        if (attributeObject.getDataTypeName() != null && !attributeObject.getDataTypeName().isEmpty()) {
                            // Numbers are reformatted for the current locale: "12.5" parses and
                            // goes through NumberFormatUtils, while "12,5" or "abc" fails
                            // Double.valueOf and falls back to the escaped raw text.
                            if (attributeObject.getDataTypeName().equalsIgnoreCase("number")) {
                                try {
                                    htmlString += "<td>" + NumberFormatUtils.formatDouble(Double.valueOf(attributeValue), getLocale()) + "</td>";
                                } catch (NumberFormatException e) {
                                    htmlString += "<td>" + TextUtils.htmlEncode(attributeValue) + "</td>";
                                }
                            } else if (attributeObject.getDataTypeName().equalsIgnoreCase("datetime")) {
                                htmlString += "<td>" + TextUtils.htmlEncode(attributeValue) + "</td>";
                            } else {
                                htmlString += "<td>" + TextUtils.htmlEncode(attributeValue) + "</td>";
                            }
                        } else {
                            htmlString += "<td>" + TextUtils.htmlEncode(attributeValue) + "</td>";
                        }
                    }
                    index++;
                }
            }

            htmlString += "</tbody></table></body></html>";

            // The asset base URL makes the relative stylesheet link resolve against the app's
            // assets folder.
            attributesWebView.loadDataWithBaseURL("file:///android_asset/", htmlString, "text/html", "UTF-8", "");
        } catch (Exception e) {
            Log.e(TAG, "Could not build attribute table", e);
        }
        refreshImageGallery();
    }

    /**
     * Rebuilds the gallery from the survey's FileMaster rows filed under the user-survey table
     * type. A file counts as local only if it exists and is non-empty; otherwise its name is
     * queued. It runs from onCreate and again after downloads, so it clears the queue first.
     */
    private void refreshImageGallery() {
        if (userSurvey != null) {
            if (userSurvey.get_id() > 0) {
                List<FileMaster> photoList = getHelper().getFileMasters(userSurvey.get_id(), getString(R.string.tabletype_userSurvey));
                HashMap<FileMaster, Bitmap> thumbMap = new HashMap<>();
                imagesToDownload.clear();
                // Show local images as thumbnails, queue missing ones for download
                for (FileMaster photo : photoList) {
                    File imageFile = new File(getPhotoPath() + photo.getFileName());
                    if (imageFile.exists() && imageFile.length() > 0) {
                        thumbMap.put(photo, createThumbnail(getResources(), imageFile));
                    } else {
                        imagesToDownload.add(photo.getFileName());
                    }
                }

                // The download button appears only when nothing is local and something is missing.
                // For example, 3 photos with 0 on disk shows the button and a count of 3, while 3
                // photos with 1 on disk hides the button and shows the one thumbnail.
                if (thumbMap.isEmpty() && !imagesToDownload.isEmpty()) {
                    downloadImageButton.setVisibility(View.VISIBLE);
                    imageCount.setText(String.format(getString(R.string.lbl_imageToDownload), imagesToDownload.size()));
                } else {
                    downloadImageButton.setVisibility(View.GONE);
                    // The card is hidden here and shown again just below when there are
                    // thumbnails.
                    imageGalleryCard.setVisibility(View.GONE);
                }

                if (thumbMap.size() > 0) {
                    AlertImageAdapter alertImageAdapter = new AlertImageAdapter(this, thumbMap);
                    imageGallery.setAdapter(alertImageAdapter);
                    imageGallery.setVisibility(View.VISIBLE);
                    imageGalleryCard.setVisibility(View.VISIBLE);
                } else {
                    imageGallery.setVisibility(View.GONE);
                }
            }
        } else {
            // Reached when the survey could not be loaded.
            Toast.makeText(this, getText(R.string.msg_userSurveyDetailsNotAvailable), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the full-screen viewer with the adapter's photo list and the tapped index, passed as
     * the "data" and "position" extras.
     */
    @Override
    public void onImageClick(int position, ArrayList<FileMaster> photoArrayList) {
        Intent intent = new Intent(this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", photoArrayList);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.atvUsRejectForms:
                AppUtils.trackEvent(UserSurveyActivity.this, getString(R.string.module_approvalsForms), getString(R.string.feature_userSurveyButtonReject));
                showConfirmDialog(R.string.forms_lbl_Reject);

                break;
            case R.id.atvUsApproveForms:
                AppUtils.trackEvent(UserSurveyActivity.this, getString(R.string.module_approvalsForms), getString(R.string.feature_userSurveyButtonApprove));
                showConfirmDialog(R.string.forms_lbl_approve);
                break;
            case R.id.usDownloadAlertImage:
                AppUtils.trackEvent(UserSurveyActivity.this, getString(R.string.module_approvalsForms), getString(R.string.feature_farmerSurveyButtonDownloadImage));
                // Passes the shared queue, which holds whatever the last refreshImageGallery left
                // in it.
                new DownloadImagesTask(imagesToDownload).execute();
                break;
        }
    }

    @Override
    public void onNegativeClick(int type) {

    }
    /**
     * Downloads each queued name in turn and returns how many succeeded; the list comes from the
     * constructor, and the params array of execute is not read.
     */
    private class DownloadImagesTask extends AsyncTask<ArrayList<String>, Integer, Integer> {
        ArrayList<String> imageNames;

        public DownloadImagesTask(ArrayList<String> imageNames) {
            this.imageNames = imageNames;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.msg_downloading));
        }

        @Override
        protected Integer doInBackground(ArrayList<String>... params) {
            boolean mode = true;
            int count = 0;
            // Without a network nothing is attempted and the count stays 0, which onPostExecute
            // reports as a download error.
            if (imageDownloader.isNetworkAvailable()) {
                // The remote folder is basePath, then the configured file-path lookup value, then
                // a slash. Each file is saved under getPhotoPath(), the same folder
                // refreshImageGallery checks.
                String serverPath = basePath + getHelper().getLookUpValue(getString(R.string.lookUpValues_smartFarmFilePath), getString(R.string.lookUpValues_s3tableName)).getValues() + "/";
                for (int i = 0; i < imageNames.size(); i++) {
                    String imageName = imageNames.get(i);
                    mode = imageDownloader.downloadFile(serverPath, imageName, getPhotoPath(), UserSurveyActivity.this);
                    if (mode) count++;
                }
            }

            return count;
        }

        @Override
        protected void onPostExecute(Integer count) {
            super.onPostExecute(count);
            if (count > 0) {
                // Size is read before refreshImageGallery clears the shared list that imageNames
                // refers to. For example, 2 of 3 succeeding gives the partial toast with 2 and 3,
                // while 3 of 3 gives the completed toast.
                int size = imageNames.size();
                closeProgress();
                if (count != size) {
                    showToast(String.format(getString(R.string.toast_downloadImageMgs), count, size));
                } else {
                    showToast(R.string.downloadCompleted);
                }
                // Rebuilds the gallery so the new files appear as thumbnails and the queue keeps
                // only the names still missing.
                refreshImageGallery();
            } else if (count == 0) {
                closeProgress();
                showToast(R.string.toast_downloadError);
            }

        }
    }

}
