// Stand-in for com.google.android.gms.maps.MapView (play-services-maps): draws the GoogleMap
// stand-in's tiles, polygons, markers, info window and my-location dot in Web Mercator around
// the camera, and turns taps into marker, info-window, my-location-button and map clicks.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Draws without the library's lifecycle calls such as onCreate, and lacking an AttributeSet
 * constructor it cannot be inflated from a layout.
 */
public class MapView extends FrameLayout {
    private static final ExecutorService TILE_LOADER = Executors.newFixedThreadPool(2);
    private final GoogleMap map;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private RectF infoWindowRect;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        map = new GoogleMap(this);
        // Only taps and one-finger pans work; the library also zooms by pinch and double tap, and
        // rotates and tilts.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }
            @Override public boolean onSingleTapUp(MotionEvent e) { tap(e.getX(), e.getY()); return true; }
            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) { pan(dx, dy); return true; }
        });
    }

    public GoogleMap getMap() { return map; }

    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override public void run() { callback.onMapReady(map); }
        });
    }

    // --- projection ---

    private double worldSize(float zoom) { return 256.0 * density * Math.pow(2.0, zoom); }

    private static double[] world(LatLng p, double size) {
        double x = (p.longitude + 180.0) / 360.0 * size;
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, p.latitude))));
        double y = (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size;
        return new double[] {x, y};
    }

    private float centerX() { return (map.paddingLeft + getWidth() - map.paddingRight) / 2f; }

    private float centerY() { return (map.paddingTop + getHeight() - map.paddingBottom) / 2f; }

    /** Screen point of a position for the current camera. */
    public PointF toScreenLocation(LatLng p) {
        // Ignores bearing and tilt; the library offers this projection through
        // GoogleMap.getProjection(), returning a Point, not on MapView.
        double size = worldSize(map.getCameraPosition().zoom);
        double[] c = world(map.getCameraPosition().target, size), w = world(p, size);
        double dx = w[0] - c[0];
        if (dx > size / 2) dx -= size;
        if (dx < -size / 2) dx += size;
        return new PointF((float) (centerX() + dx), (float) (centerY() + w[1] - c[1]));
    }

    /** Position under a screen point for the current camera. */
    public LatLng fromScreenLocation(float sx, float sy) {
        double size = worldSize(map.getCameraPosition().zoom);
        double[] c = world(map.getCameraPosition().target, size);
        double x = c[0] + sx - centerX(), y = c[1] + sy - centerY();
        double lng = x / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    // --- touch ---

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void pan(float dx, float dy) {
        LatLng target = fromScreenLocation(centerX() + dx, centerY() + dy);
        map.moveCamera(CameraUpdateFactory.newLatLng(target));
    }

    private RectF myLocationButton() {
        float s = 40 * density, m = 12 * density;
        float right = getWidth() - map.paddingRight - m, top = map.paddingTop + m;
        return new RectF(right - s, top, right, top + s);
    }

    void tap(float x, float y) {
        if (map.isMyLocationEnabled() && map.getUiSettings().isMyLocationButtonEnabled() && myLocationButton().contains(x, y)) {
            map.onMyLocationButtonTap();
            return;
        }
        if (map.infoWindowMarker != null && infoWindowRect != null && infoWindowRect.contains(x, y)) {
            map.onInfoWindowTap(map.infoWindowMarker);
            return;
        }
        float radius = 24 * density;
        List<Marker> markers = new ArrayList<>(map.markers);
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (!m.isVisible()) continue;
            PointF p = toScreenLocation(m.getPosition());
            // Hits use a fixed box, 48dp wide from 48dp above to 12dp below the point, not the
            // icon's bounds as in the library.
            if (Math.abs(p.x - x) <= radius && y <= p.y + radius / 2 && y >= p.y - 2 * radius) {
                map.onMarkerTap(m);
                return;
            }
        }
        map.onMapTap(fromScreenLocation(x, y));
    }

    // --- drawing ---

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No base map is drawn; the map type only picks the background colour, so imagery comes
        // only from tile overlays.
        canvas.drawColor(map.getMapType() == GoogleMap.MAP_TYPE_SATELLITE || map.getMapType() == GoogleMap.MAP_TYPE_HYBRID
                ? Color.rgb(60, 70, 50) : Color.rgb(232, 228, 220));
        for (TileOverlay overlay : new ArrayList<>(map.tileOverlays)) {
            if (overlay.isVisible()) drawTiles(canvas, overlay);
        }
        for (Polygon polygon : new ArrayList<>(map.polygons)) {
            if (polygon.isVisible()) drawPolygon(canvas, polygon);
        }
        for (Marker marker : new ArrayList<>(map.markers)) {
            if (marker.isVisible()) drawMarker(canvas, marker);
        }
        infoWindowRect = null;
        if (map.infoWindowMarker != null) drawInfoWindow(canvas, map.infoWindowMarker);
        Location me = map.getMyLocation();
        if (me != null) {
            PointF p = toScreenLocation(new LatLng(me.getLatitude(), me.getLongitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(66, 133, 244));
            canvas.drawCircle(p.x, p.y, 7 * density, paint);
        }
        if (map.isMyLocationEnabled() && map.getUiSettings().isMyLocationButtonEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawRect(myLocationButton(), paint);
        }
    }

    private void drawTiles(Canvas canvas, final TileOverlay overlay) {
        final int zoom = Math.max(0, Math.round(map.getCameraPosition().zoom));
        int count = 1 << zoom;
        double tileSize = worldSize(zoom) / count;
        LatLng topLeft = fromScreenLocation(0, 0), bottomRight = fromScreenLocation(getWidth(), getHeight());
        double size = worldSize(zoom);
        double[] a = world(topLeft, size), b = world(bottomRight, size);
        for (int tx = (int) Math.floor(a[0] / tileSize); tx <= (int) Math.floor(b[0] / tileSize); tx++) {
            for (int ty = Math.max(0, (int) Math.floor(a[1] / tileSize)); ty <= Math.min(count - 1, (int) Math.floor(b[1] / tileSize)); ty++) {
                final int x = ((tx % count) + count) % count, y = ty;
                final String key = zoom + "/" + x + "/" + y;
                Tile tile = overlay.tiles.get(key);
                if (tile == null) {
                    if (overlay.tiles.containsKey(key)) continue;
                    overlay.tiles.put(key, TileProvider.NO_TILE);
                    TILE_LOADER.execute(new Runnable() {
                        @Override public void run() {
                            Tile t = overlay.getTileProvider() == null ? null : overlay.getTileProvider().getTile(x, y, zoom);
                            if (t == null) overlay.tiles.remove(key);
                            else { overlay.tiles.put(key, t); postInvalidate(); }
                        }
                    });
                    continue;
                }
                if (tile.data == null) continue;
                Bitmap bitmap = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
                if (bitmap == null) continue;
                PointF origin = toScreenLocation(new LatLng(0, 0));
                double[] zero = world(new LatLng(0, 0), size);
                float left = (float) (origin.x - zero[0] + tx * tileSize), top = (float) (origin.y - zero[1] + ty * tileSize);
                canvas.drawBitmap(bitmap, null, new RectF(left, top, (float) (left + tileSize), (float) (top + tileSize)), null);
            }
        }
    }

    private void drawPolygon(Canvas canvas, Polygon polygon) {
        List<LatLng> points = polygon.getPoints();
        if (points.isEmpty()) return;
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        path.close();
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(polygon.getFillColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(polygon.getStrokeWidth());
        paint.setColor(polygon.getStrokeColor());
        List<PatternItem> pattern = polygon.getStrokePattern();
        if (pattern != null && pattern.size() >= 2) {
            // Items pair in order as on and off lengths, so a leading Gap draws as a dash, which
            // the library would leave blank.
            float[] intervals = new float[pattern.size() % 2 == 0 ? pattern.size() : pattern.size() + 1];
            for (int i = 0; i < pattern.size(); i++) intervals[i] = Math.max(1f, lengthOf(pattern.get(i)));
            if (intervals.length > pattern.size()) intervals[intervals.length - 1] = intervals[intervals.length - 2];
            paint.setPathEffect(new DashPathEffect(intervals, 0));
        }
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    private static float lengthOf(PatternItem item) {
        if (item instanceof com.google.android.gms.maps.model.Dash) return ((com.google.android.gms.maps.model.Dash) item).length;
        if (item instanceof com.google.android.gms.maps.model.Gap) return ((com.google.android.gms.maps.model.Gap) item).length;
        // A Dot, or any other item, becomes a 1-pixel dash or gap here rather than the library's
        // round dot.
        return 1f;
    }

    private void drawMarker(Canvas canvas, Marker marker) {
        PointF p = toScreenLocation(marker.getPosition());
        BitmapDescriptor icon = marker.getIcon();
        Bitmap bitmap = icon == null ? null : icon.getBitmap();
        if (bitmap == null && icon != null && icon.getResourceId() != 0) {
            Drawable d = getContext().getDrawable(icon.getResourceId());
            if (d != null) {
                // A resource icon is scaled to a fixed 32dp square, not drawn at its own size as
                // in the library.
                int s = (int) (32 * density);
                d.setBounds(new Rect((int) p.x - s / 2, (int) p.y - s, (int) p.x + s / 2, (int) p.y));
                d.draw(canvas);
                return;
            }
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), null);
            return;
        }
        // With no bitmap or resource, a coloured circle above the point stands in for the
        // library's default pin.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.HSVToColor(new float[] {icon == null ? 0f : icon.getHue(), 0.9f, 0.9f}));
        canvas.drawCircle(p.x, p.y - 12 * density, 9 * density, paint);
    }

    private void drawInfoWindow(Canvas canvas, Marker marker) {
        PointF p = toScreenLocation(marker.getPosition());
        String text = marker.getTitle() == null ? "" : marker.getTitle();
        // Title and snippet share one line, where the library's default window puts the snippet on
        // a second line.
        if (marker.getSnippet() != null) text = text + "  " + marker.getSnippet();
        paint.setTextSize(14 * density);
        float w = paint.measureText(text) + 16 * density, h = 28 * density;
        infoWindowRect = new RectF(p.x - w / 2, p.y - 36 * density - h, p.x + w / 2, p.y - 36 * density);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(infoWindowRect, paint);
        paint.setColor(Color.BLACK);
        canvas.drawText(text, infoWindowRect.left + 8 * density, infoWindowRect.bottom - 9 * density, paint);
    }
}
