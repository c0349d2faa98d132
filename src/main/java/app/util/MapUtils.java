/*
 * Thin static wrappers over the maps library's factories, plus two checks that throw when they
 * fail.
 */
package app.util;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * Static map helpers over the maps library: marker icons, camera updates and argument checks.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /**
     * Both marker helpers return the same thing: the library's default marker tinted by hue.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return BitmapDescriptorFactory.defaultMarker(hue);
    }

    public static BitmapDescriptor markerIcon(float hue) {
        return BitmapDescriptorFactory.defaultMarker(hue);
    }

    /**
     * Both camera helpers give the same update, which moves the camera to the whole given
     * position.
     */
    public static CameraUpdate toCameraUpdate(CameraPosition position) {
        return CameraUpdateFactory.newCameraPosition(position);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return CameraUpdateFactory.newCameraPosition(position);
    }

    /**
     * A false expression throws IllegalStateException carrying the message.
     */
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns the reference unchanged, so the check fits inside an expression; null throws.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
