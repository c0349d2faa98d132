/*
 * Opens the add-trip screen from the schedule list by copying the fragment's farmer, plot and crop
 * details into its arguments bundle and launching for a result. The fragment's canOpenTrip flag
 * stops repeated taps from opening more than one screen, and onResume sets that flag back to true.
 */
package app.harvest.receive;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.farmercrop.harvest.activities.AddTripActivity;

public class AddTripClickListener implements View.OnClickListener {

    public final HarvestScheduleListFragment fragment;

    public AddTripClickListener(HarvestScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.canOpenTrip) {
            final Intent intent = new Intent(fragment.getBaseActivity(), AddTripActivity.class);
            // These values are written into fragment.arguments itself, so they stay in that bundle
            // for any later launch that reuses it, such as the unscheduled-harvest screen.
            fragment.arguments.putString("farmerName", fragment.farmerName);
            fragment.arguments.putString("plotNo", fragment.plotNo);
            fragment.arguments.putSerializable("crop", fragment.crop);
            fragment.arguments.putSerializable("cropName", fragment.cropName);
            fragment.arguments.putInt("elnoTor_id", fragment.elnoTorIdExtra);
            intent.putExtras(fragment.arguments);
            fragment.canOpenTrip = false;
            fragment.startActivityForResult(intent, 1008);
        }
    }
}
