/*
 * Single-method callback; ApkUpdater needs one set before a critical download.
 */
package app.repository;

public interface UpdateStateListener
{
    void processUpdatedFinish();
}
