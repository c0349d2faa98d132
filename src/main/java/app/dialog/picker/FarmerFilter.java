/*
 * Filters the adapter's full farmer list by a query and hands the matches back to the adapter as
 * its filtered list, then redraws it.
 */
package app.dialog.picker;

import android.widget.Filter;

import com.lanterel.smartfarm.core.entity.models.Farmers;

import java.util.ArrayList;

public class FarmerFilter extends Filter {
    public final FarmerListAdapter adapter;
    public FarmerFilter(FarmerListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterString = charSequence.toString();
        Object filtered;
        // An empty query returns the full list itself, not a copy.
        if (filterString.isEmpty()) {
            filtered = adapter.farmers;
        } else {
            ArrayList<Farmers> resultList = new ArrayList<>();
            for (Farmers row : adapter.farmers) {
                // Names match case-insensitively and farmer codes case-sensitively. Both must be
                // non-null.
                if (row.getFirstName().toLowerCase().contains(filterString.toLowerCase()) ||
                        row.getFarmerCode().contains(filterString)) {
                    resultList.add(row);
                }
            }
            filtered = resultList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filtered;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs values to be an ArrayList, which for an empty query means adapter.farmers
        // must be one.
        adapter.filteredFarmers = (ArrayList<Farmers>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
