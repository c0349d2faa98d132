// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Needs no loaded map in this stub, unlike the Maps SDK, which throws until a map or
 * MapsInitializer initializes it.
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;
    public static final float HUE_ORANGE = 30.0f;
    public static final float HUE_YELLOW = 60.0f;
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_CYAN = 180.0f;
    public static final float HUE_AZURE = 210.0f;
    public static final float HUE_BLUE = 240.0f;
    public static final float HUE_VIOLET = 270.0f;
    public static final float HUE_MAGENTA = 300.0f;
    public static final float HUE_ROSE = 330.0f;

    private BitmapDescriptorFactory() { }

    public static BitmapDescriptor defaultMarker() { return defaultMarker(HUE_RED); }

    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0f || hue >= 360f) throw new IllegalArgumentException("hue must be in [0, 360)");
        return new BitmapDescriptor(hue, null, 0);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(HUE_RED, bitmap, 0); }

    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(HUE_RED, null, resourceId); }
}
