/*
 * Adds no methods to SyncProgressListener; implementers provide the same three callbacks.
 */
package app.sync.transaction.listener;

public interface SyncProgressCallback extends SyncProgressListener {
}
