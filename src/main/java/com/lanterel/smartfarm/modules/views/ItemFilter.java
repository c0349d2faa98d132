/*
 * Filters a SearchAdapter's rows by a case-insensitive substring of the typed text, then hands the
 * matches back to that adapter for display. On the first pass it copies the adapter's current
 * filteredItems into allItems. Later passes then search the full list, not the previous result. A
 * null or empty constraint restores the full list.
 */
package com.lanterel.smartfarm.modules.views;

import android.widget.Filter;

import app.ui.calc.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class ItemFilter extends Filter {

    public final MultiSpinnerSearchEvent.SearchAdapter adapter;

    public ItemFilter(final MultiSpinnerSearchEvent.SearchAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        final List<SelectableItem> filteredItems = new ArrayList<>();

        // We implement here the filter logic
        if (adapter.allItems == null) {
            adapter.allItems = new ArrayList<>(adapter.filteredItems);
        }
        if (constraint == null || constraint.length() == 0) {
            results.count = adapter.allItems.size();
            results.values = adapter.allItems;
        } else {
            String prefix = constraint.toString().toLowerCase();
            int size = adapter.allItems.size();
            for (int i = 0; i < size; i++) {
                String label = adapter.allItems.get(i).label;

                boolean labelChecked = adapter.allItems.get(i).checked;

                // The matching uses contains, not startsWith, so "ma" matches both "Maize" and
                // "Tomato". The result holds the same SelectableItem objects, so checked flags
                // survive filtering.
                if (adapter.allItems.get(i).label.toLowerCase().contains(prefix.toString())) {
                    filteredItems.add(adapter.allItems.get(i));
                }
            }
            results.count = filteredItems.size();
            results.values = filteredItems;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {

        // This runs on the UI thread after performFiltering, which Filter runs on a worker thread.
        // It replaces the visible rows and redraws them.
        adapter.filteredItems = (List<SelectableItem>) results.values;
        adapter.notifyDataSetChanged();

    }
}
