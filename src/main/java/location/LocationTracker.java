/*
 * Drives periodic high-accuracy updates from the fused location provider for one activity. The
 * constructor builds the location request and a settings check from it, and starts
 * requestLocationUpdates at once when fine location permission is already granted. That method
 * checks the device settings first and registers the shared LocationCallbackImpl only after the
 * check succeeds and permission still holds; a failed check is reported by log or toast and clears
 * the requesting flag. stopLocationUpdates removes the same callback object, while the callback
 * writes lastLocation and lastUpdateTime back into this tracker and notifies the listeners.
 */
package location;

import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;

public class LocationTracker  {
    /**
     * Log tag also used by LocationCallbackImpl; stopLocationUpdates logs with the same literal.
     */
    public static final String TAG = "b";
    /**
     * Map-side receiver, notified after updateListener on each result; null means no map
     * notification.
     */
    public LocationSource.OnLocationChangedListener listener;
    public com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient;
    /**
     * One callback instance; the same object has to be passed to removeLocationUpdates to stop the
     * updates it receives.
     */
    public com.google.android.gms.location.LocationCallback locationCallback;
    public SettingsClient settingsClient;
    public LocationSettingsRequest settingsRequest;
    public LocationRequest locationRequest;
    public Location lastLocation;
    /**
     * Localized time of the last result, written by the callback; null until the first result
     * arrives.
     */
    public String lastUpdateTime;
    /**
     * Set to true when updates are asked for, before the settings check resolves, and cleared by a
     * failed check or a finished removal; stopLocationUpdates does nothing while it is false.
     */
    public Boolean requesting = false;
    /**
     * Read only by the listeners of the no-activity branch of requestLocationUpdates; the tracker
     * never assigns it itself.
     */
    public Context context;
    public BaseActivity activity;
    /**
     * Optional app-level receiver, called before listener on each result.
     */
    public LocationUpdateListener updateListener;

