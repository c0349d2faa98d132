/*
 * Stores the lookup value chosen in a spinner as the host fragment's genderLookup, skipping the
 * select prompt entry.
 */
package app.farmer.register;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;

public class LookupItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final AddFarmerFragment activity;

    public LookupItemSelectedListener(AddFarmerFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        LookupValues lookupValues = (LookupValues) parent.getItemAtPosition(position);

        // An entry whose lowercased text contains the select label string is treated as the prompt
        // and leaves genderLookup unchanged. Entries with null values are skipped in the same way.
        if (lookupValues.getValues() != null && !lookupValues.getValues().toLowerCase().contains(activity.getString(R.string.selectLabel))) {

            activity.genderLookup = (LookupValues) parent.getItemAtPosition(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
