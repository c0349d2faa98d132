/*
 * Filters the sub-type dialog's list as the search text changes, building a new SubTypeFilter over
 * the adapter for each change.
 */
package app.event.list;

import android.widget.SearchView;

import app.event.adapter.SubTypeFilterAdapter;
import app.event.adapter.SubTypeFilter;

public class SubTypeSearchListener implements SearchView.OnQueryTextListener {

    public final SubTypeFilterAdapter adapter;

    public SubTypeSearchListener(EventListFilterFragment fragment, SubTypeFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        // Returning false leaves submit handling to the SearchView's default behavior.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        SubTypeFilter filter = new SubTypeFilter(adapter);
        filter.filter(text);
        return false;
    }

}
