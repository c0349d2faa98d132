/*
 * Adapts EndlessScrollListener to FillCustomFormFragment. It reads the fragment's loading and
 * noMoreData flags to decide whether to page, and asks the fragment to load more.
 */
package app.activities.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.harvest.EndlessScrollListener;

public class GridPagingListener extends EndlessScrollListener {
    public final FillCustomFormFragment fragment;

    public GridPagingListener(FillCustomFormFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return fragment.loading;
    }

    @Override
    public boolean isLastPage() {
        return fragment.noMoreData;
    }

    @Override
    public void loadMore() {
        // The fragment ignores this call when its cropTypeId is not positive.
        fragment.loadNextPage();
    }
}
