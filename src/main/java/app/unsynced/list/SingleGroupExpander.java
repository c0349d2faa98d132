/*
 * Collapses the previously expanded group of the activity's unsynced list whenever another group
 * expands, then remembers the new position.
 */
package app.unsynced.list;

import android.widget.ExpandableListView;

import com.lanterel.smartfarm.modules.unsynced.UnSyncListActivity;

/**
 * Keeps only one group of the unsynced list expanded at a time.
 */
public class SingleGroupExpander implements ExpandableListView.OnGroupExpandListener {

    public int expandedGroup;
    public final UnSyncListActivity activity;

    public SingleGroupExpander(UnSyncListActivity activity) {
        this.activity = activity;
        // -1 marks that no group has been expanded yet.
        this.expandedGroup = -1;
    }

    @Override
    public void onGroupExpand(final int groupPosition) {
        // Re-expanding the same group skips the collapse, so that group stays open.
        if (groupPosition != expandedGroup) {
            activity.unsyncedList.collapseGroup(expandedGroup);
        }
        expandedGroup = groupPosition;
    }
}
