/*
 * Orders ElnoTorActivities rows latest first for ClosedActivitiesFragment, and reaches the base
 * activity that DateUtils.startOfDay needs through the load task's fragment.
 */
package app.activities.fragments;

import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;

import app.util.DateUtils;

import java.util.Comparator;

public class ClosedActivitiesComparator implements Comparator {

    public final ClosedActivitiesFragment.LoadClosedActivitiesTask task;

    public ClosedActivitiesComparator(ClosedActivitiesFragment.LoadClosedActivitiesTask task) {
        this.task = task;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Each side uses its last-modified date, or its completion date when that is null. rhs is
        // compared to lhs, so a later rhs gives a positive result and sorts before lhs.
        int compare = DateUtils.startOfDay(task.fragment.getBaseActivity(), ((ElnoTorActivities) rhs).getLastModifiedDate()!= null ? ((ElnoTorActivities) rhs).getLastModifiedDate() : ((ElnoTorActivities) rhs).getCompletionDate(), false).compareTo(DateUtils.startOfDay(task.fragment.getBaseActivity(), ((ElnoTorActivities) lhs).getLastModifiedDate() != null ? ((ElnoTorActivities) lhs).getLastModifiedDate() : ((ElnoTorActivities) lhs).getCompletionDate(), false));

        if (compare == 0) {
            // Same-day ties compare names in the same reversed way, ignoring case: lhs "apple" and
            // rhs "Banana" give a positive result, so Banana comes first.
            return ((ElnoTorActivities) rhs).getActivityName().compareToIgnoreCase(((ElnoTorActivities) lhs).getActivityName());
        } else {
            return compare;
        }

    }
}
