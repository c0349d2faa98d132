/*
 * Sync lifecycle callbacks: start, progress messages, normal stop and failure, where stop and
 * failure each carry a message.
 */
package com.lanterel.smartfarm.modules.base;

public interface ISyncListener {
    void onSyncStarted();

    void updateSyncStatus(String message);

    void onSyncStopped(String message);

    void onSyncFailed(String message);
}
