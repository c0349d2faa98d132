package com.lanterel.smartfarm.core.services;

import android.app.IntentService;
import android.content.Intent;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.UploadFileDTO;
import com.lanterel.smartfarm.core.entity.models.FileMaster;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.database.ContentTransactionStore;
import app.network.ApiClient;
import app.util.AppUtils;

/**
 * Uploads the photos, voice notes and signatures whose FileMaster rows are not yet pushed (the
 * sync marks a row Synced when its record goes up; Pushed tells the file itself reached the
 * server), one file per transaction_fileUpload call (file type, file name), and marks each
 * uploaded row pushed. Files missing from their folder are left for a later run.
 */
public class UploadUnSyncedFilesService extends IntentService {

    public UploadUnSyncedFilesService() {
        super("UploadUnSyncedFilesService");
    }

    public UploadUnSyncedFilesService(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        ContentTransactionStore<FileMaster> store = new ContentTransactionStore<>(this);
        for (FileMaster file : (List<FileMaster>) store.findAllBy(FileMaster.class, "Pushed", Boolean.FALSE)) {
            if (upload(file)) {
                file.setPushed(true);
                store.save(file);
            }
        }
    }

    /** Sends one file; true when the server answered that it was uploaded. */
    public final boolean upload(FileMaster file) {
        ApiClient apiClient = new ApiClient(this);
        File media = file.getFileName() == null ? null : AppUtils.getMediaFile(this, file);
        if (media == null || !media.exists() || !apiClient.isNetworkAvailable()) {
            return false;
        }
        String folder = media.getParent();
        String url = String.format(getString(R.string.transaction_fileUpload), file.getFileType(), file.getFileName());
        HashMap<String, Object> result = apiClient.uploadFile(url, folder, file.getFileName());
        if (!apiClient.isSuccess(result)) {
            return false;
        }
        try {
            UploadFileDTO uploaded = LoganSquare.parse((String) apiClient.getResponse(result), UploadFileDTO.class);
            return uploaded != null && uploaded.getUploaded() != null && uploaded.getUploaded();
        } catch (Exception e) {
            return false;
        }
    }
}
