/*
 * Clears the schedule's chosen vehicle whenever the vehicle number text changes, so edited text is
 * never left tied to an earlier pick. The item-click listener detaches the field's watcher while
 * it assigns a vehicle.
 */
package app.elnotor.harvest.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.EditfarmerCropHarvestSchedule;

public class VehicleTextWatcher implements TextWatcher {

    public final EditfarmerCropHarvestSchedule schedule;

    public VehicleTextWatcher(EditfarmerCropHarvestSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
        // Any change clears it, including deleting the text or retyping the same number.
        schedule.vehicle = null;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
