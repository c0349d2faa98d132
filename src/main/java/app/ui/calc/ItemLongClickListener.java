/*
 * Long-click listener for one row, whose position is fixed at construction. In the holder's choice
 * mode it selects the row's content view if that row is not yet checked; otherwise it passes the
 * position to handleLongClick. It always returns false, leaving the long click unconsumed.
 */
package app.ui.calc;

import android.view.View;
import android.widget.ListView;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final ParticipantListHolder controller;
    public final int position;

    public ItemLongClickListener(final ParticipantListHolder controller, final int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public boolean onLongClick(final View view) {
        if(controller.choiceMode) {
            if(controller.position >= 0) {
                int position = this.position;
                final ListView listView = controller.listView;
                // The child index is relative to the first visible row: position 12 with row 10
                // first visible gives child 2.
                final View child = listView.getChildAt(position - listView.getFirstVisiblePosition());
                final View contentView = child.findViewById(controller.contentViewId);
                if(contentView != null && !controller.checkedItems.get(position).booleanValue()) {
                    controller.selectItem(contentView, true, false, position);
                }
            }
        } else {
            controller.handleLongClick(this.position);
        }
        return false;
    }

}
