/*
 * Spinner listener that stores the selected position as the list fragment's harvestType, then
 * clears, rebuilds and reloads the list.
 */
package app.harvest.receive;

import android.view.View;
import android.widget.AdapterView;

public class FilterSpinnerListener implements AdapterView.OnItemSelectedListener{

    private final HarvestListFragment fragment;

    public FilterSpinnerListener(HarvestListFragment fragment) {
        this.fragment = fragment;

    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The raw position is the stored type, e.g. the third entry gives harvestType 2.
        fragment.harvestType=i;
        fragment.clearAdapters();
        fragment.setupAdapters();
        fragment.loadData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
