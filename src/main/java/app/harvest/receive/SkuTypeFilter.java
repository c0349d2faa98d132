/*
 * Filters the SKU adapter's full item list by a case-insensitive substring match on each item's
 * filter text and installs the matches as the adapter's shown rows.
 */
package app.harvest.receive;

import android.widget.Filter;

import com.lanterel.smartfarm.core.entity.obj.SkuTypeMasterObj;

import java.util.ArrayList;
import java.util.List;

public class SkuTypeFilter extends Filter {

    private final SkuTypeAdapter adapter;

    public SkuTypeFilter(SkuTypeAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String charString = charSequence.toString().toLowerCase();

        List<SkuTypeMasterObj> result;
        // An empty query shows the full list itself, not a copy.
        if (charString.isEmpty()) {
            result = adapter.items;
        }  else {

            List<SkuTypeMasterObj> filteredList = new ArrayList<>();

            for (SkuTypeMasterObj skuMaster : adapter.items) {

                // Both sides are lowercased, so "ri" and "RI" both match "Rice".
                if (skuMaster.getFilterText().toLowerCase().contains(charString)) {
                    filteredList.add(skuMaster);
                }
            }

            result = filteredList;

        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence,
            FilterResults filterResults) {

        // The cast holds because performFiltering always stores a list; notifyDataSetChanged then
        // redraws every row from the new list.
        adapter.filteredItems = (List<SkuTypeMasterObj>) filterResults.values;

        adapter.notifyDataSetChanged();

    }
}
