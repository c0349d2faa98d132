/*
 * Shows one form record, loading it by referenceId and then its activity master, creator, crop
 * entry, farmer and plot, and renders its non-empty attribute readings as an HTML table in a
 * WebView. Images listed for the record are shown as thumbnails from the local photo folder; when
 * none are local but some are listed, a prompt lets the user download them in a background task,
 * after which the gallery is rebuilt. Approve or reject goes through ApprovalDialog; onAction then
 * updates and saves the record, builds a transaction, and saves a DTO in a second background task
 * that closes the screen with RESULT_OK.
 */
package com.lanterel.smartfarm.modules.approvals.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivitiesDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.core.entity.obj.ActivityAttributesObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.forms.ApprovalDialog;
import app.forms.FormActionListener;
import app.alertimage.TransactionBuilder;
import app.torrivo.AlertImageAdapter;
import alerts.ui.PhotoClickListener;
import app.repository.FarmerRepositoryImpl;
import app.network.ApiClient;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.database.ContentTransactionStore;
import app.farmer.form.FormTextUtils;
import app.sync.transaction.listener.SyncProgressListener;

import app.analytics.AnalyticsLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one filled form, a ElnoTorActivities record, with its attributes and images. The user
 * can approve or reject it unless the screen was opened from the processed list.
 */
public class CustomFormActivity extends BaseActivity implements SyncProgressListener, PhotoClickListener, View.OnClickListener, FormActionListener {

