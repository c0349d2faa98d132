// Stand-in for com.google.android.gms.maps.model.Polygon (play-services-maps): a polygon held by
// the map stand-in, which redraws when it changes.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final Runnable onChange;
    private final Runnable onRemove;
    private List<LatLng> points;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;
    private List<PatternItem> strokePattern;
    private boolean visible;

    public Polygon(PolygonOptions options, Runnable onChange, Runnable onRemove) {
        this.onChange = onChange;
        this.onRemove = onRemove;
        this.points = new ArrayList<>(options.getPoints());
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        this.strokePattern = options.getStrokePattern();
        this.visible = options.isVisible();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }

    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); onChange.run(); }

    public float getStrokeWidth() { return strokeWidth; }

    public void setStrokeWidth(float width) { strokeWidth = width; onChange.run(); }

    public int getStrokeColor() { return strokeColor; }

    public void setStrokeColor(int color) { strokeColor = color; onChange.run(); }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int color) { fillColor = color; onChange.run(); }

    /**
     * No setter in this stub, unlike the Maps SDK's setStrokePattern, so the pattern from
     * PolygonOptions stays fixed.
     */
    public List<PatternItem> getStrokePattern() { return strokePattern; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; onChange.run(); }

    public void remove() { onRemove.run(); }
}
