package app.agri.main.utils;

/**
 * Whether a database backup started from the home menu is still running. HomeActivity sets it
 * before its PushDbTask starts and clears it when the task ends, so a second tap cannot start
 * another export meanwhile.
 */
public class BackupState {
    public static boolean isRunning = false;
}
