// Stand-in for com.google.android.gms.maps.model.Dash (play-services-maps).
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        super(Math.max(length, 0f), false);
        this.length = Math.max(length, 0f);
    }
}
