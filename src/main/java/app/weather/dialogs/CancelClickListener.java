/*
 * Dialog button handler that cancels the dialog and then finishes the Weather_Activity given at
 * construction, closing that screen whichever button triggered it.
 */
package app.weather.dialogs;

import android.content.DialogInterface;

import com.lanterel.smartfarm.modules.weather.Weather_Activity;

/**
 * Cancels the triggering dialog and finishes the host activity.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {

    public final Weather_Activity activity;

    public CancelClickListener(Weather_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
