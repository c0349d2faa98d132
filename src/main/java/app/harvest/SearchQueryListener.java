/*
 * Search box listener that re-filters the activity's SKU type adapter as the text changes. Both
 * callbacks return false, so the SearchView keeps its default handling, and submitting adds
 * nothing.
 */
package app.harvest;

import androidx.appcompat.widget.SearchView;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

import app.harvest.receive.SkuTypeAdapter;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final EditReceiveHarvestActivity activity;

    public SearchQueryListener(EditReceiveHarvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The activity's current adapter is read on every change, so a replaced adapter is the one
        // filtered.
        SkuTypeAdapter adapter = activity.skuTypeAdapter;
        // A new SkuTypeFilter is created on every text change.
        adapter.getFilter().filter(newText);
        return false;
    }
}
