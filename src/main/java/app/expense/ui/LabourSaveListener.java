/*
 * Saves one labour expense entry from the labour dialog into the owning fragment. A click disables
 * the save button and validates the dialog's inputs. On success it builds an ExpenseLabour with a
 * new client id, adds its total cost to the fragment's running zeroAmount, shows that sum in
 * totalCostEdit, appends the entry to the fragment's labours list and clears the four inputs. The
 * button is enabled again after either outcome.
 */
package app.expense.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ExpenseLabour;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.farmer.form.FormTextUtils;
import app.util.AppUtils;

public class LabourSaveListener implements View.OnClickListener {

    public final CostOfProductionFragment owner;
    public final AdvancedTextView saveButton;
    public final Dialog dialog;
    public final NumericEditText costPerHourField;
    public final AdvancedEditText hoursPerDayField;
    public final AdvancedEditText noOfLabourField;
    public final NumericEditText totalCostField;

    public LabourSaveListener(CostOfProductionFragment owner,
                       AdvancedTextView saveButton,
                       Dialog dialog,
                       NumericEditText costPerHourField,
                       AdvancedEditText hoursPerDayField,
                       AdvancedEditText noOfLabourField,
                       NumericEditText totalCostField) {
        this.owner = owner;
        this.saveButton = saveButton;
        this.dialog = dialog;
        this.costPerHourField = costPerHourField;
        this.hoursPerDayField = hoursPerDayField;
        this.noOfLabourField = noOfLabourField;
        this.totalCostField = totalCostField;
    }

    @Override
    public void onClick(View saveButton) {
        // Disabled while the click is handled so a second tap cannot save the same entry twice.
        this.saveButton.setEnabled(false);
        // Validation reads the views from the dialog by id, while the saving steps below use the
        // fields given to the constructor.
        NumericEditText totalCostInput = (NumericEditText) dialog.findViewById(R.id.totalcost);
        AdvancedEditText noOfLabourInput = (AdvancedEditText) dialog.findViewById(R.id.nooflabr);
        AdvancedEditText hoursPerDayInput = (AdvancedEditText) dialog.findViewById(R.id.hoursperday);
        NumericEditText costPerHourInput = (NumericEditText) dialog.findViewById(R.id.costperhour);
        boolean isValidEntry;
        // Valid when a total cost is given, or when labour count, hours per day and cost per hour are all positive
        if (costPerHourInput.getDouble() != null && totalCostInput.getDouble() != null
                && (totalCostInput.getDouble() > 0
                || !TextUtils.isEmpty(noOfLabourInput.getText()) && !TextUtils.isEmpty(hoursPerDayInput.getText())
                && Integer.parseInt(noOfLabourInput.getText().toString()) > 0
                && Integer.parseInt(hoursPerDayInput.getText().toString()) > 0
                && costPerHourInput.getDouble() > 0)) {
            isValidEntry = true;
        } else {
            this.owner.activity.showToast(R.string.entertotalcostvalidation);
            isValidEntry = false;
        }
        if (isValidEntry) {
            ExpenseLabour expenseLabour = new ExpenseLabour();
            expenseLabour.setClientId(AppUtils.generateUuid());
            // Cost per hour is set only when positive.
            if (costPerHourField.getDouble() > 0) {
                expenseLabour.setCostperHour(costPerHourField.getDouble());
            }
            // Hours per day is stored only when the field has text.
            if (null != hoursPerDayField.getText() && !FormTextUtils.isAdvancedInputEmpty(hoursPerDayField)) {
                expenseLabour.setHoursPerDay(Double.valueOf(hoursPerDayField.getText().toString()));
            }
            if (null != noOfLabourField.getText() && !FormTextUtils.isAdvancedInputEmpty(noOfLabourField)) {
                // A count that does not parse as an int is stored as 0.
                int noOfLabours = 0;
                try {
                    noOfLabours = Integer.valueOf(noOfLabourField.getText().toString());
                } catch (NumberFormatException e) {
                    //Ignore
                }
                expenseLabour.setNoOfLabours(noOfLabours);
            }
            // The labour type comes from the fragment's current labourMaster choice, when one has
            // been made.
            if (this.owner.labourMaster != null) {
                expenseLabour.setLabourTypeId(this.owner.labourMaster.getLabourTypeId());
            }
            double totalCost;
            // When labour count, hours and a positive rate are all entered, the total is computed
            // and any typed total is not used; for example 3 labourers, 8 hours and 50 per hour
            // give 1200.
            if (!FormTextUtils.isAdvancedInputEmpty(noOfLabourField) && !FormTextUtils.isAdvancedInputEmpty(hoursPerDayField) && costPerHourField.getDouble() > 0) {
                totalCost = expenseLabour.getCostperHour() * expenseLabour.getNoOfLabours() * expenseLabour.getHoursPerDay();
            }else{
                // Otherwise the typed total cost is used as it stands.
                totalCost = totalCostField.getDouble();
            }
            expenseLabour.setTotalCost(totalCost);
            // zeroAmount adds up across saves, so entries of 1200 and 300 show 1500.
            this.owner.zeroAmount += expenseLabour.getTotalCost();
            FormTextUtils.setFormattedDoubleInput(this.owner.activity, this.owner.zeroAmount, this.owner.totalCostEdit);
            this.owner.labours.add(expenseLabour);
            // The inputs are cleared for the next entry; this listener does not dismiss the
            // dialog.
            totalCostField.setText("");
            noOfLabourField.setText("");
            hoursPerDayField.setText("");
            costPerHourField.setText("");
            this.owner.activity.showToast(R.string.saveexpensesmessage);
            this.saveButton.setEnabled(true);
        }else {
            // A rejected entry leaves the inputs as typed so they can be corrected.
            this.saveButton.setEnabled(true);
        }
    }
}
