/*
 * Opens the plot list for the current farmer, passing the farmer id, trimmed first name and farmer
 * code, and expects a result under request code 10003.
 */
package app.melvelix.listeners;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity;
import com.lanterel.smartfarm.modules.elnotor.filter.activity.PlotListActivity;

public class PlotListClickListener implements View.OnClickListener {

    public final MelveLixActivity activity;

    public PlotListClickListener(MelveLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int numberOfPlots = activity.farmer.getActivePlotCount();
        // With no active plots a toast is shown instead. With plots, the keyboard is hidden even
        // if the launch is then skipped.
        if (numberOfPlots > 0) {
            activity.hideSoftKeyboard();
            if (activity.isResumed) {
                Intent intentSubcriptionDetails = new Intent(activity, PlotListActivity.class);
                // Clearing isResumed makes later taps skip the launch until the flag is set back
                // to true.
                activity.isResumed = false;
                intentSubcriptionDetails.putExtra("farmer_id", activity.farmer.get_id());
                intentSubcriptionDetails.putExtra("farmerName", activity.farmer.getFirstName().trim());
                intentSubcriptionDetails.putExtra("farmerCode", activity.farmer.getFarmerCode());
                activity.startActivityForResult(intentSubcriptionDetails, 10003);
            }
        } else {
            activity.showToast(R.string.noplotavaliable);
        }
    }
}
