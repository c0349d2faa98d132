/*
 * Handles material selection by storing the chosen material on the fragment and prefilling the
 * cost field from the material's cost. It also sets the unit field's hint to a prompt followed by
 * the material's unit name, which is looked up by unit id through the activity's helper.
 */
package app.expense.ui;

import android.view.View;
import android.widget.AdapterView;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.MaterialMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * Listener for material selection.
 */
public class MaterialSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CostOfProductionFragment fragment;
    public final NumericEditText costField;
    public final NumericEditText unitField;

    public MaterialSelectedListener(CostOfProductionFragment fragment,
                                    NumericEditText costField,
                                    NumericEditText unitField) {
        this.fragment = fragment;
        this.costField = costField;
        this.unitField = unitField;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.materialMaster = (MaterialMaster) parent.getAdapter().getItem(position);
        // A null cost leaves the cost field as it was.
        if (fragment.materialMaster.getCost() != null) {
            FormTextUtils.setFormattedDoubleInput(fragment.activity, fragment.materialMaster.getCost(), costField);
        }
        // The lookup runs before the id check below, so it is made for every selection.
        UnitMaster unitName = fragment.activity.getHelper().getUnitMasterById(fragment.materialMaster.getUnitID());
        if (fragment.materialMaster.getUnitID() > 0 &&
                unitName.getUnitNameTrn() != null &&
                !unitName.getUnitNameTrn().isEmpty()) {
            // When the condition fails the hint is not reset, so it keeps the text set for an
            // earlier material.
            unitField.setHint(fragment.getString(R.string.enter_qty_per) + unitName.getUnitNameTrn());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
