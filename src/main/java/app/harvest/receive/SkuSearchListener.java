/*
 * On each search text change, runs a new SkuTypeFilter over the entry fragment's selectionDialog
 * adapter to narrow the shown SKU types; false keeps default search view handling.
 */
package app.harvest.receive;

import androidx.appcompat.widget.SearchView;

public class SkuSearchListener implements SearchView.OnQueryTextListener{

    private final HarvestEntryFragment fragment;

    public SkuSearchListener(HarvestEntryFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        SkuTypeAdapter adapter = fragment.selectionDialog;
        new SkuTypeFilter(adapter).filter(query);
        return false;
    }
}
