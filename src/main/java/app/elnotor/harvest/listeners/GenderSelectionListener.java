/*
 * Records the gender chosen on the farmer and plot filter screen in the activity's selectedGender
 * field, skipping placeholder entries.
 */
package app.elnotor.harvest.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.FilterFarmerAndPlotListToAddHarvest;

public class GenderSelectionListener implements AdapterView.OnItemSelectedListener {

    public final FilterFarmerAndPlotListToAddHarvest activity;

    public GenderSelectionListener(FilterFarmerAndPlotListToAddHarvest activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        LookupValues lookupValue = (LookupValues) adapterView.getItemAtPosition(i);
        // An entry with null values, or whose lowercased text contains the select label, counts as
        // the placeholder and leaves selectedGender unchanged. Picking it therefore does not clear
        // an earlier choice. Only the item text is lowercased before the contains check.
        if (lookupValue.getValues() == null || lookupValue.getValues().toLowerCase().contains(activity.getString(R.string.selectLabel))) {
        } else {
            activity.selectedGender = lookupValue;
        }
    }

    /**
     * With nothing selected, the previous gender stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
