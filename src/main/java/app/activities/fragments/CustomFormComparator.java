/*
 * Orders ElnoTorActivities rows latest first for ClosedCustomFormFragment, and reaches the base
 * activity that DateUtils.startOfDay needs through the load task's fragment.
 */
package app.activities.fragments;

import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;

import app.util.DateUtils;

import java.util.Comparator;

public class CustomFormComparator implements Comparator {

    public final ClosedCustomFormFragment.LoadClosedCustomFormTask task;

    public CustomFormComparator(ClosedCustomFormFragment.LoadClosedCustomFormTask task) {
        this.task = task;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Each side uses its last-modified date or, when that is null, its completion date.
        // Comparing rhs to lhs makes a later row sort first.
        int compare = DateUtils.startOfDay(task.fragment.getBaseActivity(), ((ElnoTorActivities) rhs).getLastModifiedDate() != null ? ((ElnoTorActivities) rhs).getLastModifiedDate() : ((ElnoTorActivities) rhs).getCompletionDate(), false).compareTo(DateUtils.startOfDay(task.fragment.getBaseActivity(), ((ElnoTorActivities) lhs).getLastModifiedDate() != null ? ((ElnoTorActivities) lhs).getLastModifiedDate() : ((ElnoTorActivities) lhs).getCompletionDate(), false));

        if (compare == 0) {
            // Same-day rows fall back to names in reverse order, ignoring case: lhs "Weeding" and
            // rhs "harvest" give a negative result, so Weeding comes first.
            return ((ElnoTorActivities) rhs).getActivityName().compareToIgnoreCase(((ElnoTorActivities) lhs).getActivityName());
        } else {
            return compare;
        }

    }
}
