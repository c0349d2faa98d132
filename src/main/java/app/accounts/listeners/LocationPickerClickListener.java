/*
 * Opens a searchable warehouse location picker for the delivery-or-return screen. On click it
 * loads all location masters through the activity's helper, and shows a toast if there are none.
 * Otherwise a LocationPickerDialog receives the list, the current location text and its title and
 * search strings as arguments. The activity's dialogResult flag keeps a second dialog from
 * opening.
 */
package app.accounts.listeners;

import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.modules.accounts.activities.DeliveryOrReturnOnRequestActivity;

import app.harvest.LocationPickerDialog;

import java.io.Serializable;
import java.util.List;

public class LocationPickerClickListener implements View.OnClickListener {

    public final DeliveryOrReturnOnRequestActivity activity;

    public LocationPickerClickListener(DeliveryOrReturnOnRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final List<LocationMaster> locations = activity.getHelper().getLocationMasters();
        // A null list and an empty list are both treated as no locations.
        if (locations != null && !locations.isEmpty()) {
            // The dialog opens only while dialogResult is false. Setting it true below makes
            // further clicks do nothing until the activity resets it.
            if (!activity.dialogResult) {
                LocationPickerDialog locationPickerDialog = new LocationPickerDialog();
                Bundle bundle = new Bundle();
                // The List is cast to Serializable for the Bundle, so the helper must return a
                // serializable list type such as ArrayList.
                bundle.putSerializable("locations", (Serializable) locations);
                bundle.putString("locationName", activity.spinnerView.getText().toString());
                bundle.putString("PageName", "DeliveryOrReturnOnRequestActivity");
                bundle.putString("dialogName", activity.getString(R.string.accounts_lbl_title_mwarehouse));
                bundle.putString("dialogSearchText", activity.getString(R.string.accounts_search_mwarehouse));
                locationPickerDialog.setArguments(bundle);
                // The flag is raised before show(), so a quick second tap cannot open a second
                // dialog.
                activity.dialogResult = true;
                locationPickerDialog.show(activity.getSupportFragmentManager(), "dialog");
            }
        } else {
            activity.showToast(R.string.nolocationrecordsmessage);
        }
    }
}
