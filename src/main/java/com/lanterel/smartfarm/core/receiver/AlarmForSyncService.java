/*
 * Receives the repeating sync alarm and starts SyncService as a foreground service when a context
 * is given and ApiClient reports a network; with no network this tick is dropped until the next
 * alarm fires.
 */
package com.lanterel.smartfarm.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.lanterel.smartfarm.core.services.SyncService;

import app.network.ApiClient;

public class AlarmForSyncService extends BroadcastReceiver {
    public final String className = AlarmForSyncService.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null) {
            ApiClient apiClient = new ApiClient(context);
            if (apiClient.isNetworkAvailable())
                ContextCompat.startForegroundService(context, new Intent(context, SyncService.class));
        }
    }
}
