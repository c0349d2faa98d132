package app.agri.main.utils;

import android.content.Context;
import android.content.Intent;

import com.lanterel.smartfarm.core.receiver.SwitchedOnReceiver;

/**
 * Schedules the repeating background sync alarm, the same one SwitchedOnReceiver sets at boot.
 */
public class BackgroundScheduler {

    public static void schedule(Context context) {
        new SwitchedOnReceiver().onReceive(context, new Intent());
    }
}
