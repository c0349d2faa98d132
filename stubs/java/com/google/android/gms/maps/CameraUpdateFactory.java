// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * These updates work before maps initialization, whereas the library's factory throws until the
 * maps API is initialized.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override public CameraPosition apply(CameraPosition current) { return position; }
        });
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override public CameraPosition apply(CameraPosition c) { return new CameraPosition(target, c.zoom, c.tilt, c.bearing); }
        });
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override public CameraPosition apply(CameraPosition c) { return new CameraPosition(target, zoom, c.tilt, c.bearing); }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override public CameraPosition apply(CameraPosition c) { return new CameraPosition(c.target, zoom, c.tilt, c.bearing); }
        });
    }
}
