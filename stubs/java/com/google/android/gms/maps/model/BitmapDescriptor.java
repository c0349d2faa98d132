// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): a marker
// image given as a hue, a bitmap or a drawable resource.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final float hue;
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(float hue, Bitmap bitmap, int resourceId) {
        this.hue = hue;
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public float getHue() { return hue; }

    public Bitmap getBitmap() { return bitmap; }

    public int getResourceId() { return resourceId; }
}
