/*
 * Stores the lookup value chosen in a spinner on the reestimate fragment, as its selected reason.
 */
package app.harvest.reestimate;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.LookupValues;

public class LookupSelectionListener implements AdapterView.OnItemSelectedListener {
    private final HarvestReestimateFragment fragment;

    public LookupSelectionListener(HarvestReestimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast works only if the spinner's adapter returns LookupValues items, as
        // LookupValuesAdapter does. When the selection is cleared, the previous reason stays in
        // place.
        LookupValues selectedValue = (LookupValues) parent.getAdapter().getItem(position);
        fragment.selectedReason = selectedValue;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
