/*
 * Applies a SKU type picked in the picker dialog. It stores the type's capacity, shows the type,
 * recounts SKUs and then closes the dialog.
 */
package app.elnotor.harvest.listeners;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.EditfarmerCropHarvestSchedule;

import app.harvest.receive.SkuTypeAdapter;

public class SkuSelectedListener implements SkuTypeAdapter.OnSkuSelectedListener {

    public final EditfarmerCropHarvestSchedule schedule;

    public SkuSelectedListener(EditfarmerCropHarvestSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void onSkuSelected(SKUTypeMaster skuType) {
        // The capacity is stored before either recount runs.
        schedule.skuCapacity = skuType.getCapacity();
        schedule.displaySkuType(skuType);

        // The recount source follows which input is on screen. With the grade-wise list gone, the
        // single expected-quantity field is used; with it visible, the per-grade quantities are.
        // An INVISIBLE list gets no recount.
        if (schedule.gradeWiseRecycler.getVisibility() == View.GONE) {
            double expectedQty = schedule.expectedQuantityField.getDouble();
            EditfarmerCropHarvestSchedule.updateSkuCount(schedule, expectedQty);
        } else if (schedule.gradeWiseRecycler.getVisibility() == View.VISIBLE) {
            EditfarmerCropHarvestSchedule.updateSkuCountFromGrades(schedule);
        }

        schedule.dialog.dismiss();
    }
}
