// Stand-in for com.google.android.gms.maps.LocationSource (play-services-maps).
package com.google.android.gms.maps;

import android.location.Location;

/**
 * GoogleMap here lacks setLocationSource.
 */
public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
