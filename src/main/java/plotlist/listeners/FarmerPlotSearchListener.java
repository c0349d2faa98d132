/*
 * Narrows FarmerPlotListActivity's plot list as the user types by passing each query change to the
 * adapter's filter. Submitting the query is left to the default behaviour.
 */
package plotlist.listeners;

import android.widget.SearchView;

import com.lanterel.smartfarm.modules.elnotor.filter.activity.FarmerPlotListActivity;

public class FarmerPlotSearchListener implements SearchView.OnQueryTextListener {
    public final FarmerPlotListActivity activity;

    public FarmerPlotSearchListener(FarmerPlotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.plotAdapter.getFilter().filter(newText);
        return false;
    }
}
