/*
 * Bridges scrolling to paging. When EndlessScrollListener calls loadMore, the fragment's running
 * load is cancelled and a new LoadHistoryTask fetches the page at the fragment's current offset.
 */
package app.farmer.harvest.schedule.paging;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.harvest.EndlessScrollListener;

public class HarvestPagingListener extends EndlessScrollListener{

    public final HarvestScheduleFragment fragment;

    public HarvestPagingListener(HarvestScheduleFragment fragment, LinearLayoutManager layoutManger) {
        super(layoutManger);
        this.fragment = fragment;
    }

    /**
     * Both flags stay false, so this class itself never holds back loadMore.
     */
    @Override
    public boolean isLastPage() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void loadMore() {
        fragment.cancelLoadTask();
        fragment.loadTask = fragment.new LoadHistoryTask(fragment.getBaseActivity());
        fragment.loadTask.execute();
    }
}
