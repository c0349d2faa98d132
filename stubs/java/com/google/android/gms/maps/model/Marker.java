// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker held by
// the map stand-in (com.google.android.gms.maps.GoogleMap).
package com.google.android.gms.maps.model;

public final class Marker {
    /** What the map does when a marker changes or goes. */
    public interface Owner {
        void onMarkerChanged(Marker marker);
        void onMarkerRemoved(Marker marker);
        void onInfoWindowShown(Marker marker, boolean shown);
    }

    private final Owner owner;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean visible;
    private Object tag;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.draggable = options.isDraggable();
        this.visible = options.isVisible();
    }

    public LatLng getPosition() { return position; }

    /**
     * Accepts a null position in this stub, unlike the Maps SDK, which throws
     * IllegalArgumentException for null.
     */
    public void setPosition(LatLng position) { this.position = position; owner.onMarkerChanged(this); }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; owner.onMarkerChanged(this); }

    public String getSnippet() { return snippet; }

    public void setSnippet(String snippet) { this.snippet = snippet; owner.onMarkerChanged(this); }

    public BitmapDescriptor getIcon() { return icon; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; owner.onMarkerChanged(this); }

    public boolean isDraggable() { return draggable; }

    /**
     * Skips owner.onMarkerChanged, unlike the other setters; in the Maps SDK the change reaches
     * the map at once.
     */
    public void setDraggable(boolean draggable) { this.draggable = draggable; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; owner.onMarkerChanged(this); }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public void showInfoWindow() { owner.onInfoWindowShown(this, true); }

    public void hideInfoWindow() { owner.onInfoWindowShown(this, false); }

    public void remove() { owner.onMarkerRemoved(this); }
}
