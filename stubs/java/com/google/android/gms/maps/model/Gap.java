// Stand-in for com.google.android.gms.maps.model.Gap (play-services-maps).
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public final float length;

    public Gap(float length) {
        super(Math.max(length, 0f), true);
        this.length = Math.max(length, 0f);
    }
}
