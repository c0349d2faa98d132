/*
 * Handles a failed location settings check for a LocationFetcher. It logs and shows a toast chosen
 * by the status code, then clears the fetcher's awaitingSettings flag. Unlike the inline handler
 * in LocationFetcher, it does not start a resolution dialog for status 6.
 */
package app.util;

import android.util.Log;
import android.widget.Toast;

import com.lanterel.smartfarm.R;

import com.google.android.gms.common.api.ApiException;

public class SettingsFailureListener implements com.google.android.gms.tasks.OnFailureListener {

    public final LocationFetcher fetcher;

    public SettingsFailureListener(final LocationFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onFailure(Exception e) {
        // The exception must be of type ApiException; any other type throws ClassCastException here.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case 6: // resolution required
                Log.i(LocationFetcher.TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");
                // The toast needs fetcher.activity, so a fetcher without an activity throws here.
                Toast.makeText(fetcher.activity, fetcher.activity.getString(R.string.farmerfilter_toast_locationnotfound), Toast.LENGTH_LONG).show();
                break;
            case 8502: // settings change unavailable
                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                Log.e(LocationFetcher.TAG, errorMessage);
                Toast.makeText(fetcher.activity, errorMessage, Toast.LENGTH_LONG).show();
        }
        // Reached for every status code, including codes that match no case.
        fetcher.awaitingSettings = false;
    }
}
