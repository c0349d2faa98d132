/*
 * Connects EndlessScrollListener to FillActivitiesFragment. The loading and last-page checks read
 * the fragment's isLoading and hasMoreData flags. loadMore replaces any running load with a new
 * LoadFillActivitiesTask, which reads the fragment's current offset.
 */
package app.activities.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.harvest.EndlessScrollListener;

public class ActivitiesScrollListener extends EndlessScrollListener {
    public final FillActivitiesFragment fragment;

    public ActivitiesScrollListener(FillActivitiesFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return fragment.hasMoreData;
    }

    @Override
    public void loadMore() {
        fragment.cancelLoadTask();
        // The task is an inner class, so it has to be built through the fragment instance.
        fragment.loadTask = fragment.new LoadFillActivitiesTask();
        fragment.loadTask.execute();
    }
}
