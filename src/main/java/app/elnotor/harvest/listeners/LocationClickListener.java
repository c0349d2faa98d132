/*
 * Opens the location picker from the harvest cart screen, or shows a toast when no locations are
 * loaded. The static location list, the location button's current text and a page name go to the
 * dialog as arguments. The activity's validated flag is set before showing to block a second
 * dialog.
 */
package app.elnotor.harvest.listeners;

import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.ElnoTorHarvestCartActivity;

import app.harvest.LocationPickerDialog;

import java.io.Serializable;
import java.util.List;

public class LocationClickListener implements View.OnClickListener {

    public final ElnoTorHarvestCartActivity activity;

    public LocationClickListener(ElnoTorHarvestCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<LocationMaster> locations = ElnoTorHarvestCartActivity.locations;
        // A null list and an empty list both give the toast.
        if (locations == null || locations.isEmpty()) {
            activity.showToast(R.string.nolocationrecordsmessage);
        } else {
            // While validated is true, further clicks do nothing. Nothing here resets it, so the
            // picker opens again only after other code clears the flag.
            if (!activity.validated) {
                LocationPickerDialog visitTypeDialog = new LocationPickerDialog();
                Bundle args = new Bundle();
                // The cast needs the list's runtime type to be Serializable, as ArrayList is;
                // otherwise it throws ClassCastException.
                args.putSerializable("locations", (Serializable) ElnoTorHarvestCartActivity.locations);
                args.putString("locationName", activity.locationButton.getText().toString());
                args.putString("PageName", "ElnoTorHarvestCartActivity");
                visitTypeDialog.setArguments(args);
                activity.validated = true;
                visitTypeDialog.show(activity.getSupportFragmentManager(), "dialog");
            }
        }
    }
}
