package app.card.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.harvest.EndlessScrollListener;

/**
 * Asks the live task view model for the next page of the current sort when the task list (or the farmer-grouped list) is
 * scrolled to its end, unless a page is loading or the last one has come.
 */
public class TaskScrollListener extends EndlessScrollListener {
    public final LiveTaskFragment fragment;

    public TaskScrollListener(LiveTaskFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading();
    }

    @Override
    public boolean isLastPage() {
        return fragment.isEndReached();
    }

    @Override
    public void loadMore() {
        fragment.setLoading(true);
        fragment.getViewModel().fetchTasks(fragment.getFilterHelper(), fragment.getInterfacePosition(),
                fragment.getSortKey(), fragment.getSearchText());
    }
}
