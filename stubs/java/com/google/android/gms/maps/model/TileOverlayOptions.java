// Stand-in for com.google.android.gms.maps.model.TileOverlayOptions (play-services-maps).
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;
    private boolean visible = true;
    private float transparency;

    public TileOverlayOptions tileProvider(TileProvider provider) { tileProvider = provider; return this; }

    public TileOverlayOptions visible(boolean visible) { this.visible = visible; return this; }

    /**
     * Any value is kept here; the library throws for values outside 0 to 1.
     */
    public TileOverlayOptions transparency(float transparency) { this.transparency = transparency; return this; }

    public TileProvider getTileProvider() { return tileProvider; }

    public boolean isVisible() { return visible; }

    public float getTransparency() { return transparency; }
}
