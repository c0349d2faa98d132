/*
 * Opens a LocationPickerDialog over the locations in HarvestEntryFragment's static locationList,
 * passing the current location text and a page-name tag. When there are no locations, it shows a
 * toast instead.
 */
package app.harvest.receive;

import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.R;

import app.harvest.LocationPickerDialog;

import java.io.Serializable;

public class LocationPickerClickListener implements View.OnClickListener
{
    public final HarvestEntryFragment fragment;

    public LocationPickerClickListener(HarvestEntryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        if (HarvestEntryFragment.locationList == null || HarvestEntryFragment.locationList.isEmpty())
        {
            fragment.showToast(R.string.nolocationrecordsmessage);
            return;
        }
        final LocationPickerDialog dialog = new LocationPickerDialog();
        final Bundle params = new Bundle();
        // The cast requires the list implementation to be Serializable, as ArrayList is.
        params.putSerializable("locations", (Serializable) HarvestEntryFragment.locationList);
        params.putString("locationName", fragment.locationEdit.getText().toString());
        params.putString("PageName","AddElnoTorHarvestFragment");
        dialog.setArguments(params);
        dialog.show(fragment.activity.getSupportFragmentManager(), "dialog");
    }
}
