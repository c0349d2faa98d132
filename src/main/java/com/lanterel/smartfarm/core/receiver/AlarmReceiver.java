package com.lanterel.smartfarm.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.repository.BackupTask;

/**
 * Receives the alarm broadcast and runs the {@link BackupTask} task.
 */

public class AlarmReceiver extends BroadcastReceiver {
    public static String className = AlarmReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each alarm broadcast creates and runs a new BackupTask. Nothing is kept between
        // broadcasts.
        BackupTask task = new BackupTask(context);
        task.execute();
    }
}
