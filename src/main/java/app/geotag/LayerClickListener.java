/*
 * View click handler that asks the GeoTagActivity's mapTypeController to switch to map layer value
 * 3 whenever the bound view is clicked.
 */
package app.geotag;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.areaauditing.GeoTagActivity;

public class LayerClickListener implements android.view.View.OnClickListener {

    public final GeoTagActivity activity;

    public LayerClickListener(GeoTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mapTypeController.setMapLayer(3);
    }
}
