package app.event.list;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.GeoMaster;

/** Class for listening the click action performed on the AutocompleteTextView
 *  Getting location geoId when clicked on the item present in the list
 */
public class GeoItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Stores the picked suggestion's geo id in the fragment. This is the only place a non-zero
     * location filter gets set.
     */
    public final ScheduledEventListFragment fragment;

    public GeoItemClickListener(ScheduledEventListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter items must be GeoMaster objects, otherwise this cast throws.
        GeoMaster selectedGeo = (GeoMaster) parent.getItemAtPosition(position);
        fragment.selectedGeoId = selectedGeo.getGeoId();
    }
}
