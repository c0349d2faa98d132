// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location):
// which providers were on when the settings were checked.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final boolean gpsUsable;
    private final boolean networkLocationUsable;

    LocationSettingsResponse(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }

    public boolean isGpsUsable() { return gpsUsable; }

    public boolean isNetworkLocationUsable() { return networkLocationUsable; }
}
