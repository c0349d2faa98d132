/*
 * Handles a passed location settings check for a LocationFetcher. If fine-location permission is
 * still granted, it starts GPS updates into the fetcher and stores the cached GPS fix in
 * fetcher.lastLocation. Unlike the inline handler, it does not send that fix to the callback or
 * remove updates when the activity is destroyed.
 */
package app.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class SettingsSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<com.google.android.gms.location.LocationSettingsResponse> {

    public final LocationFetcher fetcher;

    public SettingsSuccessListener(final LocationFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onSuccess(final com.google.android.gms.location.LocationSettingsResponse response) {
        Log.i(LocationFetcher.TAG, "All location settings are satisfied.");
        boolean hasLocationPermission = ContextCompat.checkSelfPermission(fetcher.activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (hasLocationPermission) {
            try {
                // Later fixes reach the fetcher's onLocationChanged and, through it, the fetcher's
                // callback.
                fetcher.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LocationFetcher.LONG_UPDATE_INTERVAL, 0.0f, fetcher);
                // May be null when GPS has no cached fix.
                fetcher.lastLocation = fetcher.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (IllegalArgumentException e) {
                // GPS provider is not available
            }
        }
    }
}
