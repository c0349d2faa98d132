/*
 * Drives paging of the trip screen's schedule list. It gives the endless-scroll base the
 * activity's isLoading flag and treats listEmpty as the last-page signal. loadMore starts a fresh
 * ScheduleLoadTask.
 */
package app.elnotor.harvest.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanterel.smartfarm.modules.farmercrop.harvest.activities.AddTripActivity;

import app.harvest.EndlessScrollListener;

public class TripScrollListener extends EndlessScrollListener {

    public final AddTripActivity activity;

    public TripScrollListener(AddTripActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public boolean isLoading() {
        return activity.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return activity.listEmpty;
    }

    @Override
    public void loadMore() {
        // More pages load only in plan-schedule mode with an empty or null query; while a query is
        // set, TripSearchListener reloads instead. The previous task is cancelled before a new
        // inner-class task is created and run.
        if (activity.isPlanSchedule && (activity.searchQuery == null || activity.searchQuery.isEmpty())) {
            activity.cancelLoadTask();
            activity.loadTask = activity.new ScheduleLoadTask();
            activity.loadTask.execute();
        }
    }
}
