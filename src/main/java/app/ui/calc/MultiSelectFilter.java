/*
 * Filter for MultiSelectAdapter that narrows the rows to those whose label contains the typed
 * text, ignoring case. performFiltering reads the adapter's filteredItems as the full list,
 * creating it from visibleItems on first use, and publishResults swaps the matches into
 * visibleItems before telling the adapter to redraw.
 */
package app.ui.calc;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectFilter extends Filter {

    private final MultiSelectSpinner.MultiSelectAdapter adapter;
    public MultiSelectFilter(final MultiSelectSpinner.MultiSelectAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(final CharSequence constraint) {
        final FilterResults results = new FilterResults();
        final List<SelectableItem> filteredArrayItems = new ArrayList<>();
        // keep a copy of the full list to filter from
        if (adapter.filteredItems == null) {
            adapter.filteredItems = new ArrayList<>(adapter.visibleItems);
        }

        if (constraint == null || constraint.length() == 0) {
            results.count = adapter.filteredItems.size();
            results.values = adapter.filteredItems;
        } else {
            final String filterText = constraint.toString().toLowerCase();
            for (int i = 0; i < adapter.filteredItems.size(); i++) {
                final String text = adapter.filteredItems.get(i).label;
                final boolean checked = adapter.filteredItems.get(i).checked;
                // Example: filter text "CO" becomes "co" and keeps a label "Cow" but not "Goat".
                if (adapter.filteredItems.get(i).label.toLowerCase().contains(filterText.toString())) {
                    filteredArrayItems.add(adapter.filteredItems.get(i));
                }
            }
            results.count = filteredArrayItems.size();
            results.values = filteredArrayItems;
        }
        return results;
    }

    @Override
    public void publishResults(final CharSequence contraint, final FilterResults results) {
        adapter.visibleItems = (List<SelectableItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
