// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps): a change of camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current);
    }

    final Change change;

    CameraUpdate(Change change) { this.change = change; }
}
