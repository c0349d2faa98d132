/*
 * Receives fused location results for one LocationTracker and stores the latest fix and a
 * localized time string in it. It then passes the fix first to the tracker's update listener and
 * then to its map listener, skipping whichever is null.
 */
package location;

import android.util.Log;

import com.google.android.gms.location.LocationResult;

import app.farmer.form.FormTextUtils;

import java.text.DateFormat;
import java.util.Date;

public class LocationCallbackImpl extends com.google.android.gms.location.LocationCallback {
    public final LocationTracker tracker;

    public LocationCallbackImpl(LocationTracker locationTracker) {
        this.tracker = locationTracker;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Log.i(LocationTracker.TAG, FormTextUtils.startBuilder("Location received : ").append(locationResult.getLastLocation()).toString());
        this.tracker.lastLocation = locationResult.getLastLocation();
        // Uses the default locale's time format, so the string suits display rather than parsing.
        this.tracker.lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        if (this.tracker.updateListener != null) {
            this.tracker.updateListener.onLocationUpdate(this.tracker.lastLocation);
        }
        if (this.tracker.listener != null) {
            this.tracker.listener.onLocationChanged(this.tracker.lastLocation);
        }
    }
}
