/*
 * Opens a location picker dialog for the receive-harvest activity. If the activity's shared static
 * location list is null or empty, it shows a toast instead.
 */
package app.harvest;

import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

import java.io.Serializable;

public class LocationPickerClickListener implements View.OnClickListener{

    public final EditReceiveHarvestActivity activity;

    public LocationPickerClickListener(EditReceiveHarvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (EditReceiveHarvestActivity.locationList == null || EditReceiveHarvestActivity.locationList.isEmpty()) {
            activity.showToast(com.lanterel.smartfarm.R.string.nolocationrecordsmessage);
        } else {
            // isMultiGrade acts as a guard. It is set once a picker has been shown, and while it
            // stays true, later taps open nothing.
            if (!activity.isMultiGrade) {
                LocationPickerDialog locationPickerDialog = new LocationPickerDialog();
                Bundle locationBundle = new Bundle();
                // The cast requires the list's runtime class to implement Serializable; otherwise
                // it throws ClassCastException.
                locationBundle.putSerializable("locations", (Serializable) EditReceiveHarvestActivity.locationList);
                locationBundle.putString("locationName", activity.locationValue.getText().toString());
                locationBundle.putString("PageName", "EditReceiveHarvestActivity");

                locationPickerDialog.setArguments(locationBundle);
                locationPickerDialog.show(activity.getSupportFragmentManager(), "dialog");

                activity.isMultiGrade = true;
            }
        }
    }

}
