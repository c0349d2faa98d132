/*
 * Spinner selection handler that stores the chosen LookupValues entry in the filter's
 * selectedGender field.
 */
package app.harvest;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestFilter;

public class FilterItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final ReceiveHarvestFilter filter;

    public FilterItemSelectListener(ReceiveHarvestFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        LookupValues selectedValue = (LookupValues) adapterView.getItemAtPosition(i);
        // Entries with null text, or whose lowercased text contains the selectLabel string, are
        // ignored and leave the earlier selectedGender in place.
        if (selectedValue.getValues() != null && !selectedValue.getValues().toLowerCase().contains(filter.getString(R.string.selectLabel)))
            filter.selectedGender = selectedValue;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
