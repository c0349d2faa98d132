/*
 * Stores the location picked in the event edit screen both on the activity and on the event being
 * edited, so the two hold the same id.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.modules.event.activities.EventEditActivity;

public class EventGeoClickListener implements AdapterView.OnItemClickListener {
    public final EventEditActivity activity;

    public EventGeoClickListener(EventEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GeoMaster geo =  (GeoMaster) parent.getItemAtPosition(position);
        activity.geoId = geo.getGeoId();
        // The event receives the id read back from the activity field that was just set.
        activity.event.setGeoId(activity.geoId);
    }
}
