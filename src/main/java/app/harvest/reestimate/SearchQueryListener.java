/*
 * Filters the reestimate fragment's stage list as the search text changes. Submitting does nothing
 * extra.
 */
package app.harvest.reestimate;

import androidx.appcompat.widget.SearchView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final HarvestReestimateFragment fragment;

    public SearchQueryListener(HarvestReestimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView apply its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.stageAdapter.getFilter().filter(newText);
        return false;
    }
}
