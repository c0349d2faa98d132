/*
 * Records the gender chosen in the demo screen's spinner, skipping null values and the select
 * placeholder.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.event.activities.DemoGalnoRelActivity;

public class LookupSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DemoGalnoRelActivity activity;

    public LookupSpinnerListener(DemoGalnoRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LookupValues value = (LookupValues) parent.getItemAtPosition(position);
        // Choosing the placeholder leaves selectedGender at its earlier value rather than clearing
        // it.
        if (value.getValues() != null && !value.getValues().toLowerCase().contains(activity.getString(R.string.selectLabel))) {
            activity.selectedGender = value;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
