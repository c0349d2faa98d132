/*
 * Narrows a GeoAdapter's list to geos whose name-to-root text contains the search text, ignoring
 * case.
 */
package app.geo.picker;

import android.widget.Filter;

import com.lanterel.smartfarm.core.entity.models.GeoMaster;

import java.util.ArrayList;
import java.util.List;

public class GeoFilter extends Filter {

    private final GeoAdapter geoAdapter;

    public GeoFilter(final GeoAdapter geoAdapter) {
        super();
        this.geoAdapter = geoAdapter;
    }

    @Override
    public FilterResults performFiltering(final CharSequence constraint) {

        // Both sides are lowercased, so for example "tow" matches "Town,State,Country".
        final String filterPattern = constraint.toString().toLowerCase();
        final List<GeoMaster> matches;
        // Empty text restores the same full list object, not a copy.
        if (filterPattern.isEmpty()) {
            matches = geoAdapter.allItems;
        } else {
            List<GeoMaster> filteredItems = new ArrayList<>();
            // Runs on the Filter's worker thread and only reads allItems, which this class never
            // changes.
            for (GeoMaster fn : geoAdapter.allItems) {
                if (fn.getNameToRootTrn().toLowerCase().contains(filterPattern)) {
                    filteredItems.add(fn);
                }
            }
            matches = filteredItems;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = matches;
        return filterResults;
    }

    @Override
    public void publishResults(final CharSequence constraint, final FilterResults results) {
        // Runs on the main thread, swapping the bound list and then redrawing every row.
        geoAdapter.filteredItems = (List<GeoMaster>) results.values;
        geoAdapter.notifyDataSetChanged();

    }
}
