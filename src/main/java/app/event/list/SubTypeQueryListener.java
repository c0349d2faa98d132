package app.event.list;

import android.widget.SearchView;

import app.event.adapter.SubTypeFilterAdapter;

/** class for listening the text is present in the subType search view dialog
 * Performs the filter on subTypes list.
 */
public class SubTypeQueryListener implements SearchView.OnQueryTextListener {
    /**
     * Filters the subtype list on every keystroke. The fragment argument is not kept.
     */
    public final SubTypeFilterAdapter subTypeAdapter;

    public SubTypeQueryListener(ScheduledEventListFragment fragment, SubTypeFilterAdapter subTypeAdapter) {
        this.subTypeAdapter=subTypeAdapter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // false leaves submitting to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        new app.event.adapter.SubTypeFilter(subTypeAdapter).filter(newText);
        return false;
    }
}
