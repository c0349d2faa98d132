/*
 * Pages PlotListActivity's plot list on scroll, using the activity's isLoading and reachedEnd
 * flags to decide when more is needed.
 */
package plotlist.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanterel.smartfarm.modules.elnotor.filter.activity.PlotListActivity;

import app.harvest.EndlessScrollListener;

public class PlotListScrollListener extends EndlessScrollListener {
    public final PlotListActivity activity;

    public PlotListScrollListener(PlotListActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public boolean isLoading() {
        return activity.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return activity.reachedEnd;
    }

    @Override
    public void loadMore() {
        // Scroll paging runs only without a search query, so results from PlotSearchTask are not
        // mixed with browse pages. Any running load is cancelled before a fresh PlotPageLoadTask
        // starts.
        if (activity.searchQuery == null || activity.searchQuery.isEmpty()) {
            activity.cancelLoading();
            activity.loadPlotsTask = activity.new PlotPageLoadTask();
            activity.loadPlotsTask.execute();
        }
    }
}
