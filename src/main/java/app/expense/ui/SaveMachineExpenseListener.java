/*
 * Save handler for the machine expense dialog. On click it disables the save button and validates
 * the dialog's fields. If they pass, it builds an ExpenseMachine with a fresh client id, adds its
 * total to the fragment's running zeroAmount shown in totalCostEdit, appends it to
 * fragment.machines and clears the inputs. The button is enabled again on both the success and the
 * validation-failure path.
 */
package app.expense.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import app.farmer.form.FormTextUtils;
import app.util.AppUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ExpenseMachine;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * Listener to save machine expense.
 */
public class SaveMachineExpenseListener implements View.OnClickListener {
    public final CostOfProductionFragment fragment;
    public final AdvancedTextView saveButton;
    public final Dialog dialog;
    public final NumericEditText costField;
    public final AdvancedEditText quantityField;
    public final AdvancedEditText hoursField;
    public final NumericEditText totalField;

    public SaveMachineExpenseListener(CostOfProductionFragment fragment,
                                      AdvancedTextView saveButton,
                                      Dialog dialog,
                                      NumericEditText costField,
                                      AdvancedEditText quantityField,
                                      AdvancedEditText hoursField,
                                      NumericEditText totalField) {
        this.fragment = fragment;
        this.saveButton = saveButton;
        this.dialog = dialog;
        this.costField = costField;
        this.quantityField = quantityField;
        this.hoursField = hoursField;
        this.totalField = totalField;
    }

    @Override
    public void onClick(View view) {
        // Disabled while the click is handled so repeated taps cannot start another save during
        // this one.
        saveButton.setEnabled(false);
        boolean isValidated = isValidMachineExpense(dialog);
        if (isValidated) {
            ExpenseMachine machine = new ExpenseMachine();
            machine.setClientId(AppUtils.generateUuid());
            // Cost per hour is set only when positive; otherwise the model keeps the value it had
            // on construction.
            if (costField.getDouble() > 0) {
                machine.setCostPerHour(costField.getDouble());
            }
            if (quantityField.getText() != null && !FormTextUtils.isAdvancedInputEmpty(quantityField)) {
                // quantityField's text is stored as hours used, while hoursField's text below is
                // parsed with Integer.valueOf and stored as the machine count, so that field
                // expects a whole number.
                machine.setNoOfHoursUsed(Double.valueOf(quantityField.getText().toString()));
            }
            if (hoursField.getText() != null && !FormTextUtils.isAdvancedInputEmpty(hoursField)) {
                machine.setNoOfMachine(Integer.valueOf(hoursField.getText().toString()));
            }
            if (fragment.machineMaster != null) {
                machine.setMachineTypeId(fragment.machineMaster.getMachineTypeId());
            }
            double totalCost;
            // The product is used only when all three inputs are filled and a positive cost per
            // hour was stored; otherwise the typed total is parsed directly. Example: cost 200,
            // quantityField 3 and hoursField 2 give 200 * 2 * 3 = 1200.
            if (!FormTextUtils.isAdvancedInputEmpty(hoursField) &&
                    !FormTextUtils.isAdvancedInputEmpty(quantityField) &&
                    !FormTextUtils.isInputEmpty(costField) &&
                    machine.getCostPerHour() > 0) {
                totalCost = machine.getCostPerHour() * machine.getNoOfMachine() * machine.getNoOfHoursUsed();
            } else {
                totalCost = Double.valueOf(totalField.getText().toString());
            }
            machine.setTotalCost(totalCost);
            // zeroAmount accumulates across saves: with 1500 already saved, adding 1200 shows 2700
            // in totalCostEdit.
            fragment.zeroAmount = fragment.zeroAmount + machine.getTotalCost();
            FormTextUtils.setFormattedDoubleInput(fragment.activity, fragment.zeroAmount, fragment.totalCostEdit);
            fragment.machines.add(machine);

            // Reset fields
            totalField.setText("");
            hoursField.setText("");
            quantityField.setText("");
            costField.setText("");

            fragment.activity.showToast(R.string.saveexpensesmessage);
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(true);
        }
    }

    /**
     * Finds the dialog's fields by id and accepts the entry when the cost and total fields return
     * non-null values and either the total is positive or both count fields hold positive integers
     * with a positive cost per hour. Because && binds tighter than ||, a positive total alone is
     * enough. On failure it shows a validation toast and returns false.
     */
    private boolean isValidMachineExpense(Dialog dialog) {
        NumericEditText totalcost = dialog.findViewById(R.id.totalcost);
        AdvancedEditText edNoofMach = dialog.findViewById(R.id.noofMach);
        AdvancedEditText edHoursperday = dialog.findViewById(R.id.hoursperday);
        NumericEditText edCostPerhour = dialog.findViewById(R.id.costperhour);
        // Example: total 0, count fields "2" and "8" and cost 150 pass; total 0 with cost 0 fails.
        if (edCostPerhour.getDouble() != null && totalcost.getDouble() != null &&
                (totalcost.getDouble() > 0 ||
                (!TextUtils.isEmpty(edNoofMach.getText()) && !TextUtils.isEmpty(edHoursperday.getText()) &&
                        Integer.parseInt(edNoofMach.getText().toString()) > 0 && Integer.parseInt(edHoursperday.getText().toString()) > 0) &&
                        edCostPerhour.getDouble() > 0)) {
            return true;
        } else {
            fragment.activity.showToast(R.string.entermachinevalidation);
            return false;
        }
    }
}
