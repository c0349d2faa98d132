/*
 * Applies the trip screen's search text. Outside plan-schedule mode it filters the already loaded
 * adapter. In plan-schedule mode it resets the adapter and restarts the schedule load task.
 */
package app.elnotor.harvest.listeners;

import androidx.appcompat.widget.SearchView;

import com.lanterel.smartfarm.modules.farmercrop.harvest.activities.AddTripActivity;

public class TripSearchListener implements SearchView.OnQueryTextListener {

    public final AddTripActivity activity;

    public TripSearchListener(AddTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // The query is stored first because TripScrollListener reads searchQuery to stop paging
        // while a query is set.
        activity.searchQuery = s;
        if (!activity.isPlanSchedule)
            activity.scheduleAdapter.getFilter().filter(s);
        else {
            // Every text change in plan mode cancels the running load and starts a new one from a
            // reset adapter.
            activity.resetAdapter();
            activity.cancelLoadTask();
            activity.loadTask = activity.new ScheduleLoadTask();
            activity.loadTask.execute();
        }
        return false;
    }
}
