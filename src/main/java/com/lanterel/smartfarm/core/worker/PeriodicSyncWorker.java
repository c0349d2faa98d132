/*
 * Runs as a WorkManager background task that starts SyncService as a foreground service, but only
 * when an application context exists and ApiClient reports an available network.
 */
package com.lanterel.smartfarm.core.worker;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.network.ApiClient;

import com.lanterel.smartfarm.core.services.SyncService;

public class PeriodicSyncWorker extends Worker {
    public PeriodicSyncWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Result doWork() {

        if(getApplicationContext() != null && new ApiClient(getApplicationContext()).isNetworkAvailable()) {
            Intent intent = new Intent(getApplicationContext(), SyncService.class);
            ContextCompat.startForegroundService(getApplicationContext(), intent);
        }

        // Success is returned even when no network was found, so WorkManager does not retry this
        // run.
        return Result.success();
    }
}
