/*
 * Makes sure location is on before GPS work starts. The constructor builds a Play services
 * settings request once, from a single high-accuracy location request. ensureGpsEnabled reports
 * success at once when the GPS provider is enabled. Otherwise it runs the settings check and
 * reports success through Callback, or on failure starts the system resolution flow or shows a
 * toast. On that path the context is cast to Activity, so the helper must be built with an
 * Activity.
 */
package app.geotag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.common.api.ApiException;

import java.util.ArrayList;

public class LocationSettingsHelper {

    public static final String TAG = "g";

    /**
     * Receives only true: once GPS is on or the settings check succeeds. It is never called with
     * false, and not at all when the check fails.
     */
    public interface Callback {
        void onResult(boolean serviceEnabled);
    }

    public LocationManager locationManager;
    public com.google.android.gms.location.SettingsClient settingsClient;

    public LocationRequest locationRequest;
    public com.google.android.gms.location.LocationSettingsRequest settingsRequest;
    public Context context;

    public LocationSettingsHelper(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        settingsClient = com.google.android.gms.location.LocationServices.getSettingsClient(context);

        // 5000 ms interval and 2000 ms fastest interval at high accuracy. Within this class the
        // request is used only as the requirement handed to checkLocationSettings.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);

        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (locationRequest != null) {
            locationRequests.add(locationRequest);
        }

        settingsRequest = new com.google.android.gms.location.LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();
    }

    /**
     * When GPS is already on, the callback runs synchronously within this call. Otherwise the
     * result arrives later, through listeners scoped to the activity, which run on its main thread
     * and are dropped when it stops.
     */
    public void ensureGpsEnabled(final Callback callback) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (callback != null) {
                callback.onResult(true);
            }
        } else {
            com.google.android.gms.tasks.Task<com.google.android.gms.location.LocationSettingsResponse> locationSettingsResponseTask = settingsClient.checkLocationSettings(settingsRequest);

            locationSettingsResponseTask.addOnSuccessListener((Activity) context, new com.google.android.gms.tasks.OnSuccessListener() {
                @SuppressLint("MissingPermission")
                @Override
                public void onSuccess(Object locationSettingsResponse) {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            });

            locationSettingsResponseTask.addOnFailureListener((Activity) context, new com.google.android.gms.tasks.OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    // Assumes every failure is an ApiException. Any other exception type throws
                    // ClassCastException here.
                    int statusCode =  ((ApiException) exception).getStatusCode();
                    // Status 6 starts the resolution flow, and its outcome reaches the activity's
                    // onActivityResult with request code 1104, not this callback. 8502 only logs
                    // and shows a long toast. Any other code falls through silently, so in every
                    // failure case callback is not invoked.
                    switch (statusCode) {
                        case 6:
                            try {
                                // Let the user resolve the settings problem
                                com.google.android.gms.common.api.ResolvableApiException resolvable = (com.google.android.gms.common.api.ResolvableApiException) exception;
                                resolvable.startResolutionForResult((Activity) context, 1104);
                            } catch (IntentSender.SendIntentException sendEx) {
                                // Failing to launch the resolution only logs at info level, and
                                // the caller gets no answer.
                                Log.i(TAG, "PendingIntent unable to execute request.");
                            }
                            break;
                        case 8502:
                            Log.e(TAG, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                            String errorMessage = "Location settings are inadequate, and cannot be " +
                                    "fixed here. Fix in Settings.";
                            Toast.makeText((Activity) context, errorMessage, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
