package app.geotag;

import android.graphics.Color;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.util.MapUtils;
import com.google.android.gms.maps.GoogleMap;
import g.g.a.b.n.h.j_2;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import g.g.a.b.n.m_2;

import java.util.LinkedList;

/**
 * Keeps the tapped points for one polygon and draws their markers and outline on the map.
 */
public class PolygonMapManager {

    public interface Callback {
        void onMapUpdated();
    }

    public static PolygonMapManager instance = null;

    public GoogleMap map;
    public Callback callback;
    public Polygon polygon;

    public LinkedList<LatLng> points = new LinkedList<>();
    public PolygonOptions polygonOptions;
    public MarkerOptions markerOptions;

    public PolygonMapManager() {
        markerOptions = new MarkerOptions();
        polygonOptions = new PolygonOptions();
        polygonOptions.d = 1.f;
        polygonOptions.e = Color.GREEN;
        polygonOptions.f = Color.CYAN;
    }

    /**
     * A null map is ignored and the previous map kept. Each call registers the listeners again.
     */
    public void setMap(GoogleMap map) {
        if (map != null) {
            this.map = map;
            map.a(markerClickListener);
            try {
                // infoWindowListener starts non-null, so this branch runs only if the field is set
                // to null.
                if (infoWindowListener == null) {
                    map.a.a((j_2) null);
                } else {
                    map.a.a(new m_2(infoWindowListener));
                }
            } catch (RemoteException ex) {
                // The method declares no checked exception, so i_2 here must be unchecked.
                throw new RuntimeRemoteException(ex);
            }
        }
    }

    // Centre of the bounds around all points, with longitudes wrapped across the antimeridian
    public LatLng getCenter() {
        // Latitude limits start at the infinities so the first point sets both. NaN marks "no
        // longitude yet".
        double minLat = Double.POSITIVE_INFINITY;
        double maxLat = Double.NEGATIVE_INFINITY;
        double minLng = Double.NaN;
        double maxLng = Double.NaN;
        for (int i = 0; i < points.size(); ++i) {
            LatLng point = points.get(i);
            minLat = Math.min(minLat, point.b);
            maxLat = Math.max(maxLat, point.b);
            double lng = point.c;
            if (Double.isNaN(minLng)) {
                minLng = lng;
            } else {
                boolean contained;
                // When minLng is greater than maxLng, the range crosses the antimeridian, so
                // containment becomes an OR.
                if (minLng <= maxLng) {
                    contained = minLng <= lng && lng <= maxLng;
                } else {
                    contained = minLng <= lng || lng <= maxLng;
                }
                if (contained) {
                    continue;
                }
                // Weighed against the eastward gap from maxLng to lng. For example, maxLng 170 and
                // lng -170 give (-170-170+360)%360 = 20.
                if (LatLngBounds.a(minLng, lng)
                        < ((lng - maxLng + 360.0) % 360.0)) {
                    minLng = lng;
                    continue;
                }
            }
            // The first point falls through to here too, so it sets both longitude limits.
            maxLng = lng;
        }
        // With no points, minLng is still NaN here, so the check is given false.
        MapUtils.checkState(!Double.isNaN(minLng), "no included points");

        LatLngBounds bounds = new LatLngBounds(
                new LatLng(minLat, minLng),
                new LatLng(maxLat, maxLng));

        LatLng southwest = bounds.b;
        double centerLat = (southwest.b + bounds.c.b) / 2;
        double northeastLng = bounds.c.c;
        double southwestLng = bounds.b.c;
        // A southwest longitude east of the northeast one means the box crosses the antimeridian.
        // Shift east by 360 before averaging. For example, 170 and -170 become 170 and 190, centre
        // 180.
        if (!(southwestLng <= northeastLng)) {
            northeastLng = northeastLng + 360.0;
        }

        return new LatLng(centerLat, (northeastLng + southwestLng) / 2);
    }

    /**
     * Does nothing until a map is set. The marker title uses points.size(), which this method
     * leaves unchanged. The shared markerOptions is overwritten on every call.
     */
    public void addPoint(LatLng latLng, boolean draggable) {
        if (map != null) {
            markerOptions.h = draggable;
            markerOptions.a(latLng);
            markerOptions.e = MapUtils.defaultMarker(120.f);
            markerOptions.d = "Marker " + points.size();
            map.a(markerOptions);
        }
    }

    /**
     * Needs map set on the first call. Later calls hand over the whole points list instead of
     * building new options.
     */
    public void render() {
        if (polygon == null) {
            for (LatLng point : points) {
                polygonOptions.b.add(point);
            }
            try {
                polygon = new Polygon(map.a.a(polygonOptions));
            } catch (RemoteException ex) {
                throw new RuntimeRemoteException(ex);
            }
        } else {
            try {
                polygon.a.a(points);
            } catch (RemoteException ex) {
                throw new RuntimeRemoteException(ex);
            }
        }
    }

    public GoogleMap.OnMarkerClickListener markerClickListener = new GoogleMap.OnMarkerClickListener() {
        @Override
        public boolean a(Marker marker) {
            String snippet = marker.a();
            if (snippet != null) {
                // The index in the last character is parsed but not used
                Integer.parseInt(snippet.substring(snippet.length() - 1));
            }
            // Returning false leaves the map's own click handling in place.
            return false;
        }
    };

    public GoogleMap.OnInfoWindowClickListener infoWindowListener = new GoogleMap.OnInfoWindowClickListener() {
    };
}
