/*
 * Reads the sync interval from the mobile-config lookup values and, if a row exists, schedules an
 * inexact repeating wake-up alarm aimed at AlarmForSyncService, then stores isSyncAlarmSet in the
 * default shared preferences; without a row nothing is scheduled or stored.
 */
package com.lanterel.smartfarm.core.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.LookupValues;

import app.database.DatabaseHelper;

/**
 * Schedules the repeating sync alarm using the configured sync interval.
 */
public class SwitchedOnReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DatabaseHelper databaseHelper = ((AppController) context.getApplicationContext()).getDatabaseHelper();

        LookupValues lookupValues = databaseHelper.getLookupValue(context.getString(R.string.lookUpValues_longCode_syncInterval), context.getString(R.string.mobile_config));

        if (lookupValues != null) {
            // AlarmManager treats this value as milliseconds; a non-numeric value makes
            // Long.valueOf throw NumberFormatException.
            long alarm_interval = Long.valueOf(lookupValues.getValues());
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmForSyncService.class), 0);
            // RTC_WAKEUP takes a wall-clock trigger time, so alarm_interval ms after the epoch is
            // already past; the first alarm fires at once, then repeats roughly every
            // alarm_interval.
            alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, alarm_interval, alarm_interval, pendingIntent);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isSyncAlarmSet", true);
            editor.apply();
        }
    }
}
