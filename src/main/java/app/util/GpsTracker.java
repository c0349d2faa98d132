package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import com.lanterel.smartfarm.modules.base.BaseActivity;

/**
 * Forwards each non-null GPS fix from LocationManager to callback; getLocation() starts updates
 * and stopLocationUpdates() ends them.
 */
public class GpsTracker implements LocationListener {

    public BaseActivity activity;
    public Location lastLocation;
    public LocationManager locationManager;
    /**
     * This is read on each getLocation() call, so a new value applies only to later registrations.
     */
    public long minTime = 1000; // milliseconds to elapse between calling GPS system

    public Callback callback;

    public GpsTracker(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Registers this listener for GPS updates (network updates when only coarse permission is
     * granted) every minTime ms with no minimum distance. Returns
     * null on API 23+ when neither fine nor coarse permission is granted.
     */
    public Location getLocation() {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Runtime permission checks exist only from API 23. Either permission on its own is
            // enough to continue.
            boolean fineGranted = Build.VERSION.SDK_INT < 23 ||
                    activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (!fineGranted &&
                    activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            String provider = fineGranted ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            locationManager.requestLocationUpdates(provider, minTime, 0, this);
        }
        return lastLocation;
    }

    /**
     * A second call does nothing, because locationManager is already null. Call getLocation()
     * again to resume updates.
     */
    public void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(GpsTracker.this);
            locationManager = null;
            lastLocation = null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes are dropped; others are kept as lastLocation and forwarded when a callback is set.
        if (location != null) {
            lastLocation = location;
            if (callback != null) {
                callback.onLocationManagerLocationUpdate(location);
            }
        }
    }

    public interface Callback {
        void onLocationManagerLocationUpdate(Location location);
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
