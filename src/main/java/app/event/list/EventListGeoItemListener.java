/*
 * Records the geo id of a tapped location suggestion in the list fragment; the apply filter reads
 * it as the location filter.
 */
package app.event.list;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.GeoMaster;

public class EventListGeoItemListener implements AdapterView.OnItemClickListener {

    public final EventListFragment fragment;

    public EventListGeoItemListener(EventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The cast requires the suggestion adapter to hold GeoMaster items.
        GeoMaster item = (GeoMaster) adapterView.getItemAtPosition(i);
        fragment.selectedGeoId = item.getGeoId();
    }

}
