/*
 * Validates the receive-harvest form held by the activity when the confirm control is tapped, and
 * opens a non-cancelable confirmation dialog listing the line items only if every blocking check
 * passes. The checks run in a fixed order: location, deduction percentage, per-row quantities, SKU
 * type and received quantities, followed by a bags-versus-received warning that does not block.
 * Each blocking failure shows one toast and stops the flow. All state is read from public fields
 * of the activity. The dialog's confirm and cancel buttons pass that activity and dialog to the
 * submit and dismiss listeners.
 */
package app.harvest;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

import app.harvest.model.HarvestRow;
import androidx.appcompat.app.AlertDialog;

import org.apache.commons.lang3.StringUtils;

public class ConfirmReceiveClickListener implements View.OnClickListener {

    public final EditReceiveHarvestActivity activity;

    public ConfirmReceiveClickListener(EditReceiveHarvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isOkay = true;
        // A location counts as chosen only when the label no longer shows the placeholder prompt
        // and the activity's static location is set. If either condition fails, the deduction
        // check and everything after it are skipped.
        if (!activity.locationValue.getText().toString().equals(activity.getString(R.string.event_addInvitees_selectLocation))
                && EditReceiveHarvestActivity.location != null) {
            isOkay = true;
        } else {
            isOkay = false;
            activity.showToast(com.lanterel.smartfarm.R.string.enter_location);
        }
        if (isOkay) {
            // When a tolerance is present, it is compared against the standard deduction. With no
            // tolerance the two values are equal, so neither warning dialog below appears.
            // Example: tolerance 5 and deduction 8 are both in range, 5 < 8 opens the "less"
            // dialog, and validation continues.
            Double deductionLoss = (activity.tolerance != null) ? activity.tolerance : activity.deductionPercentage;
            // Only a value outside 0 to 100 blocks here; the less and more branches show a dialog
            // but keep isOkay true.
            if (deductionLoss > 100 || deductionLoss < 0) {
                activity.showToast(activity.getString(R.string.msg_StandardDeductionValidation));
                isOkay = false;
            } else if (deductionLoss < activity.deductionPercentage) {
                activity.showDialog(activity.getString(R.string.dialog_title_addReceiveHarvest_less, activity.deductionPercentage), activity.getString(R.string.ok), activity.getString(com.lanterel.smartfarm.R.string.cancel));
                isOkay = true;
            } else if (deductionLoss > activity.deductionPercentage) {
                activity.showDialog(activity.getString(R.string.dialog_title_addReceiveHarvest_more, activity.deductionPercentage), activity.getString(R.string.ok), activity.getString(com.lanterel.smartfarm.R.string.cancel));
                isOkay = true;
            }
        }
        if (isOkay) {
            // validation stops at the first failing check and shows only its message
            for (HarvestRow skuLine : activity.lineItems) {
                Double actualQty = skuLine.actualQuantity;
                Double harvestQty = skuLine.price;
                String gradeName = skuLine.name;
                // A row fails when its actual quantity is null, or is zero while the harvested
                // amount (read from price) is non-zero. Example: price 10 with actual 0 gives the
                // zero-quantity toast, while price 0 with actual 0 passes.
                if (actualQty == null || !(harvestQty.doubleValue() == 0.0 || actualQty.doubleValue() != 0.0)) {
                    activity.showToast(activity.getString(R.string.receive_harvest_error_message_received_qty_zero));
                    return;
                } else if (Double.compare(actualQty, harvestQty) > 0) {
                    if (activity.isGradeWise && !StringUtils.isEmpty(gradeName)) {
                        activity.showToast(String.format(activity.getString(R.string.harvest_recievedQuantityNotGreaterThanHarvestQuantityForGrade), gradeName));
                    } else {
                        activity.showToast(activity.getString(R.string.receive_harvest_error_message_received_qty_greater_than_harvest_qty));
                    }
                    return;
                }
            }
            for (HarvestRow skuLine : activity.lineItems) {
                Double actualQty = skuLine.actualQuantity;
                Double harvestQty = skuLine.price;
                Double netQty = skuLine.netQuantity;
                // Net quantity follows the same rule as actual: null fails, and zero fails unless
                // the harvested amount is also zero.
                if (actualQty == null || netQty == null
                        || !(harvestQty.doubleValue() == 0.0 || netQty.doubleValue() != 0.0)) {
                    activity.showToast(activity.getString(R.string.receive_harvest_error_message_net_qty_zero));
                    return;
                }
            }
            if (StringUtils.isEmpty(activity.skuTypeName)) {
                activity.showToast(activity.getString(R.string.sku_type_mandatory));
                return;
            }
            for (HarvestRow skuLine : activity.lineItems) {
                // Null rows are skipped here. A row fails when its received quantity is null, or
                // is zero while its actual quantity is not.
                if (skuLine != null && (skuLine.receivedQuantity == null ||
                        (skuLine.actualQuantity.doubleValue() != 0.0 && skuLine.receivedQuantity.doubleValue() == 0.0))) {
                    activity.showToast(activity.getString(R.string.receive_harvest_error_message_sku_qty_zero));
                    return;
                }
            }
            // a mismatch only warns; the confirmation dialog still opens
            for (HarvestRow harvestRow : activity.lineItems) {
                // Double.compare unboxes both values. The break keeps the warning to a single
                // toast even when several rows differ.
                if (Double.compare(harvestRow.bags, harvestRow.receivedQuantity) != 0) {
                    activity.showToast(com.lanterel.smartfarm.R.string.qtyandskudonotmatch);
                    break;
                }
            }
        }
        if (isOkay) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(R.layout.dialog_receive_harvest_confirmation);
            builder.setCancelable(false);
            final AlertDialog dialogReceiveConfirmation = builder.create();
            // The dialog is shown before the lookups because views from a layout given to setView
            // are installed on show, and findViewById returns null before that.
            dialogReceiveConfirmation.show();

            TextView confirmationDialogTitle = dialogReceiveConfirmation.findViewById(R.id.confirmationDialogTitle);
            TextView confirmationDialogCropDesc = dialogReceiveConfirmation.findViewById(R.id.confirmationDialogCropDesc);
            confirmationDialogTitle.setText(activity.getString(R.string.edit_receive_harvest_confirm_harvest_lbl));
            // The description is built in steps: crop name alone, then name and type, then name,
            // type and variety unless sub-variety is masked. Each longer text replaces the
            // previous one. Example: name A, type B and variety C, unmasked, give "A - B - C".
            if (activity.cropName != null && !StringUtils.isEmpty(activity.cropName)) {
                confirmationDialogCropDesc.setText(activity.cropName);
                if (activity.cropTypeDesc != null && !StringUtils.isEmpty(activity.cropTypeDesc)) {
                    confirmationDialogCropDesc.setText(activity.cropName + " -  " + activity.cropTypeDesc);
                    if (!activity.isSubVarietyMasked && activity.cropVariety != null && !StringUtils.isEmpty(activity.cropVariety)) {
                        confirmationDialogCropDesc.setText(activity.cropName + " - " + activity.cropTypeDesc + " - " + activity.cropVariety);
                    }
                }
            }

            RecyclerView dialogItemList = dialogReceiveConfirmation.findViewById(R.id.confirmationDialogDetailsRV);
            dialogItemList.setHasFixedSize(true);
            dialogItemList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            dialogItemList.setLayoutParams(dialogItemList.getLayoutParams());
            // The adapter receives the activity's own line-item list, so its rows show the values
            // validated above.
            dialogItemList.setAdapter(new HarvestConfirmDialogAdapter(activity, activity.lineItems, activity.isGradeWise, activity.unitName));

            Button confirmButton = dialogReceiveConfirmation.findViewById(R.id.confirmationDialogConfirmButton);
            TextView cancelButton = dialogReceiveConfirmation.findViewById(R.id.confirmationDialogCancelTV);
            // Confirm runs the submit listener, which also dismisses this dialog; cancel is handed
            // the same dialog.
            confirmButton.setOnClickListener(new SubmitReceiveClickListener(activity, dialogReceiveConfirmation));

            cancelButton.setOnClickListener(new DismissDialogListener(activity, dialogReceiveConfirmation));
        }
    }

}
