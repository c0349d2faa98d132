/*
 * Records the value picked in a dropdown in its DropdownModel's selected field. The list position
 * is mapped to the value at the same index.
 */
package app.farmer.register;

import android.view.View;
import android.widget.AdapterView;

public class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {

    public final DropdownModel model;

    public DropdownSelectionListener(AddFarmerFragment activity, DropdownModel model) {
        this.model = model;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the select prompt that DropdownModel places first, so choosing it resets
        // the selection to an empty string.
        if (position > 0) {
            parent.getAdapter().getItem(position);
            DropdownModel item = (DropdownModel) parent.getAdapter().getItem(position);
            // AutoTextAdapter.getItem returns the model itself, so the position indexes values
            // directly. This means labels and values must keep the same length and order.
            model.selected = item.values.get(position);
        } else {
            model.selected = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
