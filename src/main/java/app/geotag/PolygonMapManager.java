/*
 * Draws a polygon on a GoogleMap from the points list, places markers, and computes the centre of
 * those points. setMap must run first: addPoint does nothing without a map, and render
 * dereferences it. render creates the polygon from points on its first call and afterwards pushes
 * the current points into that same polygon. addPoint only places a marker and leaves points
 * unchanged, so callers fill the public list themselves.
 */
package app.geotag;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.util.MapUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.LinkedList;

public class PolygonMapManager {

    public interface Callback {
        void onPathChanged();
    }

    public static PolygonMapManager instance = null;

    public GoogleMap map;
    public Callback callback;
    public Polygon polygon;

    /**
     * Ordered polygon vertices. getCenter and render read them, and the marker snippet uses their
     * count.
     */
    public LinkedList<LatLng> points = new LinkedList<>();
    public PolygonOptions polygonOptions;
    public MarkerOptions markerOptions;

    /**
     * Both option objects are shared and reused: one for every marker, the other for the first
     * polygon, styled here once with a thin green stroke and cyan fill.
     */
    public PolygonMapManager() {
        markerOptions = new MarkerOptions();
        polygonOptions = new PolygonOptions();
        polygonOptions.strokeWidth(1.f);
        polygonOptions.strokeColor(Color.GREEN);
        polygonOptions.fillColor(Color.CYAN);
    }

    public void setMap(GoogleMap map) {
        // A null map is ignored, and any map set earlier stays in use.
        if (map != null) {
            this.map = map;
            map.setOnMarkerClickListener(markerClickListener);
            // infoWindowListener is public and may be replaced; a null value clears any listener
            // already on the map.
            if (infoWindowListener == null) {
                map.setOnInfoWindowClickListener(null);
            } else {
                map.setOnInfoWindowClickListener(infoWindowListener);
            }
        }
    }

    // Centre of the bounds around all points, with longitudes wrapped across the antimeridian
    public LatLng getCenter() {
        // Latitudes take a plain min and max. Longitude uses NaN as "no range yet", so the first
        // point can be recognised.
        double minLat = Double.POSITIVE_INFINITY;
        double maxLat = Double.NEGATIVE_INFINITY;
        double minLng = Double.NaN;
        double maxLng = Double.NaN;
        for (int i = 0; i < points.size(); ++i) {
            LatLng point = points.get(i);
            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            double lng = point.longitude;
            // The first point seeds minLng, then falls through to set maxLng as well, giving a
            // zero-width range.
            if (Double.isNaN(minLng)) {
                minLng = lng;
            } else {
                boolean contained;
                // When minLng is above maxLng, the range wraps across 180 degrees, so containment
                // is the OR of its two halves.
                if (minLng <= maxLng) {
                    contained = minLng <= lng && lng <= maxLng;
                } else {
                    contained = minLng <= lng || lng <= maxLng;
                }
                if (contained) {
                    continue;
                }
                // Widens the range on the side with the shorter gap. Take a range of 170..170 and
                // lng -170: moving min west costs (170+170+360)%360 = 340, and moving max east
                // costs (-170-170+360)%360 = 20. So maxLng becomes -170 and the range wraps.
                if (((minLng - lng + 360.0) % 360.0)
                        < ((lng - maxLng + 360.0) % 360.0)) {
                    minLng = lng;
                    continue;
                }
            }
            maxLng = lng;
        }
        // With no points, minLng is still NaN, so the check is passed false.
        MapUtils.checkState(!Double.isNaN(minLng), "no included points");

        LatLngBounds bounds = new LatLngBounds(
                new LatLng(minLat, minLng),
                new LatLng(maxLat, maxLng));

        LatLng southwest = bounds.southwest;
        double centerLat = (southwest.latitude + bounds.northeast.latitude) / 2;
        double northeastLng = bounds.northeast.longitude;
        double southwestLng = bounds.southwest.longitude;
        // A wrapped range has its southwest longitude above its northeast one. Adding 360 unwraps
        // it: 170 and -170 give (170+190)/2 = 180.
        if (!(southwestLng <= northeastLng)) {
            northeastLng = northeastLng + 360.0;
        }

        return new LatLng(centerLat, (northeastLng + southwestLng) / 2);
    }

    public void addPoint(LatLng latLng, boolean draggable) {
        if (map != null) {
            // The shared options are overwritten on each call, so every marker gets this call's
            // draggable flag, position, icon and snippet.
            markerOptions.draggable(draggable);
            markerOptions.position(latLng);
            markerOptions.icon(MapUtils.defaultMarker(120.f));
            // The label carries the current size of points, and markerClickListener reads back its
            // last character.
            markerOptions.snippet("Marker " + points.size());
            map.addMarker(markerOptions);
        }
    }

    public void render() {
        // The first call copies every point into polygonOptions and adds the polygon. Later calls
        // replace its vertices via setPoints, so changes to points made since then appear.
        if (polygon == null) {
            for (LatLng point : points) {
                polygonOptions.add(point);
            }
            polygon = map.addPolygon(polygonOptions);
        } else {
            polygon.setPoints(points);
        }
    }

    public GoogleMap.OnMarkerClickListener markerClickListener = new GoogleMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            String snippet = marker.getSnippet();
            if (snippet != null) {
                // The index in the last character is parsed but not used
                Integer.parseInt(snippet.substring(snippet.length() - 1));
            }
            // Returning false lets the map's default marker click behaviour run, such as showing
            // the info window.
            return false;
        }
    };

    /**
     * Non-null by default with an empty body, so setMap normally registers a listener that does
     * nothing on info window clicks.
     */
    public GoogleMap.OnInfoWindowClickListener infoWindowListener = new GoogleMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
        }
    };
}
