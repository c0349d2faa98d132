/*
 * After any group collapses, hides the owner's transparent background if group 0 or 1 is still
 * expanded and shows it otherwise; the non-short-circuit | evaluates both checks.
 */
package app.approvals.pendingforms;

import android.view.View;
import android.widget.ExpandableListView;

public class ProcessedGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
  public final PendingFormsFragment owner;

  public ProcessedGroupCollapseListener(PendingFormsFragment pendingFormsFragment) {
    owner = pendingFormsFragment;
  }

  @Override public void onGroupCollapse(int i) {

    if (owner.filterList.isGroupExpanded(0) | owner.filterList.isGroupExpanded(1))
      owner.transparentBackground.setVisibility(View.GONE);
    else
      owner.transparentBackground.setVisibility(View.VISIBLE);

  }


}
