/*
 * Stores the labour entry picked in a spinner on the fragment. When that entry carries a positive
 * cost per hour, it also writes that cost, formatted, into the rate field.
 */
package app.expense.ui;

import android.view.View;
import android.widget.AdapterView;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.core.entity.models.LabourMaster;
import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * Listener for labour selection.
 */
public class LabourSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CostOfProductionFragment fragment;
    public final NumericEditText rateField;

    public LabourSelectedListener(CostOfProductionFragment fragment, NumericEditText rateField) {
        this.fragment = fragment;
        this.rateField = rateField;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.labourMaster = (LabourMaster) parent.getAdapter().getItem(position);
        // A zero or negative cost per hour leaves the rate field untouched, keeping whatever the
        // user typed or an earlier selection filled in.
        if (fragment.labourMaster.getCostPerHour() > 0) {
            FormTextUtils.setFormattedDoubleInput(fragment.activity, fragment.labourMaster.getCostPerHour(), rateField);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
