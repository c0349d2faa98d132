/*
 * Opens the location picker dialog when the location field on the receive-harvest screen is
 * tapped, passing the activity's static location list, the name currently on the location button
 * and the page name "AddReceivedHarvestActivity" as dialog arguments; with a null or empty list it
 * shows a toast instead.
 */
package app.harvest;

import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.AddReceivedHarvestActivity;

import java.io.Serializable;
import java.util.List;

public class LocationFieldClickListener implements View.OnClickListener {

    public final AddReceivedHarvestActivity activity;

    public LocationFieldClickListener(AddReceivedHarvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<LocationMaster> locations = AddReceivedHarvestActivity.locations;
        if (locations == null || locations.isEmpty()) {
            activity.showToast(R.string.nolocationrecordsmessage);
        } else {
            // The flag is set to true before show, so further taps open no extra dialogs while it
            // stays true.
            if (!activity.locationAvailable) {
                LocationPickerDialog dialogFragment = new LocationPickerDialog();
                Bundle args = new Bundle();
                // The list must be cast to Serializable to go into the Bundle, so its runtime type
                // has to implement that interface.
                args.putSerializable("locations", (Serializable) locations);
                args.putString("locationName", activity.locationButton.getText().toString());
                args.putString("PageName", "AddReceivedHarvestActivity");
                dialogFragment.setArguments(args);
                activity.locationAvailable = true;
                dialogFragment.show(activity.getSupportFragmentManager(), "dialog");
            }
        }
    }
}
