/*
 * Passes each change of the search text to the filter of the entry fragment's chargeAdapter;
 * returning false on both callbacks keeps the search view's default handling.
 */
package app.harvest.receive;

import androidx.appcompat.widget.SearchView;

public class PlotSearchListener implements SearchView.OnQueryTextListener{

    private final HarvestEntryFragment fragment;

    public PlotSearchListener(HarvestEntryFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        QualityAdapter adapter = fragment.chargeAdapter;
        adapter.getFilter().filter(query);
        return false;
    }
}
