/*
 * Save handler for the material expense dialog, following the same sequence as the machine
 * handler. It disables the save button and validates the inputs. If they pass, it builds an
 * ExpenseMaterial with a fresh client id, adds its total to the fragment's running zeroAmount
 * shown in totalCostEdit, appends it to fragment.materials and clears the inputs. It then
 * re-enables the button.
 */
package app.expense.ui;

import android.app.Dialog;
import android.view.View;

import app.farmer.form.FormTextUtils;
import app.util.AppUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ExpenseMaterial;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * Listener to save material expense.
 */
public class SaveMaterialExpenseListener implements View.OnClickListener {
    public final CostOfProductionFragment fragment;
    public final AdvancedTextView saveButton;
    public final Dialog dialog;
    public final NumericEditText costField;
    public final NumericEditText quantityField;
    public final NumericEditText totalField;

    public SaveMaterialExpenseListener(CostOfProductionFragment fragment,
                                       AdvancedTextView saveButton,
                                       Dialog dialog,
                                       NumericEditText costField,
                                       NumericEditText quantityField,
                                       NumericEditText totalField) {
        this.fragment = fragment;
        this.saveButton = saveButton;
        this.dialog = dialog;
        this.costField = costField;
        this.quantityField = quantityField;
        this.totalField = totalField;
    }

    @Override
    public void onClick(View view) {
        saveButton.setEnabled(false);
        boolean isValidated = isValidMaterialExpense(dialog);
        if (isValidated) {
            ExpenseMaterial material = new ExpenseMaterial();
            material.setClientId(AppUtils.generateUuid());
            // Cost and quantity are copied to the model only when positive; otherwise the model
            // keeps its initial values.
            if (costField.getDouble() > 0) {
                material.setCost(costField.getDouble());
            }
            if (quantityField.getDouble() > 0) {
                material.setQuantity(quantityField.getDouble());
            }
            if (fragment.materialMaster != null) {
                material.setMaterialTypeId(fragment.materialMaster.getMaterialTypeId());
            }
            double total;
            // The stored cost times the stored quantity is used when quantity is filled and cost
            // is non-empty and positive; otherwise the total field's value is taken. Example: cost
            // 40 and quantity 5 give 200; with cost 0 and total 350, 350 is saved.
            if (!FormTextUtils.isInputEmpty(quantityField) &&
                    !costField.getText().toString().equals("") &&
                    costField.getDouble() > 0) {
                total = material.getCost() * material.getQuantity();
            } else {
                total = totalField.getDouble();
            }
            material.setTotalCost(total);
            // Running sum: with 200 already saved, adding this 200 displays 400.
            fragment.zeroAmount = fragment.zeroAmount + material.getTotalCost();
            FormTextUtils.setFormattedDoubleInput(fragment.activity, fragment.zeroAmount, fragment.totalCostEdit);

            fragment.materials.add(material);
            totalField.setText("");
            quantityField.setText("");
            costField.setText("");
            fragment.activity.showToast(R.string.saveexpensesmessage);
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(true);
        }
    }

    /**
     * Reads the total, quantity and cost fields from the dialog by id. It passes when all three
     * give non-null values and either the total is positive or both quantity and cost are
     * positive; otherwise it shows a validation toast. Example: quantity 5, cost 40 and total 0
     * pass; quantity 5, cost 0 and total 0 fail.
     */
    private boolean isValidMaterialExpense(Dialog dialog) {
        NumericEditText totalcost = dialog.findViewById(R.id.totalcost);
        NumericEditText quanity = dialog.findViewById(R.id.quanity);
        NumericEditText costperhour = dialog.findViewById(R.id.costperhour);
        if (quanity.getDouble() != null && costperhour.getDouble() != null && totalcost.getDouble() != null &&
                (totalcost.getDouble() > 0 ||
                (quanity.getDouble() > 0 && costperhour.getDouble() > 0))) {
            return true;
        } else {
            fragment.activity.showToast(R.string.entermaterialvalidation);
            return false;
        }
    }
}
