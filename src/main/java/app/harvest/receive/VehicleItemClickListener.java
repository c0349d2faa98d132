/*
 * Records the tapped item as the fragment's selected vehicle. The cast assumes the AdapterView's
 * adapter holds VehicleMaster items; any other item type throws ClassCastException.
 */
package app.harvest.receive;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.VehicleMaster;

public class VehicleItemClickListener implements AdapterView.OnItemClickListener
{
    public final HarvestEntryFragment fragment;

    public VehicleItemClickListener(HarvestEntryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView,View v, int position, long id)
    {
        fragment.vehicle = (VehicleMaster) adapterView.getItemAtPosition(position);

    }
}
