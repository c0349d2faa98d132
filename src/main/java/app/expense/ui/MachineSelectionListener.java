/*
 * Stores the machine chosen in a spinner on the owning fragment and, when that machine has a
 * positive cost per hour, writes that rate, formatted, into the given cost field.
 */
package app.expense.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.MachineMaster;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.farmer.form.FormTextUtils;

public class MachineSelectionListener implements AdapterView.OnItemSelectedListener {

    public final CostOfProductionFragment owner;
    public final NumericEditText costField;

    public MachineSelectionListener(CostOfProductionFragment owner, NumericEditText costField) {
        this.owner = owner;
        this.costField = costField;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.machineMaster = (MachineMaster) parent.getAdapter().getItem(position);
        // A zero or negative rate leaves the cost field as it is, so a value the user typed is
        // kept.
        if (owner.machineMaster.getCostPerHour() > 0) {
            double costPerHour = owner.machineMaster.getCostPerHour();
            FormTextUtils.setFormattedDoubleInput(owner.activity, costPerHour, this.costField);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        //Ignore
    }
}
