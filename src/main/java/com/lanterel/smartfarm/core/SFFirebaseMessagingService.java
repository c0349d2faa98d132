/*
 * Handles incoming Firebase Cloud Messaging pushes: the JSON string under the "data" key is parsed
 * into dataPayload, then the "msgType" key chooses an AppMaintenance action. Most cases act only
 * on a flag, validity check or reassignment check taken from that payload. A refreshed
 * registration token is saved to default SharedPreferences under "FcmRegistrationToken".
 */
package com.lanterel.smartfarm.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.internal.objectmappers.ObjectMapper;
import com.lanterel.smartfarm.core.entity.models.ExtendedQuery;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

import app.messaging.FcmTokenListener;
import app.sync.SyncDeleteBuilder;
import app.util.AppMaintenance;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Listens for messages received from Google Firebase Cloud Messaging.
 */

public class SFFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Reassigned for each incoming message. If parsing throws IOException, the exception is
     * ignored and the field is set to null.
     */
    public Map<String, Object> dataPayload;

    public static final String TAG = SFFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        JsonMapper<Object> objectMapper = new ObjectMapper();

        try {
            dataPayload = objectMapper.parseMap(remoteMessage.getData().get("data"));
        } catch (IOException jcMappingException) {
            dataPayload = null;
        }

        // A missing msgType or a type not listed below does nothing.
        String msgType = remoteMessage.getData().get("msgType");
        if (msgType == null) {
            return;
        }
        switch (msgType) {
            case "DbBackup":
                // The flag is cast and unboxed straight from the map, so the payload must carry it
                // as a Boolean for this branch to proceed.
                if (dataPayload != null && (boolean) dataPayload.get("dbBackupFlag")) {
                    AppMaintenance.syncFarmerReassignments(this);
                }
                break;

            case "ForceClearData":
                if (dataPayload != null && (boolean) dataPayload.get("forceClearData")) {
                    AppMaintenance.clearAppData(this);
                }
                break;

            case "ApkUpdate":
                if (dataPayload != null && (boolean) dataPayload.get("forceApkUpdate")) {
                    AppMaintenance.redirectToStore(getApplicationContext());
                }
                break;

            case "UpdateQuery":
                // Unlike the flag cases, dataPayload is handed over without a null check, so a
                // payload that failed to parse reaches the validator as null.
                if (ExtendedQuery.isValidUpdateQuery(this, dataPayload)) {
                    AppMaintenance.sendExtendedQuery(this, dataPayload);
                }
                break;

            case "DeactivateUser":
                // Deactivation depends only on msgType; the payload is not consulted.
                AppMaintenance.deactivateUser(this);
                break;

            case "FARMER_REASSIGNED":
                if (SyncDeleteBuilder.isReassignedToThisApp(this, dataPayload)) {
                    // The unchecked cast assumes the parsed JSON array holds strings.
                    @SuppressWarnings("unchecked") List<String> farmerIds =
                            dataPayload.get("farmerIds") == null ? null :
                                    (List<String>) dataPayload.get("farmerIds");

                    if (farmerIds != null && !farmerIds.isEmpty()) {
                        // The ids are joined into one comma-separated string, e.g. ["12", "40"]
                        // becomes "12,40"; a null or empty list records nothing.
                        AppMaintenance.addReassignedFarmerIds(this, TextUtils.join(",", farmerIds));
                    }
                }
                break;

            case "General":
                // A "General" message is accepted but triggers no work.
                AppMaintenance.doNothing();
                break;
        }
    }

    @Override
    public void onNewToken(String updatedToken) {
        if (updatedToken == null || updatedToken.isEmpty()) {
            // No token given: request the instance ID again and let FcmTokenListener handle the result
            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            Task<InstanceIdResult> instanceIdTask = instanceId.getInstanceId();
            instanceIdTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new FcmTokenListener(this));
        } else {
            SharedPreferences.Editor spEditor =
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            spEditor.putString("FcmRegistrationToken", updatedToken);
            // apply() commits the edit asynchronously, so the service thread does not wait on
            // disk.
            spEditor.apply();
        }
    }
}
