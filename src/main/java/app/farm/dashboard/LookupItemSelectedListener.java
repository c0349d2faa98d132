package app.farm.dashboard;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.farmer.FarmerFilterActivity;

/**
 * Records the gender picked in the farmer filter (its position, kept in the filter preferences,
 * and the lookup row, whose short code becomes the Sex clause).
 */
public class LookupItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final FarmerFilterActivity activity;

    public LookupItemSelectedListener(FarmerFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.genderPosition = position;
        activity.selectedGender = (LookupValues) parent.getItemAtPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
