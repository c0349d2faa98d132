// Stand-in for com.google.android.gms.maps.model.PolygonOptions (play-services-maps).
package com.google.android.gms.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float strokeWidth = 10f;
    private int strokeColor = Color.BLACK;
    private int fillColor = Color.TRANSPARENT;
    private List<PatternItem> strokePattern;
    private boolean visible = true;

    /**
     * Takes one point only; the Maps SDK's varargs add(LatLng...) is absent from this stub.
     */
    public PolygonOptions add(LatLng point) { points.add(point); return this; }

    public PolygonOptions addAll(Iterable<LatLng> all) { for (LatLng p : all) points.add(p); return this; }

    public PolygonOptions strokeWidth(float width) { strokeWidth = width; return this; }

    public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }

    public PolygonOptions fillColor(int color) { fillColor = color; return this; }

    public PolygonOptions strokePattern(List<PatternItem> pattern) { strokePattern = pattern; return this; }

    public PolygonOptions visible(boolean visible) { this.visible = visible; return this; }

    public List<LatLng> getPoints() { return points; }

    public float getStrokeWidth() { return strokeWidth; }

    public int getStrokeColor() { return strokeColor; }

    public int getFillColor() { return fillColor; }

    public List<PatternItem> getStrokePattern() { return strokePattern; }

    public boolean isVisible() { return visible; }
}
