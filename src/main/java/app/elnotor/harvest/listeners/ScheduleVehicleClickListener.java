/*
 * Stores the vehicle picked from the schedule screen's suggestion list in schedule.vehicle.
 */
package app.elnotor.harvest.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.VehicleMaster;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.EditfarmerCropHarvestSchedule;

public class ScheduleVehicleClickListener implements AdapterView.OnItemClickListener {

    public final EditfarmerCropHarvestSchedule schedule;

    public ScheduleVehicleClickListener(EditfarmerCropHarvestSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The vehicle number field's watcher is detached while the vehicle is assigned and
        // attached again afterwards. Text changes from then on reach the watcher as usual.
        schedule.vehicleNumberField.removeTextChangedListener(schedule.vehicleNumberWatcher);
        schedule.vehicle = (VehicleMaster) adapterView.getItemAtPosition(i);
        schedule.vehicleNumberField.addTextChangedListener(schedule.vehicleNumberWatcher);
    }
}
