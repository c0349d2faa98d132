/*
 * Asks Google Play services whether the device's location settings suit a high-accuracy request,
 * and if they do, starts GPS updates through the platform LocationManager. All the work begins in
 * the constructor. It builds the request, checks the fine-location permission, and attaches
 * success and failure handlers to the asynchronous settings check. Fixes reach the caller through
 * the public callback field, which is read each time a fix is delivered, so the caller can set it
 * after construction. While a check is pending, awaitingSettings is true. The failure handlers set
 * it back to false.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

public class LocationFetcher implements LocationListener {

    /**
     * Also used as the log tag by SettingsSuccessListener and SettingsFailureListener.
     */
    public static final String TAG = LocationFetcher.class.getSimpleName();

    public Location lastLocation;
    public LocationManager locationManager;
    public LocationRequest locationRequest;
    public com.google.android.gms.location.SettingsClient settingsClient;
    public com.google.android.gms.location.LocationSettingsRequest settingsRequest;
    /**
     * Becomes true only when the permission check passes. Only the failure handlers reset it; the
     * success paths leave it true.
     */
    public Boolean awaitingSettings = false;

    // settings for location manager
    private static final int SHORT_UPDATE_INTERVAL = 60000;
    /**
     * Package-private so SettingsSuccessListener can request GPS updates at the same 120000 ms
     * (two-minute) interval.
     */
    static final int LONG_UPDATE_INTERVAL = 120000;

    public BaseActivity activity;

    public LocationFetcher(final BaseActivity activity) {
        this.activity = activity;

        // With a null activity, locationManager and settingsClient stay null.
        if (this.activity != null) {
            locationManager = (LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE);
            settingsClient = LocationServices.getSettingsClient(this.activity);
        }

        locationRequest = new LocationRequest();
        // This request is only passed to the settings check. The actual updates come from
        // LocationManager and use only LONG_UPDATE_INTERVAL.
        locationRequest.setInterval(LONG_UPDATE_INTERVAL);
        locationRequest.setFastestInterval(SHORT_UPDATE_INTERVAL);
        locationRequest.setPriority(100); // high accuracy priority

        ArrayList<LocationRequest> locationRequestList = new ArrayList<>();

        if (locationRequest != null) {
            locationRequestList.add(locationRequest);
        }

        // Describes the request the settings check tests the device against.
        settingsRequest = new com.google.android.gms.location.LocationSettingsRequest.Builder().addAllLocationRequests(locationRequestList).build();

        // Without an activity or without fine-location permission, no settings check is started
        // and this class never requests updates.
        boolean hasLocationPermission = this.activity != null && androidx.core.content.ContextCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (hasLocationPermission) {
            awaitingSettings = true;
            if (this.activity == null) {
                com.google.android.gms.tasks.Task<com.google.android.gms.location.LocationSettingsResponse> settingsTask = settingsClient.checkLocationSettings(settingsRequest);
                settingsTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new SettingsSuccessListener(LocationFetcher.this));
                settingsTask.addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new SettingsFailureListener(LocationFetcher.this));
            } else {
                // Attaching the listeners to the activity ties them to its lifecycle, so they are
                // removed when the activity stops.
                com.google.android.gms.tasks.Task<com.google.android.gms.location.LocationSettingsResponse> settingsTask = settingsClient.checkLocationSettings(settingsRequest);
                settingsTask.addOnSuccessListener(this.activity, (com.google.android.gms.tasks.OnSuccessListener<com.google.android.gms.location.LocationSettingsResponse>) settingsReponse -> {
                    Log.i(TAG, "All location settings are satisfied.");

                    // Checked again because the permission can be revoked between construction and
                    // the moment the settings result arrives.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    try {
                        // A minimum time of 120000 ms and a minimum distance of 0 mean updates are
                        // limited by time only.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LONG_UPDATE_INTERVAL, 0.0f, LocationFetcher.this);
                        // The GPS listener is released when the activity is destroyed.
                        activity.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (owner, event) -> {
                            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) locationManager.removeUpdates(LocationFetcher.this);
                        });
                        // The cached fix is delivered at once, before the first update arrives. It
                        // may be null if GPS has no cached fix, in which case the callback
                        // receives null.
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (callback != null) {
                            callback.onLocationUpdate(lastLocation);
                        }
                    } catch (IllegalArgumentException exception) {
                        // GPS provider is not available
                    }
                });
                settingsTask.addOnFailureListener(this.activity, (com.google.android.gms.tasks.OnFailureListener) exception -> {
                    // Assumes the exception is an ApiException. Any other type throws
                    // ClassCastException.
                    int statusCode = ((ApiException) exception).getStatusCode();
                    switch (statusCode) {
                        case 6: // resolution required
                            Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");
                            try {
                                // startResolutionForResult shows the system dialog. Its result
                                // comes back to the activity's onActivityResult with request code
                                // 257.
                                com.google.android.gms.common.api.ResolvableApiException rae = (com.google.android.gms.common.api.ResolvableApiException) exception;
                                // 257 is the request code for the settings resolution
                                rae.startResolutionForResult(LocationFetcher.this.activity, 257);
                            } catch (IntentSender.SendIntentException sie) {
                                Log.i(TAG, "PendingIntent unable to execute request.");
                            }
                            break;
                        case 8502: // settings change unavailable
                            String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                            Log.e(TAG, errorMessage);
                            Toast.makeText(LocationFetcher.this.activity, errorMessage, Toast.LENGTH_LONG).show();
                            break;
                    }
                    // Runs for every status code, including codes that match no case.
                    awaitingSettings = false;
                });
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is forwarded but not stored. lastLocation keeps only the cached fix read at
        // start-up.
        if (callback != null) {
            callback.onLocationUpdate(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * While this is null, fixes from onLocationChanged and the start-up fix are dropped.
     */
    public UpdateCallback callback;

    public interface UpdateCallback {
        void onLocationUpdate(Location location);
    }
}
