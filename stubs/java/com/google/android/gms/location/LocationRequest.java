// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location <= 20).
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest() { }

    public static LocationRequest create() { return new LocationRequest(); }

    /**
     * Negative values are kept; the library rejects them.
     */
    public LocationRequest setInterval(long millis) { interval = millis; return this; }

    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }

    /**
     * Unknown priorities are kept; the library rejects them.
     */
    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }

    public long getInterval() { return interval; }

    public long getFastestInterval() { return fastestInterval; }

    public int getPriority() { return priority; }
}