    public LocationTracker(BaseActivity baseActivity) {
        activity = baseActivity;
        this.fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient((Context) (baseActivity == null ? null : baseActivity));
        this.settingsClient = new SettingsClient((Context) (this.activity == null ? null : this.activity));
        this.locationCallback = new LocationCallbackImpl(this);
        this.locationRequest = new LocationRequest();
        // Normal update period is 120000 ms, two minutes; updates are still accepted as often as
        // every 60000 ms, one minute, when other requests produce them.
        this.locationRequest.setInterval(120000);
        this.locationRequest.setFastestInterval(60000);
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The settings check is built from a list holding this single location request.
        ArrayList arrayList = new ArrayList();
        if (this.locationRequest != null) {
            arrayList.add(this.locationRequest);
        }
        this.settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).build();
        // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held, which
        // maps to 1 here.
        int permissionGranted = (baseActivity == null ? ContextCompat.checkSelfPermission(null, "android.permission.ACCESS_FINE_LOCATION") : ContextCompat.checkSelfPermission(baseActivity, "android.permission.ACCESS_FINE_LOCATION")) == 0 ? 1 : 0;
        // Without permission the constructor starts nothing and requesting stays false, so updates
        // begin only after an explicit requestLocationUpdates call.
        if (permissionGranted != 0) {
            this.requesting = true;
            requestLocationUpdates();
        }
    }

    /**
     * Without an activity, the listeners are registered with TaskExecutors.MAIN_THREAD and read the context field,
     * which must be set before they run. Otherwise they are bound to the activity.
     */
    public void requestLocationUpdates() {
        if (activity == null) {
            com.google.android.gms.tasks.Task<LocationSettingsResponse> settingsTask = this.settingsClient.checkLocationSettings(this.settingsRequest);
            com.google.android.gms.tasks.OnSuccessListener successListener = new com.google.android.gms.tasks.OnSuccessListener() {
                @Override
                public void onSuccess(Object obj) {
                    LocationSettingsResponse response = (LocationSettingsResponse) obj;
                    Log.i(TAG, "All location settings are satisfied.");
                    if (ContextCompat.checkSelfPermission(LocationTracker.this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        LocationTracker tracker = LocationTracker.this;
                        // Looper.myLooper() is the looper of the thread running this listener, the
                        // main thread under TaskExecutors.MAIN_THREAD, so results are delivered
                        // there.
                        tracker.fusedLocationClient.requestLocationUpdates(tracker.locationRequest, tracker.locationCallback, Looper.myLooper());
                    }
                }
            };
            // A null task ends the call with a NullPointerException before any listener is added.
            if (settingsTask == null) {
                throw null;
            }
            settingsTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            com.google.android.gms.tasks.OnFailureListener failureListener = new com.google.android.gms.tasks.OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    int statusCode = ((com.google.android.gms.common.api.ApiException) exception).getStatusCode();
                    // Codes other than 6 and 8502 get neither a log nor a toast, only the flag
                    // reset below.
                    if (statusCode != 6) {
                        if (statusCode == 8502) {
                            Log.e(TAG, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                            Toast.makeText(LocationTracker.this.context,
                                    "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG)
                                    .show();
                        }
                    } else {
                        Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");
                        Context context = LocationTracker.this.context;
                        // Without an activity, status 6 shows a toast from resources instead of
                        // starting a resolution.
                        Toast.makeText(context, context.getString(R.string.farmerfilter_toast_locationnotfound), Toast.LENGTH_LONG).show();
                    }
                    // Every failure clears requesting, so a later stopLocationUpdates only logs.
                    LocationTracker.this.requesting = false;
                }
            };
            settingsTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
            return;
        }
        com.google.android.gms.tasks.Task<LocationSettingsResponse> settingsTask = this.settingsClient.checkLocationSettings(this.settingsRequest);
        // Listeners registered with an activity are tied to its lifecycle and are dropped when it
        // stops.
        settingsTask.addOnSuccessListener(this.activity, new com.google.android.gms.tasks.OnSuccessListener() {
            @Override
            public void onSuccess(Object obj) {
                LocationSettingsResponse response = (LocationSettingsResponse) obj;
                Log.i(TAG, "All location settings are satisfied.");
                if (ContextCompat.checkSelfPermission(LocationTracker.this.activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    LocationTracker tracker = LocationTracker.this;
                    // Only this branch sets requesting in its success listener; the no-activity
                    // success listener leaves the flag as it was.
                    tracker.requesting = true;
                    tracker.fusedLocationClient.requestLocationUpdates(tracker.locationRequest, tracker.locationCallback, Looper.myLooper());
                }
            }
        });
        settingsTask.addOnFailureListener(this.activity, new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                int statusCode = ((com.google.android.gms.common.api.ApiException) exception).getStatusCode();
                // Status 6 calls startResolutionForResult(activity, 257) on the exception, and a SendIntentException from
                // that call is only logged.
                if (statusCode != 6) {
                    if (statusCode == 8502) {
                        Log.e(TAG, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                        Toast.makeText(LocationTracker.this.activity,
                                "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG)
                                .show();
                    }
                } else {
                    Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");
                    try {
                        ((com.google.android.gms.common.api.ResolvableApiException) exception).startResolutionForResult(LocationTracker.this.activity, 257);
                    } catch (IntentSender.SendIntentException sendException) {
                        Log.i(TAG, "PendingIntent unable to execute request.");
                    }
                }
                // Reached after both failure branches and after a logged SendIntentException, so a
                // pending resolution also leaves requesting false.
                LocationTracker.this.requesting = false;
            }
        });
    }

    public void stopLocationUpdates() {
        // No removal is sent unless requesting is true, so after a failed settings check or a
        // completed stop the call only logs.
        if (!this.requesting) {
            Log.d("b", "stopLocationUpdates: updates never requested, no-op.");
        } else if (this.activity == null) {
            // Removal is asynchronous; requesting stays true until the task completes,
            // successfully or not, so a second call made before then sends another removal.
            com.google.android.gms.tasks.Task<Void> removeTask = this.fusedLocationClient.removeLocationUpdates(this.locationCallback);
            com.google.android.gms.tasks.OnCompleteListener completeListener = new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                @Override
                public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
                    LocationTracker.this.requesting = Boolean.valueOf(false);
                }
            };
            // A null task ends with a NullPointerException before the listener is added.
            if (removeTask == null) {
                throw null;
            }
            removeTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);
        } else {
            // Same removal as above; if the activity stops before it completes, its bound listener
            // is dropped and requesting stays true.
            com.google.android.gms.tasks.Task<Void> removeTask = this.fusedLocationClient.removeLocationUpdates(this.locationCallback);
            BaseActivity baseActivity = this.activity;
            com.google.android.gms.tasks.OnCompleteListener activityCompleteListener = new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                @Override
                public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
                    LocationTracker.this.requesting = Boolean.valueOf(false);
                }
            };
            if (removeTask == null) {
                throw null;
            }
            // register the listener so it is removed again when the activity stops
            removeTask.addOnCompleteListener(baseActivity, activityCompleteListener);
        }
    }

    /**
     * Called with each new fix by LocationCallbackImpl, before the map listener receives the same
     * Location.
     */
    public interface LocationUpdateListener {
        void onLocationUpdate(Location location);
    }
}
