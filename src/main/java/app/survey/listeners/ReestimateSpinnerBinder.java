/*
 * Fills each single-choice spinner on the re-estimate form with attribute values and keeps the
 * current pick in the activity's currentValueMaster field.
 */
package app.survey.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.modules.surveyforms.ElnoTorHarvestReestimateSurveyActivity;

import app.activities.adapter.AttributeValueAdapter;
import app.util.FormViewFactory;

import java.util.List;

public class ReestimateSpinnerBinder implements FormViewFactory.SpinnerListener {

    private final ElnoTorHarvestReestimateSurveyActivity activity;

    public ReestimateSpinnerBinder(ElnoTorHarvestReestimateSurveyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSpinnerBound(Spinner spinner, Object dataObject) {

        // The data object must be a mutable list of AttributeValueMaster. The prompt entry below
        // is inserted into this same list, so any caller that keeps the list sees the extra first
        // element.
        List<AttributeValueMaster> values = (List<AttributeValueMaster>) dataObject;

        AttributeValueMaster defaultValue = new AttributeValueMaster();
        defaultValue.setValueTrn(activity.getString(R.string.selectLabel));
        // Index 0 holds a prompt entry with only its translated value set, so choosing it stores
        // that entry, not null, in currentValueMaster. For example, three values give the adapter
        // four rows, with the real values at positions 1 to 3.
        values.add(0, defaultValue);

        AttributeValueAdapter adapter = new AttributeValueAdapter(activity, values);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                activity.currentValueMaster = (AttributeValueMaster) parent.getAdapter().getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Cleared only when the spinner reports that nothing is selected.
                activity.currentValueMaster = null;
            }
        });
    }
}
