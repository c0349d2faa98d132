/*
 * Narrows the adapter's item types to those whose getItemTypeDesc or description contains the
 * query, ignoring case, and publishes the matches into the adapter's filtered list before
 * redrawing it.
 */
package app.dialog.picker;

import android.widget.Filter;

import com.lanterel.smartfarm.modules.accounts.ItemTypeObj;

import java.util.ArrayList;

public class ItemTypeFilter extends Filter {
    public final ItemTypeAdapter adapter;
    public ItemTypeFilter(ItemTypeAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterString = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        // An empty query publishes the full list itself.
        if (filterString.isEmpty()) {
            filterResults.values = adapter.itemTypes;
        } else {
            ArrayList<ItemTypeObj> resultList = new ArrayList<>();
            for (ItemTypeObj row : adapter.itemTypes) {
                // A null description is skipped, but getItemTypeDesc must be non-null.
                if ((row.getItemTypeDesc().toLowerCase().contains(filterString.toLowerCase()) ||
                        (row.description != null && row.description.toLowerCase().contains(filterString.toLowerCase())))) {
                    resultList.add(row);
                }
            }
            filterResults.values = resultList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs an ArrayList, so for an empty query itemTypes must be one.
        adapter.filteredItemTypes = (ArrayList<ItemTypeObj>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
