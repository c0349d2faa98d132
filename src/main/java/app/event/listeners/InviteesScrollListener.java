/*
 * Scroll listener that shows the invitees screen's add button only while the list is at rest.
 */
package app.event.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.modules.event.activities.EventInviteesActivity;

public class InviteesScrollListener extends RecyclerView.OnScrollListener {
    public final EventInviteesActivity activity;

    public InviteesScrollListener(EventInviteesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Any state other than idle, such as dragging or settling, hides the button until
        // scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // end of scroll
            activity.addButton.setVisibility(View.VISIBLE);
        } else {
            activity.addButton.setVisibility(View.GONE);
        }
    }
}
