/*
 * Sync progress callbacks: record counts, a completion message and an error message.
 */
package app.sync.transaction.listener;

public interface SyncProgressListener {

    void onProgress(float currentRecord, float totalRecords, long rowsAffected);

    void onComplete(String message);

    void onError(String message);
}
