// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps): the map's state
// (camera, map type, markers, polygons, tile overlays, my-location) shown by MapView, which
// hands taps back here; taps call the listeners the app set.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * No method here checks the calling thread, while the library's GoogleMap throws when called off
 * the main thread.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface CancelableCallback {
        void onFinish();
        void onCancel();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    final List<TileOverlay> tileOverlays = new ArrayList<>();
    Marker infoWindowMarker;
    int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean myLocationEnabled;
    private Location myLocation;
    private LocationListener myLocationListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    private final Marker.Owner markerOwner = new Marker.Owner() {
        @Override public void onMarkerChanged(Marker marker) { changed(); }
        @Override public void onMarkerRemoved(Marker marker) {
            markers.remove(marker);
            if (infoWindowMarker == marker) infoWindowMarker = null;
            changed();
        }
        @Override public void onInfoWindowShown(Marker marker, boolean shown) {
            infoWindowMarker = shown ? marker : (infoWindowMarker == marker ? null : infoWindowMarker);
            changed();
        }
    };

    GoogleMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(new Runnable() {
            @Override public void run() { changed(); }
        });
    }

    void changed() { view.postInvalidate(); }

    public UiSettings getUiSettings() { return uiSettings; }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        // Zoom is not clamped here; the library keeps it between the map's minimum and maximum
        // zoom levels.
        camera = update.change.apply(camera);
        changed();
    }

    /** The stand-in does not animate: the camera moves at once and onFinish follows on the main thread. */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        moveCamera(update);
        // onCancel is never called, because no later camera change can interrupt this move.
        if (callback != null) {
            handler.post(new Runnable() {
                @Override public void run() { callback.onFinish(); }
            });
        }
    }

    public void animateCamera(CameraUpdate update) { animateCamera(update, null); }

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; changed(); }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left; paddingTop = top; paddingRight = right; paddingBottom = bottom;
        changed();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markerOwner, options);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        final Polygon[] holder = new Polygon[1];
        holder[0] = new Polygon(options, new Runnable() {
            @Override public void run() { changed(); }
        }, new Runnable() {
            @Override public void run() { polygons.remove(holder[0]); changed(); }
        });
        polygons.add(holder[0]);
        changed();
        return holder[0];
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        final TileOverlay[] holder = new TileOverlay[1];
        holder[0] = new TileOverlay(options, new Runnable() {
            @Override public void run() { changed(); }
        }, new Runnable() {
            @Override public void run() { tileOverlays.remove(holder[0]); changed(); }
        });
        tileOverlays.add(holder[0]);
        changed();
        return holder[0];
    }

    /** Removes markers, polygons and tile overlays. */
    public void clear() {
        markers.clear();
        polygons.clear();
        tileOverlays.clear();
        infoWindowMarker = null;
        changed();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) { myLocationButtonClickListener = listener; }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) { myLocationChangeListener = listener; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /** Follows the GPS provider of android.location.LocationManager while enabled. */
    @SuppressLint("MissingPermission")
    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (enabled == myLocationEnabled || manager == null) {
            myLocationEnabled = enabled;
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != 0
                    && context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
                throw new SecurityException("my location requires ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
            myLocationListener = new LocationListener() {
                @Override public void onLocationChanged(Location location) { setMyLocation(location); }
                @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
                @Override public void onProviderEnabled(String provider) { }
                @Override public void onProviderDisabled(String provider) { }
            };
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, myLocationListener, Looper.getMainLooper());
            if (last != null) setMyLocation(last);
        } else if (myLocationListener != null) {
            manager.removeUpdates(myLocationListener);
            myLocationListener = null;
            myLocation = null;
            changed();
        }
    }

    void setMyLocation(Location location) {
        myLocation = location;
        changed();
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
    }

    public Location getMyLocation() { return myLocation; }

    // --- taps, from MapView ---

    void onMyLocationButtonTap() {
        if (myLocationButtonClickListener != null && myLocationButtonClickListener.onMyLocationButtonClick()) return;
        if (myLocation != null) {
            animateCamera(CameraUpdateFactory.newLatLng(new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
        }
    }

    void onMarkerTap(Marker marker) {
        // The default handling below jumps the camera, where the library's default animates to the
        // marker.
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        // default behaviour: centre on the marker and show its info window
        moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        if (marker.getTitle() != null) marker.showInfoWindow();
    }

    void onInfoWindowTap(Marker marker) {
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    void onMapTap(LatLng point) {
        if (infoWindowMarker != null) infoWindowMarker = null;
        changed();
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }
}
