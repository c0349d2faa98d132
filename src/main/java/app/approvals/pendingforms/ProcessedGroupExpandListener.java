/*
 * Keeps one filter group open at a time: expanding a group with children collapses the previously
 * expanded one and hides the transparent background once group 0 or 1 is open. A group with no
 * children is collapsed again at once and a toast is shown.
 */
package app.approvals.pendingforms;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanterel.smartfarm.R;

public class ProcessedGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

  public int lastExpandedGroup = -1;
  public final PendingFormsFragment owner;

  public ProcessedGroupExpandListener(PendingFormsFragment pendingFormsFragment) {
    owner = pendingFormsFragment;

  }

  @Override public void onGroupExpand(int i) {
    if(owner.filterAdapter.getChildrenCount(i) >0 ) {
      if (i != lastExpandedGroup) {
        owner.filterList.collapseGroup(lastExpandedGroup);
      }
      lastExpandedGroup = i;
      if (owner.filterList.isGroupExpanded(0) | owner.filterList.isGroupExpanded(1))
        owner.transparentBackground.setVisibility(View.GONE);
    }
    else{
      owner.filterList.collapseGroup(i);
      owner.getBaseActivity().showToast(R.string.msg_noReceiveHarvestDataFound);
    }

  }


}
