/*
 * Keeps the edit-harvest-schedule screen's two per-grade lists in step when a grade's expected
 * quantity is edited. The display item at that position always gets the new quantity. The matching
 * grade-wise schedule record, when present, gets it too and triggers a recount of SKUs from the
 * grades. The other callbacks have empty bodies.
 */
package app.elnotor.harvest.listeners;

import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestScheduleGradeWise;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.EditfarmerCropHarvestSchedule;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;

import app.farmer.harvest.schedule.GradewiseBatchAdapter;

public class GradewiseBatchChangeListener implements GradewiseBatchAdapter.GradewiseBatchListener {

    public final EditfarmerCropHarvestSchedule schedule;

    public GradewiseBatchChangeListener(EditfarmerCropHarvestSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void updateQuantity(int position, Integer gradeId, Double quantity) {
        // One position indexes both gradeWiseItems and gradeWiseSchedules, so the two lists must
        // hold the same grades in the same order.
        GradewiseBatchItem gradewiseBatchItem = schedule.gradeWiseItems.get(position);
        gradewiseBatchItem.expectedQuantity = quantity;
        // The item was already changed through the reference get returned; set stores that same
        // object back.
        schedule.gradeWiseItems.set(position, gradewiseBatchItem);
        // With no schedule list, or no record at this position, only the display item changes and
        // no SKU recount runs.
        if (schedule.gradeWiseSchedules != null && schedule.gradeWiseSchedules.get(position) != null) {
            ElnoTorHarvestScheduleGradeWise gradeWiseSchedule = schedule.gradeWiseSchedules.get(position);
            gradeWiseSchedule.setExpectedQuantity(quantity);
            schedule.gradeWiseSchedules.set(position, gradeWiseSchedule);
            // The recount runs after the record is updated, so it sees the new quantity.
            EditfarmerCropHarvestSchedule.updateSkuCountFromGrades(schedule);
        }
    }

    @Override
    public void updateSkuCount(int position, Integer gradeId, Double quantity) {

    }

    @Override
    public void updateQuantityAndBags(int position, Double quantity, Double bags) {

    }

    @Override
    public void deleteBatch(int position, Integer gradeId) {

    }

    @Override
    public void updatePricePerUnit(int position, Integer gradeId, Double price) {

    }
}
