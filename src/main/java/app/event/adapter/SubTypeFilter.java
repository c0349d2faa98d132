package app.event.adapter;

import android.widget.Filter;

import com.lanterel.smartfarm.core.entity.models.EventSubType;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter class for SubType search table
 */
public class SubTypeFilter extends Filter {

    private final SubTypeFilterAdapter adapter;

    public SubTypeFilter(SubTypeFilterAdapter subTypeFilterAdapter) {
        this.adapter = subTypeFilterAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Matching is a case-insensitive substring test, e.g. "tom" matches "Tomato" and "BOTTOM".
        // A null constraint throws here, so callers pass at least an empty string.
        String charString = constraint.toString().toLowerCase();

        List<EventSubType> resultList;
        if (charString.isEmpty()) {
            // Empty text restores the full list object itself.
            resultList = adapter.allSubTypes;
        } else {
            List<EventSubType> filteredList = new ArrayList<>();
            for (EventSubType subType : adapter.allSubTypes) {
                if (subType.getSubTypeName().toLowerCase().contains(charString)) {
                    filteredList.add(subType);
                }
            }
            // Filter runs performFiltering on a worker thread. The list is built here and
            // assigned to the adapter in publishResults on the main thread.
            resultList = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = resultList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredSubTypes = (List<EventSubType>) results.values;
        adapter.notifyDataSetChanged();
    }
}
