// Stand-in for com.google.android.gms.maps.model.PatternItem (play-services-maps): one piece of a stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
    /** Length in pixels; 0 for a dot. */
    final float length;
    final boolean gap;

    PatternItem(float length, boolean gap) {
        this.length = length;
        this.gap = gap;
    }
}