    /**
     * Id of the record to show, read from the intent extras; stays 0 when the intent has no
     * extras.
     */
    public int referenceId;
    public String formsType;
    public AdvancedTextView activityTypeView,rejectButton,approveButton,descriptionView,filledByView,filledDateView, farmerView, plotView;
    public LinearLayout downloadImageLayout;
    public AdvancedTextView imageCountView;
    public RecyclerView imageGallery;
    public WebView attributesWebView;
    /**
     * Names of listed image files not found locally; refilled by loadImageGallery and handed, as
     * the same list object, to DownloadImagesTask.
     */
    public ArrayList<String> missingImageNames=new ArrayList<>();
    public ApiClient imageDownloader;
    public ElnoTorActivities cropActivity;
    public FarmerCrops elnoTor;
    public String basePath;
    public CardView imageGalleryCard;
    /**
     * True hides the approve and reject buttons; false when the extra is absent.
     */
    public boolean calledFromProcessed;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_form);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            calledFromProcessed = extras.getBoolean("isCalledFromProcessedFragment", false);
            referenceId = extras.getInt("referenceId");
            // Passed on unchanged to the confirmation dialog; null when absent.
            formsType = extras.getString("formsType");
        }

        setToolbar(R.string.formDetails);

        activityTypeView = (AdvancedTextView) findViewById(R.id.atvActivityType);
        descriptionView = (AdvancedTextView) findViewById(R.id.atvCustomFormDescription);
        filledByView = (AdvancedTextView) findViewById(R.id.atvFilledBy);
        filledDateView = (AdvancedTextView) findViewById(R.id.atvFilledDate);
        downloadImageLayout = (LinearLayout) findViewById(R.id.cfDownloadAlertImage);
        imageCountView = (AdvancedTextView) findViewById(R.id.atvCfNumberOfImage);
        farmerView = (AdvancedTextView) findViewById(R.id.atvFarmer);
        plotView = (AdvancedTextView) findViewById(R.id.atvPlot);
        LinearLayout approveRejectLayout = (LinearLayout) findViewById(R.id.llApproveReject);
        rejectButton=(AdvancedTextView) findViewById(R.id.atvCfRejectForms);
        approveButton=(AdvancedTextView) findViewById(R.id.atvCfApproveForms);
        attributesWebView = (WebView) findViewById(R.id.wvCustomFormAttributes);
        imageGalleryCard = (CardView) findViewById(R.id.cvCfImageGallery);

        // Checks the network and fetches files for DownloadImagesTask.
        imageDownloader = new ApiClient(this);
        // Prefix of the remote download path; DownloadImagesTask appends a looked-up folder and a
        // slash to it.
        basePath = getHelper().getBasePathLookUp().getValues();

        imageGallery = (RecyclerView) findViewById(R.id.rvCfImageGallery);
        FormTextUtils.setLinearLayout(0, false, imageGallery);
        FormTextUtils.setDefaultItemAnimator(imageGallery);
        if(calledFromProcessed)
        {
            approveRejectLayout.setVisibility(View.GONE);
        }
        else
        {
            approveRejectLayout.setVisibility(View.VISIBLE);
        }
        approveButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        downloadImageLayout.setOnClickListener(this);

        // The chain below loads the record, then its crop entry, then that entry's farmer and
        // plot, each by an id held in the one before.
        cropActivity = getHelper().getElnoTorActivity(referenceId);
        ActivityMaster activityMaster = getHelper().getActivityMaster(cropActivity.getActivityId(), ActionCodes.CODE_ALT_ONE.intValue());
        // When no activity master is found, the type and description views keep whatever the
        // layout gives them.
        if (activityMaster != null) {
            if (!activityMaster.isCustomForm()) {
                activityTypeView.setText(getString(R.string.forms_scheduledActivity));
            } else
                activityTypeView.setText(getString(R.string.custom_form));
            descriptionView.setText(activityMaster.getActivityNameTrn());
        }
        // Filled-by is set only when the record has a creator id and that user is found.
        Users user = null;
        if (cropActivity.getCreatedBy() != null)
            user = getHelper().getUser(cropActivity.getCreatedBy());
        if (user != null)
            filledByView.setText(user.getFirstName());
        filledDateView.setText(DateUtils.formatDateTimeForDisplay(this, cropActivity.getLastModifiedDate()));
        elnoTor = getHelper().getElnoTor(cropActivity.getElnoTor_id());
        Farmers farmer = getHelper().getFarmer(elnoTor.getFarmer_id());
        farmerView.setText(farmer.getFirstName());
        Lands land = getHelper().getLand(elnoTor.getLand_id());
        plotView.setText(land.getLandName());


        try {
            String table = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head><body><b></b><div style=\"height:0px;\" > </div><table id='summary'><thead><tr><th>"
                    + getString(R.string.attribute_label) + "</th><th>" + getString(R.string.value) + "</th></tr></thead><tbody>";

            List<ActivityAttributesObj> elnoTorActivityAttributes = getHelper()
                    .getActivityAttributes(cropActivity.get_id());
            // Counter for row striping: starting at 2, the first shown row is plain, the second
            // gets class 'alt', and so on; it counts only attributes that have a reading.
            int i = 2;
            for (ActivityAttributesObj farmerAttributesObj : elnoTorActivityAttributes) {
                if (farmerAttributesObj.getReading() != null && !farmerAttributesObj.getReading().isEmpty()) {

                    // alternate row styling
                    if (i % 2 == 0)
                        table = table + "<tr>";
                    else
                        table = table + "<tr class='alt'>";
                    i++;


                    // Cells are written only when the attribute has both a name and a data type;
                    // the label cell shows the translated name.
                    if (farmerAttributesObj.getAttributeName() != null
                            && !farmerAttributesObj.getAttributeName().isEmpty()
                            && farmerAttributesObj.getDataTypeName() != null
                            && !farmerAttributesObj.getDataTypeName().isEmpty()) {
                        table = table + "<td>" + farmerAttributesObj.getAttributeNameTrn()
                                + "</td>";
                        // Number and calculator readings go through Double.valueOf. A
                        // non-numeric reading is shown as its encoded raw text instead.
                        if (farmerAttributesObj.getDataTypeName().equalsIgnoreCase("number") || farmerAttributesObj.getDataTypeName().equalsIgnoreCase("calculator")) {
                            // Example: reading "12.5" parses to 12.5 and is formatted for the
                            // current locale; reading "abc" throws and goes to the catch below.
                            try {
                                table = table
                                        + "<td>"
                                        + NumberFormatUtils.formatDouble(Double.valueOf(farmerAttributesObj.getReading()), getLocale())
                                        + "</td>";
                            } catch (NumberFormatException e) {
                                table = table + "<td>" + TextUtils.htmlEncode(farmerAttributesObj.getReading()) + "</td>";
                            }
                        }
                        else if (farmerAttributesObj.getDataTypeName().equalsIgnoreCase("datetime"))
                            table = table
                                    + "<td>"
                                    + DateUtils.toDisplayDateString(this, farmerAttributesObj.getReading())
                                    + "</td>";
                        else
                            table = table + "<td>" + TextUtils.htmlEncode(farmerAttributesObj.getReading()) + "</td>";
                    }

                }

            }
            // An attribute list with no readings still yields a table holding only its header row.
            table = table + "</tbody></table></body></html>";
            // The asset base URL lets the relative stylesheet link 'www/css/summary_style.css'
            // load from the app's assets.
            attributesWebView.loadDataWithBaseURL("file:///android_asset/", table,
                    "text/html", "UTF-8", "");

        } catch (Exception e) {
        }
        // Runs outside the try above, so the gallery loads even when building the table threw.
        loadImageGallery();

    }




    /**
     * The id is a string resource that picks the message, reject text for forms_lbl_Reject and
     * approval text for anything else, and is passed as the positive button; onAction compares the
     * id it receives against the same two resources. Setting listener routes the dialog's
     * callbacks to this activity.
     */
    @SuppressLint("StringFormatMatches")
    public final void showConfirmDialog(int id) {
        ApprovalDialog alertDialog = new ApprovalDialog();
        Bundle args = new Bundle();
        args.putString("formsType", formsType);
        if (id == R.string.forms_lbl_Reject) {
            args.putString("dialogMessage", getString(R.string.forms_alertReject));
        } else args.putString("dialogMessage", getString(R.string.forms_alertApproval));
        args.putInt("buttonPositive", id);
        alertDialog.setArguments(args);
        alertDialog.listener = CustomFormActivity.this;
        alertDialog.show(getSupportFragmentManager(), "alert dialog");
    }

    /**
     * Downloads the given file names into the photo folder off the main thread and reports how
     * many succeeded; the list it holds is the activity's missingImageNames itself.
     */
    public class DownloadImagesTask extends AsyncTask<ArrayList, Object, Object> {
        public ArrayList<String> fileNamesArray;

        public DownloadImagesTask(ArrayList<String> fileNamesArray) {
            this.fileNamesArray = fileNamesArray;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.msg_downloading));

        }

        @Override
        public Object doInBackground(ArrayList... lists) {

            int returnValue = 0;
            // Without a network connection nothing is tried and the result is 0, which ends in the
            // error toast.
            if (Boolean.TRUE && imageDownloader.isNetworkAvailable()) {

                // Remote folder is basePath plus a looked-up path value and a slash; each file is
                // saved under getPhotoPath(), the same folder loadImageGallery reads.
                String filePath = basePath + getHelper().getLookUpValue(getString(R.string.lookUpValues_smartFarmFilePath), getString(R.string.lookUpValues_s3tableName)).getValues() + "/";
                for (int i = 0; i < fileNamesArray.size(); i++) {
                    // Counts only successful downloads, so the result ranges from 0 to the list
                    // size.
                    if (imageDownloader.downloadFile(filePath, fileNamesArray.get(i), getPhotoPath(), CustomFormActivity.this)) {
                        returnValue++;
                    }
                }

            }

            return returnValue;
        }

        @Override
        public void onPostExecute(Object o) {
            // doInBackground always returns an int, so the cast holds; the count is never
            // negative, so the two branches cover every outcome and both close the progress.
            int count = (int) o;
            super.onPostExecute(count);
            if (count > 0) {
                // Total is read before loadImageGallery clears and refills the same list. Example:
                // 3 missing and 2 downloaded give the partial toast with 2 and 3; 3 of 3 give the
                // completed toast.
                int total = fileNamesArray.size();
                closeProgress();
                if (count != total)
                    showToast(String.format(getString(R.string.toast_downloadImageMgs), count, total));
                else
                    showToast(R.string.downloadCompleted);

                loadImageGallery();
            } else if (count == 0) {
                closeProgress();
                showToast(R.string.toast_downloadError);
            }


        }
    }

    /**
     * Splits the record's listed files into local thumbnails and missing names. Example: 2 files
     * present and 1 absent give a gallery of 2 with the download prompt hidden; 0 present and 3
     * absent show the prompt with a count of 3 and no gallery.
     */
    public final void loadImageGallery() {
        HashMap<FileMaster, Bitmap> imageHashMap;
        // With no record, or an id of 0 or less, all gallery views are left as they are.
        if (cropActivity != null && cropActivity.get_id() > 0) {

            List<FileMaster> fileMasters = getHelper().getFileMasters(cropActivity.get_id(), getString(R.string.tabletype_elnoTorActivity));

            imageHashMap = new HashMap<>();
            // Cleared so that repeated calls, such as the one after a download, keep no stale
            // names.
            missingImageNames.clear();
            for (FileMaster fileMaster : fileMasters) {
                File file = new File(getPhotoPath() + fileMaster.getFileName());

                // A zero-byte file counts as missing, so it is offered for download again.
                if (file.exists() && file.length() > 0) {
                    Bitmap bitmap = createThumbnail(getResources(), file);
                    imageHashMap.put(fileMaster, bitmap);
                } else {
                    missingImageNames.add(fileMaster.getFileName());
                }
            }

            // The prompt appears only when no image is local; if even one is local, the missing
            // ones get no prompt.
            if (imageHashMap.isEmpty() && !missingImageNames.isEmpty()) {
                downloadImageLayout.setVisibility(View.VISIBLE);
                imageCountView.setText(String.format(getString(R.string.lbl_imageToDownload), missingImageNames.size()));
            } else {
                downloadImageLayout.setVisibility(View.GONE);
                imageGalleryCard.setVisibility(View.GONE);
            }
            // Any local image shows the gallery and makes its card visible again after the branch
            // above hid it.
            if (imageHashMap.size() > 0) {
                AlertImageAdapter adapter = new AlertImageAdapter(this, imageHashMap);
                imageGallery.setAdapter(adapter);
                imageGallery.setVisibility(View.VISIBLE);
                imageGalleryCard.setVisibility(View.VISIBLE);

            } else {
                imageGallery.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the full-screen viewer at the tapped position with the whole file list.
     */
    @Override
    public void onImageClick(int position, ArrayList<FileMaster> fileList) {
        Intent intent = new Intent(this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", fileList);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The sync progress callbacks take no action on this screen.
     */
    @Override
    public void onProgress(float currentPage, float totalPages, long docSize) {

    }

    @Override
    public void onError(String code) {

    }

    @Override
    public void onComplete(String msg) {

    }

    /**
     * Approve and reject only log an event and open the confirmation dialog; the record changes
     * later in onAction. Download starts a task on the current missing names.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.atvCfApproveForms:
                AppUtils.trackEvent(this,getString(R.string.module_approvalsForms),getString(R.string.feature_customFormButtonApprove));
                showConfirmDialog(R.string.forms_lbl_approve);
                break;
            case R.id.atvCfRejectForms:
                AppUtils.trackEvent(this,getString(R.string.module_approvalsForms),getString(R.string.feature_customFormButtonReject));
                showConfirmDialog(R.string.forms_lbl_Reject);
                break;
            case R.id.cfDownloadAlertImage:
                AppUtils.trackEvent(this,getString(R.string.module_approvalsForms),getString(R.string.feature_customFormButtonDownloadImage));
                new DownloadImagesTask(missingImageNames).execute();
                break;
        }
    }

    /**
     * Saves the mapped DTO through the repository off the main thread, then closes the screen with
     * RESULT_OK.
     */
    public class SaveFarmerActivitiesTask extends AsyncTask<Void, Void, Void> {
        public ElnoTorActivitiesDTO dto;
        public int activityId;
        public String transactionName;

        public SaveFarmerActivitiesTask(ElnoTorActivitiesDTO dto, int activityId) {
            this.dto = dto;
            this.activityId = activityId;
            // The transaction name is read when the task is built, not in the background step.
            this.transactionName = getString(R.string.transaction_saveElnoTorActivities);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public Void doInBackground(Void... params) {
            new FarmerRepositoryImpl(CustomFormActivity.this).saveElnoTorActivity(dto, activityId, transactionName);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            closeProgress();
            showToast(getString(R.string.savemessage));
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void onNegativeClick(int id) {

    }

    /**
     * Approve sets status 1; reject sets status 2 and marks the record not closed; any other id
     * keeps the status but still stores the comment and saves. The record is flagged unsynced and
     * modified with a fresh timestamp before it is saved, then a transaction is built from it, its
     * crop entry, its farmer and the current location.
     */
    @Override
    public void onAction(int id, String comment) {
        if (id == R.string.forms_lbl_approve) {
            cropActivity.setApprovalStatusId(1);
        } else if (id == R.string.forms_lbl_Reject) {
            cropActivity.setApprovalStatusId(2);
            cropActivity.setClosed(false);
        }
        cropActivity.setComment(comment);
        ContentTransactionStore<ElnoTorActivities> transactionStore = new ContentTransactionStore<>(this);
        cropActivity.setSynced(false);
        cropActivity.setModified(true);
        cropActivity.setLastModifiedDate(DateUtils.formatCurrentDate(this));
        transactionStore.save(cropActivity);
        Farmers farmer = getHelper().getFarmer(elnoTor.getFarmer_id());
        TransactionBuilder builder = new TransactionBuilder(this);
        builder.elnoTor = elnoTor;
        builder.farmer = farmer;
        builder.transactionName = getString(R.string.custom_form_tran);
        builder.entityType = "ElnoTorActivities";
        builder.referenceId = cropActivity.get_id();
        builder.location = getCurrentLocation();
        builder.buildTransaction();
        // Mapped after every change above, so the DTO carries the new status and comment; the task
        // that saves it also finishes the activity.
        ElnoTorActivitiesDTO dto=AnalyticsLogger.elnoTorActivitiesMapper(getHelper()).mapToDTO(cropActivity);
        new SaveFarmerActivitiesTask(dto, cropActivity.get_id()).execute();
    }
}
