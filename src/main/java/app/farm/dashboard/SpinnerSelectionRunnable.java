package app.farm.dashboard;

import com.lanterel.smartfarm.modules.farmer.FarmerFilterActivity;

/**
 * Puts the farmer filter's gender spinner back to the stored genderPosition once it is laid out.
 */
public class SpinnerSelectionRunnable implements Runnable {

    public final FarmerFilterActivity activity;

    public SpinnerSelectionRunnable(FarmerFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.genderSpinner.setSelection(activity.genderPosition);
    }
}
