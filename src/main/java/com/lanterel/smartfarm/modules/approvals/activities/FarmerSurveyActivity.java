/*
 * Shows one stored farmer survey for review and lets the user approve or reject it. onCreate loads
 * the survey by the referenceId extra, fills the header texts, renders its attribute values as an
 * HTML table in a WebView, and calls loadGallery, which builds thumbnails from local photo files
 * and collects missing file names. Approve or reject opens an ApprovalDialog whose onAction
 * callback updates the survey, saves it locally, builds a transaction and runs SaveSurveyTask,
 * which closes the screen with RESULT_OK. The download alert starts DownloadImagesTask, which
 * fetches the missing files and calls loadGallery again. Every one of these paths reads the survey
 * field that onCreate loads first.
 */
package com.lanterel.smartfarm.modules.approvals.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.core.entity.obj.SurveyDataObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.forms.ApprovalDialog;
import app.forms.FormActionListener;
import app.alertimage.TransactionBuilder;
import alerts.ui.PhotoClickListener;
import app.repository.FarmerRepositoryImpl;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.database.ContentTransactionStore;
import app.network.ApiClient;
import app.sync.transaction.listener.SyncProgressListener;
import app.farmer.form.FormTextUtils;
import app.torrivo.AlertImageAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.analytics.AnalyticsLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FarmerSurveyActivity extends BaseActivity implements SyncProgressListener, PhotoClickListener, View.OnClickListener, FormActionListener {

    public AdvancedTextView descriptionText, filledByText, filledDateText, farmerText;
    public WebView formWebView;
    public RecyclerView imageGallery;
    public CardView imageGalleryCard;
    /**
     * Id of the survey to show, read from the intent extras; it stays 0 when no extras are passed.
     */
    public int referenceId;
    public String formsType;
    public FarmerSurvey survey;
    /**
     * File names of survey images with no non-empty local file. Each loadGallery call refills it,
     * and the same list object is handed to DownloadImagesTask.
     */
    public ArrayList<String> missingImages = new ArrayList<>();
    public LinearLayout downloadAlertLayout;
    public ApiClient imageDownloader;
    /**
     * Server base URL from the base URL lookup; DownloadImagesTask appends the file-path lookup
     * value to it.
     */
    public String downloadBasePath;
    /**
     * True when opened from the processed list; the approve and reject buttons are then hidden.
     */
    public boolean calledFromProcessed;
    public AdvancedTextView imageCountText, rejectButton, approveButton;

    /**
     * DownloadImagesTask calls this after downloading so the new local files show up as
     * thumbnails.
     */
    public static void refreshGallery(FarmerSurveyActivity instance) {
        instance.loadGallery();
    }

    @Override
    public void onAction(int action, String remarks) {
        // The action is the string resource id passed to the dialog as its positive button. Reject
        // sets status 2 and approve sets status 1; any other id leaves the status as it was, but
        // the remark, sync flag and date are still saved.
        switch(action) {
            case R.string.forms_lbl_Reject:
                survey.setApprovalStatusId(2);
                break;

            case R.string.forms_lbl_approve:
                survey.setApprovalStatusId(1);
                break;
        }
        survey.setComment(remarks);
        // Marks the record as not yet synced and stamps the current date as its last change.
        survey.setSynced(false);
        survey.setLastModifiedDate(DateUtils.formatCurrentDate(this));
        ContentTransactionStore<FarmerSurvey> store = new ContentTransactionStore<>(this);
        store.save(survey);

        Farmers
                farmer = getHelper().getFarmer(survey.getFarmers_id());
        // Records a transaction tied to the survey's farmer, the survey id and the current
        // location.
        TransactionBuilder transactionBuilder = new TransactionBuilder(this);
        transactionBuilder.farmer = farmer;
        transactionBuilder.transactionName = getString(R.string.farmer_survey_tran);
        transactionBuilder.entityType = "FarmerSurvey";
        transactionBuilder.referenceId = survey.get_id();
        transactionBuilder.location = getCurrentLocation();
        transactionBuilder.buildTransaction();

        FarmerSurveyDTO farmerSurveyDTO = AnalyticsLogger.farmerSurveyMapper(getHelper()).mapToDTO(survey);
        // The save runs in the background; its onPostExecute finishes this activity.
        new SaveSurveyTask(farmerSurveyDTO, survey.get_id()).execute();
    }

    @SuppressLint("StringFormatMatches")
    public final void showApprovalDialog(int action) {
        ApprovalDialog dialog = new ApprovalDialog();
        Bundle args = new Bundle();
        args.putString("formsType", formsType);
        // The same resource id picks the message and becomes buttonPositive, so onAction later
        // switches on exactly these two ids.
        if (action == R.string.forms_lbl_Reject) {
            args.putString("dialogMessage", getString(R.string.forms_alertReject));
        } else {
            args.putString("dialogMessage", getString(R.string.forms_alertApproval));
        }
        args.putInt("buttonPositive", action);
        dialog.setArguments(args);
        dialog.listener = this;
        dialog.show(getSupportFragmentManager(), "alert dialog");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.atvFsApproveForms:
                AppUtils.trackEvent(this, getString(R.string.module_approvalsForms), getString(R.string.feature_farmerSurveyButtonApprove));
                showApprovalDialog(R.string.forms_lbl_approve);
                break;
            case R.id.atvFsRejectForms:
                AppUtils.trackEvent(this, getString(R.string.module_approvalsForms), getString(R.string.feature_farmerSurveyButtonReject));
                showApprovalDialog(R.string.forms_lbl_Reject);
                break;
            case R.id.fsDownloadAlertImage:
                AppUtils.trackEvent(this, getString(R.string.module_approvalsForms), getString(R.string.feature_farmerSurveyButtonDownloadImage));
                // Downloads the names gathered by the most recent loadGallery call.
                new DownloadImagesTask(missingImages).execute();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_survey_form);
        Bundle extras = getIntent().getExtras();
        // Without extras, referenceId stays 0 and formsType stays null.
        if (extras != null) {
            calledFromProcessed = extras.getBoolean("isCalledFromProcessedFragment", false);
            referenceId = extras.getInt("referenceId");
            formsType = extras.getString("formsType");
        }
        setToolbar(R.string.formDetails);

        descriptionText = findViewById(R.id.atvFarmerSurveyDescription);
        filledByText = findViewById(R.id.atvFsFilledBy);
        filledDateText = findViewById(R.id.atvFsFilledDate);
        farmerText = findViewById(R.id.atvFsFarmer);
        formWebView = findViewById(R.id.wvFarmerSurveyFormAttributes);
        imageGallery = findViewById(R.id.rvFsImageGallery);
        imageGalleryCard = findViewById(R.id.cvFsImageGallery);
        FormTextUtils.setLinearLayout(0, false, imageGallery);
        imageGallery.setItemAnimator(new DefaultItemAnimator());
        downloadAlertLayout = findViewById(R.id.fsDownloadAlertImage);
        imageCountText = findViewById(R.id.atvFsNumberOfImage);
        imageDownloader = new ApiClient(this);
        downloadBasePath = getHelper().getBaseUrlLookup().getValues();
        rejectButton = findViewById(R.id.atvFsRejectForms);
        approveButton = findViewById(R.id.atvFsApproveForms);

        LinearLayout rejectOrApproveLayout = findViewById(R.id.llRejectOrApprove);
        // A survey that has already been processed is only viewed, so its decision buttons are
        // removed.
        if (calledFromProcessed) {
            rejectOrApproveLayout.setVisibility(View.GONE);
        } else if (rejectOrApproveLayout != null) {
            rejectOrApproveLayout.setVisibility(View.VISIBLE);
        }
        approveButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        downloadAlertLayout.setOnClickListener(this);

        // The survey, its form master and its farmer are used below without null checks, so
        // referenceId must match a stored survey.
        survey = getHelper().getFarmerSurvey(referenceId);
        SurveyFormMaster surveyFormMaster = getHelper().getSurveyFormMaster(survey.getSurveyFormId());
        // Title fallback order: translated display name, then translated form name, then "-".
        if (surveyFormMaster.getFormDisplayNameTrn() != null && !surveyFormMaster.getFormDisplayNameTrn().isEmpty()) {
            descriptionText.setText(surveyFormMaster.getFormDisplayNameTrn());
        } else if (surveyFormMaster.getFormNameTrn() != null && !surveyFormMaster.getFormNameTrn().isEmpty()) {
            descriptionText.setText(surveyFormMaster.getFormNameTrn());
        } else {
            descriptionText.setText("-");
        }
        // The filled-by text keeps its layout value when the survey has no creator or no matching
        // user.
        Users usr = null;
        if (survey.getCreatedBy() != null) {
            usr = getHelper().getUser(survey.getCreatedBy());
        }
        if (usr != null) {
            filledByText.setText(usr.getFirstName());
        }
        String dispDate = DateUtils.formatDateTimeForDisplay(this, survey.getLastModifiedDate());
        filledDateText.setText(dispDate);
        Farmers farmer = getHelper().getFarmer(survey.getFarmers_id());
        farmerText.setText(farmer.getFirstName());
        try {
            if (survey != null) {
                // The stylesheet link is relative and resolves against the asset base URL given to
                // loadDataWithBaseURL.
                String html = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head><body><b></b>" +
                        "<div style=\"height:5px;\" > </div>" +
                        "<table id='summary'><thead><tr><th>" + getString(R.string.attribute_label) + "</th><th>" + getString(R.string.value) + "</th></tr></thead>" +
                        "<tbody>";
                // The counter starts at 2, so the first shown row gets a plain row tag, the second
                // gets class 'alt', and so on. Skipped rows do not advance it, so the stripes
                // alternate over visible rows only.
                int i = 2;
                List<SurveyDataObj> dataList = getHelper().getSurveyData(survey.get_id());
                if (dataList != null && !dataList.isEmpty()){
                    for (SurveyDataObj row : dataList) {
                        String value = row.getAttributeValue();
                        // Attributes with no value get no row at all.
                        if (value == null || value.isEmpty()) {
                            continue;
                        }
                        // Alternate row styling
                        if (i % 2 == 0) {
                            html += "<tr>";
                        } else {
                            html += "<tr class='alt'>";
                        }
                        // Cell formatting is chosen by the data type name, compared without regard
                        // to case.
                        if (row.getAttributeDisplayName() != null && !row.getAttributeDisplayName().isEmpty()) {
                            html = html + "<td>" + htmlText(row.getAttributeDisplayNameTrn()) + "</td>";
                            if (row.getDataTypeName() != null && !row.getDataTypeName().isEmpty()) {
                                if (row.getDataTypeName().equalsIgnoreCase("number")) {
                                    // A value that does not parse as a number is shown as the
                                    // stored text, so the rest of the table still loads.
                                    String shown;
                                    try {
                                        // For example, "12.5" is parsed to a double and formatted
                                        // for the activity's locale.
                                        shown = NumberFormatUtils.formatDouble(Double.valueOf(value), this.getLocale());
                                    } catch (NumberFormatException nfe) {
                                        shown = value;
                                    }
                                    html = html + "<td>" + htmlText(shown) + "</td>";
                                } else if (row.getDataTypeName().equalsIgnoreCase("datetime")) {
                                    // Datetime values are stored as text and converted to the
                                    // display format by DateUtils.
                                    html = html + "<td>" + htmlText(DateUtils.toDisplayDateString(this, value)) + "</td>";
                                } else {
                                    html = html + "<td>" + htmlText(value) + "</td>";
                                }
                            } else {
                                html = html + "<td>" + htmlText(value) + "</td>";
                            }
                        }
                        i++;
                    }
                }
                html += "</tbody></table></body></html>";
                // The asset base URL makes 'www/css/summary_style.css' load from the app's assets
                // folder.
                formWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
            }
        } catch (Exception e) {
            // A failure while building the table is only printed, so the gallery below still
            // loads.
            e.printStackTrace();
        }
        loadGallery();
    }

    /**
     * Escapes HTML special characters, so a value such as "a<b" shows as text rather than markup.
     * A null argument becomes the literal text "null".
     */
    private static String htmlText(Object text) {
        return text == null ? "null" : TextUtils.htmlEncode(String.valueOf(text));
    }

    public final void loadGallery() {
        if (survey != null) {
            // Only a survey with a positive id is looked up for attached files.
            if (survey.get_id() > 0) {
                List<FileMaster> files = getHelper().getFiles(survey.get_id(), getString(R.string.tabletype_farmerSurvey));
                HashMap<FileMaster, Bitmap> map = new HashMap<>();
                // Cleared first so that calling this again after a download does not repeat names.
                missingImages.clear();
                // Thumbnails for local images; remember the missing ones for download
                for (FileMaster file : files) {
                    File imageFile = new File(getPhotoPath() + file.getFileName());
                    // A zero-length file counts as missing, so a file left empty by a failed
                    // download is offered again.
                    if (imageFile.exists() && imageFile.length() > 0) {
                        Bitmap bmp = createThumbnail(getResources(), imageFile);
                        map.put(file, bmp);
                    } else {
                        missingImages.add(file.getFileName());
                    }
                }

                // The download alert shows only when no thumbnail could be built and at least one
                // file is missing. Example: with 3 files, 1 local and 2 missing, the map has 1
                // entry, so the alert is hidden and the gallery shows that one thumbnail.
                if (map.isEmpty() && !missingImages.isEmpty()) {
                    downloadAlertLayout.setVisibility(View.VISIBLE);
                    imageCountText.setText(String.format(getString(R.string.lbl_imageToDownload), missingImages.size()));
                } else {
                    downloadAlertLayout.setVisibility(View.GONE);
                    // The card is hidden here and shown again below whenever thumbnails exist.
                    imageGalleryCard.setVisibility(View.GONE);
                }
                if (map.size() > 0) {
                    AlertImageAdapter imageAlertAdapter = new AlertImageAdapter(this, map);
                    imageGallery.setAdapter(imageAlertAdapter);
                    imageGallery.setVisibility(View.VISIBLE);
                    imageGalleryCard.setVisibility(View.VISIBLE);
                } else {
                    imageGallery.setVisibility(View.GONE);
                }
            }
        } else {
            Toast.makeText(this, this.getText(R.string.msg_farmerSurveyDetailsNotAvailable), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onImageClick(int position, ArrayList<FileMaster> files) {
        Intent intent = new Intent(this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", files);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The sync progress callbacks and onNegativeClick have no effect on this screen.
     */
    @Override
    public void onProgress(float progress, float size, long total) {

    }

    @Override
    public void onComplete(String success) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onNegativeClick(int status) {

    }

    /**
     * Inner class, so it uses this activity's progress dialog, result and finish.
     */
    public class SaveSurveyTask extends AsyncTask<Void, Void, Void> {
        public FarmerSurveyDTO dto;
        public int surveyId;

        public SaveSurveyTask(FarmerSurveyDTO dto, int surveyId) {
            this.dto = dto;
            this.surveyId = surveyId;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The repository save runs off the main thread; the progress dialog stays up until it
            // returns.
            FarmerRepositoryImpl repository = new FarmerRepositoryImpl(FarmerSurveyActivity.this);
            repository.saveFarmerSurvey(dto, surveyId);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            closeProgress();
            showToast(getString(R.string.savemessage));
            // Tells the calling screen that a decision was saved, then closes this one.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Reads its names from the constructor list; any arguments passed to execute are not used.
     */
    public class DownloadImagesTask extends AsyncTask<ArrayList<String>, Void, Integer> {

        public ArrayList<String> imagePaths;

        public DownloadImagesTask(ArrayList<String> paths) {
            this.imagePaths = paths;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.msg_downloading));
        }

        @Override
        public Integer doInBackground(ArrayList<String>... params) {
            int successCount = 0;
            // The flag starts as TRUE, so the network check always runs and its result alone
            // decides whether downloading happens.
            Boolean isNetAvailable = Boolean.TRUE;
            if (isNetAvailable) {
                isNetAvailable = imageDownloader.isNetworkAvailable();
            }
            if (isNetAvailable) {
                // Remote folder = base URL + file-path lookup value + "/". Each file name is
                // fetched from that folder into the local photo path.
                String basePath = downloadBasePath + getHelper().getLookupValue(getString(R.string.lookUpValues_smartFarmFilePath), getString(R.string.lookUpValues_s3tableName)).getValues() + "/";
                for (int i = 0; i < imagePaths.size(); i++) {
                    boolean status = imageDownloader.downloadImage(basePath, imagePaths.get(i), getPhotoPath(), FarmerSurveyActivity.this);
                    // Counts only downloads that report success.
                    if (status)
                        successCount++;
                }
            }
            // Returns 0 when offline or when every download failed.
            return successCount;
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // For a partial result such as 2 of 3, the toast is formatted with 2 and 3. When all
            // files arrive, the completed message is shown. Either way the gallery is rebuilt.
            if (integer > 0) {
                final int totalDownold = imagePaths.size();
                closeProgress();
                if (integer != totalDownold) {
                    showToast(String.format(getString(R.string.toast_downloadImageMgs), integer, totalDownold));
                } else {
                    showToast(R.string.downloadCompleted);
                }
                refreshGallery(FarmerSurveyActivity.this);
            } else if (integer == 0) {
                closeProgress();
                showToast(R.string.toast_downloadError);
            }
        }
    }
}
