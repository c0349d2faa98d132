/*
 * Prepares an attribute-value spinner in the harvest survey form. It puts a placeholder entry,
 * labelled with the select string, at the front of the bound list and installs an adapter over
 * that list. Each selection is then written into the activity's selectedAttributeValue field,
 * which the activity owns and this listener only assigns.
 */
package app.elnotor.harvest.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.AddHarvestSurveyActivity;

import app.activities.adapter.AttributeValueAdapter;
import app.util.FormViewFactory;

import java.util.List;

public class AttributeSpinnerListener implements FormViewFactory.SpinnerListener {

    public final AddHarvestSurveyActivity activity;

    public AttributeSpinnerListener(AddHarvestSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpinnerBound(Spinner spinner, Object binding) {
        List<AttributeValueMaster> list = (List<AttributeValueMaster>) binding;
        AttributeValueMaster selectObj = new AttributeValueMaster();
        selectObj.setValueTrn(activity.getString(R.string.selectLabel));
        // The placeholder is inserted into the caller's list, so that list must be modifiable and
        // gains one element at index 0; binding the same list twice would add a second
        // placeholder.
        list.add(0, selectObj);
        AttributeValueAdapter adapter = new AttributeValueAdapter(activity, list);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, so choosing it stores that placeholder object
                // rather than null; code checking for "no selection" has to test for it.
                activity.selectedAttributeValue = (AttributeValueMaster) adapterView.getAdapter().getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                activity.selectedAttributeValue = null;
            }
        });
    }
}
