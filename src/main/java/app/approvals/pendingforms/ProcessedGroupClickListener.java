/*
 * Group-click listener that keeps nothing from its fragment and returns false, leaving the list's
 * default expand and collapse behavior.
 */
package app.approvals.pendingforms;

import android.view.View;
import android.widget.ExpandableListView;

public class ProcessedGroupClickListener implements ExpandableListView.OnGroupClickListener {


  public ProcessedGroupClickListener(PendingFormsFragment pendingFormsFragment) {

  }

  @Override public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

    return false;
  }
}
