/*
 * Applies a map type to a GoogleMap and saves it in default shared preferences under
 * map_layer_key. The map field must be assigned before setMapLayer does anything; while it is
 * null, calls are dropped and nothing is saved.
 */
package app.geotag;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;

import com.google.android.gms.maps.GoogleMap;

public class MapLayerSelector {

    public static MapLayerSelector instance = null;
    public GoogleMap map;
    public Context context;

    public MapLayerSelector(Context context, Menu menu) {
        this.context = context;
    }

    public void setMapLayer(int mapLayer) {
        if (map != null) {
            map.setMapType(mapLayer);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("map_layer_key", mapLayer);
            // apply writes asynchronously.
            editor.apply();
        }
    }
}
