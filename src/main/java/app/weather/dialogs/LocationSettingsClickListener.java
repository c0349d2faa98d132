package app.weather.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.lanterel.smartfarm.modules.weather.Weather_Activity;

/**
 * Navigates to the device's location settings screen, cancels the
 * triggering dialog, and finishes the host activity.
 */
public class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final Weather_Activity activity;

    public LocationSettingsClickListener(Weather_Activity activity) {
        this.activity = activity;
    }

    /**
     * Finishing the host after starting settings means the weather screen is not on the back stack
     * when the user returns from settings.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
        dialog.cancel();
        activity.finish();
    }
}
