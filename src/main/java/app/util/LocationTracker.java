/*
 * Takes a one-time location snapshot while it is being constructed. It reads the network
 * provider's last known position first and then GPS if that gave nothing, and it stores the result
 * in location, latitude and longitude. The listener is registered and removed within the
 * constructor, and its callbacks do nothing, so the fields are not refreshed afterwards. Its only
 * Service method, onBind, returns null.
 */
package app.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

public class LocationTracker extends Service implements LocationListener {
    public final Context context;

    /**
     * hasProvider only records that GPS or the network provider was enabled, not that a position
     * was found. Latitude and longitude stay 0 when location is null.
     */
    public boolean gpsEnabled = false;
    public boolean hasProvider = false;
    public double latitude;
    public LocationManager locationManager;
    public Location location;
    public double longitude;
    public boolean networkEnabled = false;

    public LocationTracker(Context context) {
        this.context = context;
        try {
            // Any exception, including a null manager making isProviderEnabled throw, is swallowed
            // by the outer catch and leaves every field at its default.
            this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
            this.gpsEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            this.networkEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // The block runs when the manager exists and GPS or the network provider is enabled.
            if (this.locationManager != null && (this.gpsEnabled || this.networkEnabled)) {
                this.hasProvider = true;
                if (this.networkEnabled) {
                    try {
                        // 60000 ms and 10.0 m are the minimum time and distance between updates. A
                        // SecurityException, as when location permission is missing, is caught and
                        // leaves location null, so the GPS branch is tried next.
                        this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10.0f, this);
                        if (this.locationManager != null) {
                            this.location = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (this.location != null) {
                                this.latitude = this.location.getLatitude();
                                this.longitude = this.location.getLongitude();
                            }
                        }
                    } catch (SecurityException e) {
                    }
                }
                // Fall back to GPS when the network gave no last known location
                if (this.gpsEnabled && this.location == null) {
                    try {
                        if (this.locationManager != null) {
                            this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10.0f, this);
                        }
                        if (this.locationManager != null) {
                            this.location = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (this.location != null) {
                                this.latitude = this.location.getLatitude();
                                this.longitude = this.location.getLongitude();
                            }
                        }
                    } catch (SecurityException e) {
                    }
                }
                // The listener keeps no state, so the registration is dropped once construction is done.
                this.locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Empty, so updates that arrive before removeUpdates are ignored and location keeps the last
     * known position read in the constructor.
     */
    @Override
    public void onLocationChanged(Location location) {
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

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
