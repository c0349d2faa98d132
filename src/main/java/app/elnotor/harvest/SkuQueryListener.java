/*
 * Forwards each search-text change to the filter of the SKU type adapter held by
 * SkuTypeFilterDialog. Both handlers return false, so SearchView keeps its default handling.
 */
package app.elnotor.harvest;

import androidx.appcompat.widget.SearchView;

import app.harvest.receive.SkuTypeAdapter;

public class SkuQueryListener implements SearchView.OnQueryTextListener {
    public final SkuTypeFilterDialog fragment;

    public SkuQueryListener(SkuTypeFilterDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        SkuTypeAdapter adapter = fragment.skuAdapter;
        adapter.getFilter().filter(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
