/*
 * Downloads missing images from remote storage into a local photo folder on the IntentService
 * worker thread. attachBaseContext prepares dataManager and downloader. Each intent then resets
 * cancelled, sets storageDir and basePath, and pulls issue images and crop images. It also pulls
 * file-table images for several table types whose company lookup flag equals 1. Every pull loop
 * skips files already on disk and stops once onDestroy sets cancelled. Most exceptions are caught
 * and dropped, so a failed flagged category does not block later ones, but one escaping the issue
 * or crop pulls ends the whole run.
 */
package com.lanterel.smartfarm.core.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.IssueKMDB;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.ILanguageDelegate;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.farmer.form.FormTextUtils;
import app.network.ApiClient;
import app.sync.transaction.listener.SyncProgressListener;

import java.io.File;
import java.util.List;

public class PullImagesService extends IntentService implements SyncProgressListener, ILanguageDelegate {
    public static final String TAG = PullImagesService.class.getSimpleName();
    public DatabaseHelper dataManager;
    public ApiClient downloader;
    /**
     * Built from external storage plus the photopath resource; file names are appended directly,
     * so any separator must come from that resource.
     */
    public String storageDir;
    public AppController appController;
    /**
     * Remote base prefix; each pull appends its own folder lookup value to it.
     */
    public String basePath;
    /**
     * Set by onDestroy and cleared per intent; every download loop checks it before each item and
     * returns early.
     */
    public boolean cancelled = false;

    public PullImagesService() {
        super(PullImagesService.class.getName());
    }

