// Stand-in for com.google.android.gms.maps.model.TileOverlay (play-services-maps): a tile layer
// held by the map stand-in, with the tiles it has fetched so far.
package com.google.android.gms.maps.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TileOverlay {
    private final TileProvider provider;
    private final Runnable onChange;
    private final Runnable onRemove;
    private boolean visible;
    /** "zoom/x/y" to tile; a key without a value is being fetched. */
    public final Map<String, Tile> tiles = new ConcurrentHashMap<>();

    public TileOverlay(TileOverlayOptions options, Runnable onChange, Runnable onRemove) {
        this.provider = options.getTileProvider();
        this.visible = options.isVisible();
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public TileProvider getTileProvider() { return provider; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; onChange.run(); }

    public void clearTileCache() { tiles.clear(); onChange.run(); }

    public void remove() { onRemove.run(); }
}
