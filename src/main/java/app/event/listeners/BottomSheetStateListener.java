/*
 * Keeps the arrow icon on the all-tasks label in step with the event details bottom sheet. The
 * label shows a down arrow while the sheet is expanded and an up arrow while it is collapsed.
 * Nothing happens until the activity has created that label, and slide progress is ignored.
 */
package app.event.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.event.activities.EventDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final EventDetailsActivity activity;

    public BottomSheetStateListener(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (activity.allTaskText != null) {
            // The padding is reapplied on every state change, before the icon is chosen, keeping a
            // 10-pixel gap between the text and the arrow.
            activity.allTaskText.setCompoundDrawablePadding(10);
            // The state is read from bottomSheetBehavior.getState() rather than newState. Any state other
            // than expanded or collapsed leaves the icon unchanged.
            if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                activity.allTaskText.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.resources.getDrawable(R.drawable.down_collapse_icon_green), null);
            } else if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                activity.allTaskText.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.resources.getDrawable(R.drawable.ic_expend_up), null);
            }
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }
}
