/*
 * Click listener that reads the list and the current position from its ParticipantListHolder at
 * click time and passes the position to the list's swipeListener.onItemClicked, doing nothing if
 * no listener is set or the position is SwipeListView.INVALID_POSITION.
 */
package app.ui.calc;

import android.view.View;

import com.lanterel.smartfarm.modules.views.SwipeListView;

public class SwipeItemClickListener implements View.OnClickListener {

    public final ParticipantListHolder controller;

    public SwipeItemClickListener(final ParticipantListHolder controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(final View view) {
        final SwipeListView listView = controller.listView;
        final int position = controller.position;
        final SwipeListener listener = listView.swipeListener;
        if(listener != null) {
            if(position != SwipeListView.INVALID_POSITION) {
                listener.onItemClicked(position);
            }
        }
    }
}
