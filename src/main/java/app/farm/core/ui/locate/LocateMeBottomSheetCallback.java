package app.farm.core.ui.locate;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanterel.smartfarm.modules.locateMe.LocateMeActivity;

/**
 * Keeps the map's maximize/minimize buttons in step with the plot list sheet when the user drags
 * it: a collapsed sheet offers minimize (bring the list back), an expanded one maximize.
 */
public class LocateMeBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final LocateMeActivity activity;

    public LocateMeBottomSheetCallback(LocateMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.maximizeButton.setVisibility(View.GONE);
            activity.minimizeButton.setVisibility(View.VISIBLE);
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            activity.minimizeButton.setVisibility(View.GONE);
            activity.maximizeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
