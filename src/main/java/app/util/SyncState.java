package app.util;

/**
 * Whether the farmer reassignment sync of AppMaintenance is running.
 */
public final class SyncState {
    public static boolean syncInProgress;

    private SyncState() {
    }
}
