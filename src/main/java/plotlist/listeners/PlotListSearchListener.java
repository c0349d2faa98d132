/*
 * Drives PlotListActivity's search. Each text change stores the query and resets the adapter. A
 * non-empty query starts a PlotSearchTask. An empty query cancels loading and restarts paging with
 * a new PlotPageLoadTask.
 */
package plotlist.listeners;

import androidx.appcompat.widget.SearchView;

import com.lanterel.smartfarm.modules.elnotor.filter.activity.PlotListActivity;

public class PlotListSearchListener implements SearchView.OnQueryTextListener {
    public final PlotListActivity activity;

    public PlotListSearchListener(PlotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.searchQuery = newText;
        activity.resetAdapter();
        if (newText != null && !newText.isEmpty()) {
            activity.new PlotSearchTask(newText).execute();
        } else {
            activity.cancelLoading();
            activity.loadPlotsTask = activity.new PlotPageLoadTask();
            activity.loadPlotsTask.execute();
        }
        // Returning false leaves the default SearchView handling in place.
        return false;
    }

}
