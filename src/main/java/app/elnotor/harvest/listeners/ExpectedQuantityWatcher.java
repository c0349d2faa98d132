/*
 * Recomputes the SKU count on the schedule screen each time the expected quantity text changes.
 * Only afterTextChanged acts; the other two callbacks do nothing.
 */
package app.elnotor.harvest.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.EditfarmerCropHarvestSchedule;

/**
 * Recounts the SKUs from the typed expected quantity.
 */
public class ExpectedQuantityWatcher implements TextWatcher {

    public final EditfarmerCropHarvestSchedule schedule;

    public ExpectedQuantityWatcher(EditfarmerCropHarvestSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This also runs for text set by code, passing the field's current double value.
        EditfarmerCropHarvestSchedule.updateSkuCount(schedule, schedule.expectedQuantityField.getDouble());
    }
}
