/*
 * Child-click listener that ignores its fragment argument and returns false, reporting every child
 * click as not handled.
 */
package app.approvals.pendingforms;

import android.view.View;
import android.widget.ExpandableListView;

public class ProcessedChildClickListener implements ExpandableListView.OnChildClickListener {

  public ProcessedChildClickListener(PendingFormsFragment pendingFormsFragment) {

  }

  @Override
  public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1,
      long l) {

    return false;
  }
}