    /**
     * Builds the remote folder as basePath + lookup value + "/" and downloads each listed file
     * only when no local copy exists and the network is up. A missing lookup row throws inside the
     * try, so the whole list is skipped.
     */
    public final void pullFiles(List<FileMaster> fileList, int type) {
        // Any exception, from the lookup or from a download, silently ends the rest of the list.
        try {
            String LookUpValue_SMARTFARM_FILEPATH = getString(R.string.lookUpValues_smartFarmFilePath);
            String LookUpValue_s3tableName = getString(R.string.lookUpValues_s3tableName);
            LookupValues smartFarmFilePath = dataManager.findLookupValues(LookUpValue_SMARTFARM_FILEPATH, LookUpValue_s3tableName);
            String filePath = basePath + smartFarmFilePath.getValues() + "/";

            if (filePath != null && !filePath.isEmpty()) {

                File file;
                for (FileMaster fileMaster : fileList) {
                    if (cancelled)
                        return;
                    file = new File(storageDir + fileMaster.getFileName());
                    // A file already on disk is skipped, so reruns fetch only what is still
                    // missing.
                    if (!file.exists() && file.length() == 0) {
                        if (downloader.isNetworkAvailable()) {
                            downloader.downloadFile(filePath, fileMaster.getFileName(), storageDir, PullImagesService.this);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Download callbacks are ignored; the service keeps no per-file progress or error state.
     */
    @Override
    public void onProgress(float completed, float total, long id) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onComplete(String message) {

    }

    /**
     * Runs before onHandleIntent, so dataManager and downloader are ready when intents arrive.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        appController = (AppController) newBase.getApplicationContext();
        dataManager = appController.getDatabaseHelper();
        downloader = new ApiClient(newBase);

        // With a logged-in user the context is wrapped by setLanguage with their preferred
        // language, so later getString calls resolve in that language.
        super.attachBaseContext(appController.getCurrentUser() != null ? setLanguage(newBase, appController.getCurrentUser().getPreferredLanguageCode()) : newBase);
    }

    /**
     * Method to pull images of issues from server
     */
    public final void pullIssueImages(){
        LocalDataRepository dao = new LocalDataRepository(dataManager.appController);
        // Only issues whose ImagePulled flag is false are taken. This query sits outside any try,
        // so a failure reaches onHandleIntent's outer catch and ends the run.
        List<IssueKMDB> issueKMDBs = dao.findAllBy(IssueKMDB.class, "ImagePulled", false);

        String filePath = null;
        try {
            String LookUpValue_SMARTFARM_FILEPATH = getString(R.string.lookUpValues_smartFarmIssueKMDBFilePath);
            String LookUpValue_s3tableName = getString(R.string.lookUpValues_s3tableName);
            LookupValues smartFarmFilePath = dataManager.findLookupValues(LookUpValue_SMARTFARM_FILEPATH, LookUpValue_s3tableName);
            // If the lookup row is missing, getValues throws and filePath stays null, so no issue
            // image is fetched.
            filePath = basePath + smartFarmFilePath.getValues();
        } catch (Exception e) {
        }

        if (filePath != null && !filePath.isEmpty()) {
            filePath = FormTextUtils.concatTwoStrings(filePath, "/");
            File file;
            for (IssueKMDB issueKMDB : issueKMDBs) {
                if (cancelled) {
                    return;
                }
                // The per-item try lets the remaining issues proceed after one download fails.
                try {
                    file = new File(storageDir + issueKMDB.getImageName());
                    if (!file.exists() && file.length() == 0 && downloader.isNetworkAvailable()) {
                        downloader.downloadFile(filePath, issueKMDB.getImageName(), storageDir, PullImagesService.this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Setting cancelled makes any loop still running stop at its next item.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dataManager = null;
        cancelled = true;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // Cleared per intent so a flag left by an earlier onDestroy does not skip this run.
            cancelled = false;
            storageDir = Environment.getExternalStorageDirectory() + getString(R.string.photopath);
            // A missing storage row throws here, and the outer catch ends the run before any pull.
            basePath = dataManager.getS3LookupValues().getValues();

            //pulling issue images
            pullIssueImages();

            //pulling crop images
            pullCropImages();

            // Each flagged category follows the same pattern: read the company lookup flag, and
            // only the value "1" pulls that table type's files. "0" skips it, and a non-numeric
            // value such as "yes" makes Integer.valueOf throw, which the catch turns into a skip.
            CompanyLookupValues smartPullFarmerImage = null;
            try {
                smartPullFarmerImage = dataManager.findCompanyLookupValues(getString(R.string.companyLookUpValues_photo_pull_shortcode_farmer_image), getString(R.string.companyLookUpValues_photo_pull));
            } catch (Exception ex) {
            }
            try {
                if (smartPullFarmerImage != null) {
                    if (Integer.valueOf(smartPullFarmerImage.getValues()) == 1) {
                        List<FileMaster> fileList = dataManager.findFilesByTableType(getString(R.string.tabletype_farmerMaster));
                        pullFiles(fileList, 1);
                    }
                }
            } catch (Exception e) {
            }

            CompanyLookupValues smartPullCropStageImage = null;
            try {
                smartPullCropStageImage = dataManager.findCompanyLookupValues(getString(R.string.companyLookUpValues_photo_pull_shortcode_cropstage_image), getString(R.string.companyLookUpValues_photo_pull));
            } catch (Exception ex) {
            }
            try {
                if (smartPullCropStageImage != null) {
                    if (Integer.valueOf(smartPullCropStageImage.getValues()) == 1) {
                        List<FileMaster> fileList = dataManager.findFilesByTableType(getString(R.string.tabletype_elnoTorStage));
                        pullFiles(fileList, 2);
                    }
                }
            } catch (Exception e) {
            }


            CompanyLookupValues smartPullEventImage = null;
            try {
                smartPullEventImage = dataManager.findCompanyLookupValues(getString(R.string.companyLookUpValues_photo_pull_shortcode_event_image), getString(R.string.companyLookUpValues_photo_pull));
            } catch (Exception ex) {
            }
            try {
                if (smartPullEventImage != null) {
                    if (Integer.valueOf(smartPullEventImage.getValues()) == 1) {
                        List<FileMaster> fileList = dataManager.findFilesByTableType(getString(R.string.tabletype_event));
                        pullFiles(fileList, 3);
                    }
                }
            } catch (Exception e) {
            }


            CompanyLookupValues smartPullApplicationSurveyImage = null;
            try {
                smartPullApplicationSurveyImage = dataManager.findCompanyLookupValues(getString(R.string.companyLookUpValues_photo_pull_shortcode_application_survey_image), getString(R.string.companyLookUpValues_photo_pull));
            } catch (Exception ex) {
            }
            try {
                if (smartPullApplicationSurveyImage != null) {
                    if (Integer.valueOf(smartPullApplicationSurveyImage.getValues()) == 1) {
                        List<FileMaster> fileList = dataManager.findFilesByTableType(getString(R.string.tabletype_elnoTorApplicationSurvey));
                        pullFiles(fileList, 4);
                    }
                }
            } catch (Exception e) {
            }


            // Issue-mapper files reuse the farmer image flag, read again, so they are pulled
            // exactly when farmer images are.
            smartPullFarmerImage = null;
            try {
                smartPullFarmerImage = dataManager.findCompanyLookupValues(getString(R.string.companyLookUpValues_photo_pull_shortcode_farmer_image), getString(R.string.companyLookUpValues_photo_pull));
            } catch (Exception ex) {
            }
            try {

                if (smartPullFarmerImage != null) {
                    if (Integer.valueOf(smartPullFarmerImage.getValues()) == 1) {
                        List<FileMaster> fileList = dataManager.findFilesByTableType(getString(R.string.tabletype_issueMapper));
                        pullFiles(fileList, 5);
                    }
                }
            } catch (Exception e) {
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Method to pull crops images from server
     */
    public final void pullCropImages(){
        LocalDataRepository dao = new LocalDataRepository(dataManager.appController);
        // Selects active crops with a non-null CropImage, grouped by ScientificName so there is
        // one row per scientific name, ordered on CropTypeDesc. The query is not wrapped in a try,
        // so a failure ends the run via the outer catch.
        SelectQuery selectQuery = FormTextUtils.createItem(Crops.class);
        selectQuery.groups.add("ScientificName");
        selectQuery.addOrder("CropTypeDesc", true);
        QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
        try {
            queryBuilder.equalTo("Active", true);
            queryBuilder.isNotNull("CropImage");
            queryBuilder.and(queryBuilder, queryBuilder);
        } catch (IllegalAccessException ex) {
        }


        List<Crops> cropsList = dao.findAll(Crops.class, queryBuilder);

        String filePath = null;
        try {
            filePath = basePath + dataManager.findLookupValues(getString(R.string.lookUpValues_smartFarm_CropImages_FilePath), getString(R.string.lookUpValues_s3tableName)).getValues();
        } catch (Exception e) {
        }

        if (filePath != null && !filePath.isEmpty()) {
            filePath = FormTextUtils.concatTwoStrings(filePath, "/");
            File file;
            for (Crops cropsImages : cropsList) {
                if (cancelled) {
                    return;
                }
                // CropImage can hold several comma-separated names, and only the first is fetched:
                // "rice1.jpg,rice2.jpg" downloads rice1.jpg. Empty values are skipped.
                if(!cropsImages.getCropImage().isEmpty()) {
                    String[] cropImger = cropsImages.getCropImage().split(",");

                    file = new File(storageDir + cropImger[0]);
                    if (!file.exists() && file.length() == 0 && downloader.isNetworkAvailable()) {
                        downloader.downloadFile(filePath, cropImger[0], storageDir, PullImagesService.this);
                    }
                }
            }
        }

    }
}
