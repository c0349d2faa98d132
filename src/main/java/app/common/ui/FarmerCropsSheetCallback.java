/*
 * Keeps the arrow icon at the end of the farmer crops activity's allTaskText in step with its
 * bottom sheet. The icon points down when the sheet is expanded and up when it is collapsed.
 */
package app.common.ui;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.FarmerCropsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class FarmerCropsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final FarmerCropsActivity activity;

    public FarmerCropsSheetCallback(FarmerCropsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // space between the text and its expand/collapse icon
        activity.allTaskText.setCompoundDrawablePadding(10);
        // The state is read from the activity's bottomSheetBehavior rather than from newState. Any
        // other state, such as dragging or settling, leaves the current icon as it is.
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            activity.allTaskText.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.resources.getDrawable(R.drawable.down_collapse_icon_green), null);
        } else if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.allTaskText.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.resources.getDrawable(R.drawable.ic_expend_up), null);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
