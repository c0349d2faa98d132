/*
 * Scroll listener for paged lists that decides after each scroll whether the next page should
 * load. Subclasses supply the loading and last-page state and do the actual loading in loadMore.
 */
package app.harvest;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int visibleThreshold = 10;

        // Example: with 12 items, 5 children on screen and first visible position 7, 7 + 5 >= 12,
        // so loadMore runs. It is skipped while loading, on the last page, when no item is visible
        // (position -1) or when fewer than 10 items exist.
        if (!isLastPage() && !isLoading() && (visibleItemCount + firstVisibleItem >= totalItemCount) && (firstVisibleItem >= 0) && (totalItemCount >= visibleThreshold)) {
            loadMore();
        }
    }

    /*
     * below methods has to be implemented in class which extends the endless scroll class.
     * */

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

    public abstract void loadMore();
}
