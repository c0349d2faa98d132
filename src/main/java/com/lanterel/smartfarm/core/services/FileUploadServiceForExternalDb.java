package com.lanterel.smartfarm.core.services;

import android.content.Intent;

import com.lanterel.smartfarm.core.entity.models.FileMaster;

import app.database.ExternalDataRepository;

/**
 * The upload SyncService starts after pushing the external database: the same upload as
 * UploadUnSyncedFilesService, over the FileMaster rows of the external database.
 */
public class FileUploadServiceForExternalDb extends UploadUnSyncedFilesService {

    public FileUploadServiceForExternalDb() {
        super("FileUploadServiceForExternalDb");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        ExternalDataRepository<FileMaster> store = new ExternalDataRepository<>(this);
        for (FileMaster file : store.findAllBy(FileMaster.class, "Pushed", Boolean.FALSE)) {
            if (upload(file)) {
                file.setPushed(true);
                store.update3(file, "_id = ?", new String[]{String.valueOf(file.get_id())});
            }
        }
    }
}
