/*
 * Stores the vehicle picked from the harvest cart screen's list in selectedVehicle. The cast
 * requires every adapter item to be a VehicleMaster.
 */
package app.elnotor.harvest.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.VehicleMaster;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.ElnoTorHarvestCartActivity;

public class VehicleItemClickListener implements AdapterView.OnItemClickListener {

    public final ElnoTorHarvestCartActivity activity;

    public VehicleItemClickListener(ElnoTorHarvestCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.selectedVehicle = (VehicleMaster) adapterView.getItemAtPosition(i);
    }
}
