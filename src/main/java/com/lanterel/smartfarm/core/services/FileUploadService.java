package com.lanterel.smartfarm.core.services;

/**
 * The upload SyncService starts after pushing the main database: the pending files of the main
 * database (see UploadUnSyncedFilesService).
 */
public class FileUploadService extends UploadUnSyncedFilesService {

    public FileUploadService() {
        super("FileUploadService");
    }
}
