/*
 * Hands a click on a geo row to the dialog task that built the list.
 */
package app.geo.picker;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.GeoMaster;

public class GeoClickListener implements View.OnClickListener {

    public final GeoMaster geo;
    public final GeoAdapter adapter;

    public GeoClickListener(GeoAdapter adapter, GeoMaster geo) {

        this.adapter = adapter;
        this.geo = geo;
    }

    @Override
    public void onClick(View v) {
        String level = adapter.geoLevel;
        // Works only when adapter.listener is the GeoPickCallback set in showGeoList.
        GeoDialogTask task = ((GeoDialogTask.GeoPickCallback) adapter.listener).getTask();
        // Country and district picks are reported at once with the task's current flags. State
        // picks first run a child lookup, and other levels do nothing.
        if (!level.equals("country") && !level.equals("district")) {
            // A state is reported only after its child geos have been looked up
            if (level.equals("state")) {
                task.new GeoChildLoadTask(geo, level).execute();
            }
        } else {
            task.listener.onGeoSelected(geo, level, task.hasChildren, task.hasDescendants);
            task.dialog.dismiss();
        }

    }
}
