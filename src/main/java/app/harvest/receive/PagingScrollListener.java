/*
 * Connects the shared endless-scroll logic to the list fragment: it reports the fragment's loading
 * and endReached flags and asks loadData for more rows.
 */
package app.harvest.receive;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.harvest.EndlessScrollListener;

public class PagingScrollListener extends EndlessScrollListener {

    private final HarvestListFragment fragment;

    public PagingScrollListener(HarvestListFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;

    }
    @Override
    public boolean isLoading() {
        return fragment.loading;
    }

    @Override
    public boolean isLastPage() {
        return fragment.endReached;
    }

    @Override
    public void loadMore() {
        fragment.loadData();
    }
}
