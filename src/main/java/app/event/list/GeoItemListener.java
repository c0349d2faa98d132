/*
 * Records the geo id of a tapped location suggestion in the filter fragment; the cast requires
 * GeoMaster items in the adapter.
 */
package app.event.list;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.GeoMaster;

public class GeoItemListener implements AdapterView.OnItemClickListener {

    public final EventListFilterFragment fragment;

    public GeoItemListener(EventListFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        GeoMaster item = (GeoMaster) adapterView.getItemAtPosition(i);
        fragment.selectedGeoId = item.getGeoId();
    }

}
