/*
 * Applies a chosen SKU type to the harvest edit screen. It builds display text from the capacity
 * and unit name, then stores the name, ID and capacity on the activity. In total-wise mode it
 * updates the one row at position and the total-wise item. In grade-wise mode it stamps the SKU
 * onto every grade item and every line row and sums their converted quantities into skuTotal. It
 * then refreshes the grade adapter, if there is one, and closes the dialog.
 */
package app.harvest;

import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.Model.ReceiveHarvestGradeWiseItem;

import app.farmer.form.FormTextUtils;
import app.harvest.model.HarvestRow;
import app.harvest.receive.SkuTypeAdapter;
import app.util.NumberFormatUtils;

public class SkuTypeSelectHandler implements SkuTypeAdapter.OnSkuSelectedListener {

    public final EditReceiveHarvestActivity activity;
    public final int position;

    public SkuTypeSelectHandler(EditReceiveHarvestActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSkuSelected(SKUTypeMaster item) {
        // The unit is looked up by the SKU's unit ID; its translated name goes in parentheses
        // after the capacity text.
        UnitMaster unitMaster = activity.getHelper().getUnitMaster(item.getUnitId());
        // the capacity helper writes into the same builder that the formatted text is appended to
        StringBuilder builder = new StringBuilder();
        activity.skuTypeInput.setText(builder.append(NumberFormatUtils.formatNumericString(FormTextUtils.appendSkuCapacity(item, builder, "-"), activity.getLocale())).append("(").append(unitMaster.getUnitNameTrn()).append(")").toString());
        activity.skuTypeName = item.getSkuTypeName();
        activity.skuTypeId = item.getSkuTypeId();
        activity.conversionRate = item.getCapacity();
        StringBuilder builder1 = new StringBuilder();
        // This replaces the raw name stored just above with the same formatted label shown in the
        // input, so the rows and items receive that label.
        activity.skuTypeName = builder1.append(NumberFormatUtils.formatNumericString(FormTextUtils.appendSkuCapacity(item, builder1, "-"), activity.getLocale())).append("(").append(unitMaster.getUnitNameTrn()).append(")").toString();

        // Only this branch uses position, which must be a valid index into lineItems.
        if (!activity.isGradeWise) {
            HarvestRow harvestRow = activity.lineItems.get(position);
            activity.totalWiseItem.skuTypeName = activity.skuTypeName;
            activity.totalWiseItem.skuTypeId = item.getSkuTypeId();
            activity.totalWiseItem.skuCapacity = item.getCapacity();
            activity.totalWiseItem.skuUnitID = unitMaster.getUnitId();

            harvestRow.name = activity.skuTypeName;
            harvestRow.qualityId = item.getSkuTypeId();
            harvestRow.selected = true;
            harvestRow.lastQuantity = activity.conversionRate;
            // receivedQuantity is recomputed from actualQuantity through convertWithDeduction, and
            // the same conversion is run again for the skuTotal display.
            harvestRow.receivedQuantity = EditReceiveHarvestActivity.convertWithDeduction(activity, harvestRow.actualQuantity);
            activity.lineItems.set(position, harvestRow);
            FormTextUtils.setFormattedDouble(activity, EditReceiveHarvestActivity.convertWithDeduction(activity, harvestRow.actualQuantity), activity.skuTotal);
        } else {
            for (ReceiveHarvestGradeWiseItem gradeWiseItem : activity.gradeWiseItems) {
                gradeWiseItem.skuTypeName = activity.skuTypeName;
                gradeWiseItem.skuTypeId = item.getSkuTypeId();
                gradeWiseItem.skuCapacity = item.getCapacity();
                gradeWiseItem.skuTypeId = item.getSkuTypeId();
                gradeWiseItem.skuUnitId = unitMaster.getUnitId();
            }
            // Running sum of the converted row quantities; for example, rows converting to 40 and
            // 60 show 100 in skuTotal.
            Double totalQty = 0d;
            for (HarvestRow harvestRow : activity.lineItems) {
                harvestRow.qualityId = item.getSkuTypeId();
                // Grade-wise mode marks every row unselected, while the total-wise branch marks
                // its one row selected.
                harvestRow.selected = false;
                harvestRow.lastQuantity = activity.conversionRate;
                harvestRow.receivedQuantity = EditReceiveHarvestActivity.convertWithDeduction(activity, harvestRow.actualQuantity);
                totalQty += EditReceiveHarvestActivity.convertWithDeduction(activity, harvestRow.actualQuantity);
            }
            FormTextUtils.setFormattedDouble(activity, totalQty, activity.skuTotal);
        }
        if (activity.gradeAdapter != null)
            activity.gradeAdapter.notifyDataSetChanged();
        // The SKU dialog is closed only after all row and item updates are done.
        activity.skuTypeDialog.dismiss();
    }
}
