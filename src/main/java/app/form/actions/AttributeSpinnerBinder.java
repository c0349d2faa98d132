/*
 * Fills each attribute spinner built by FormViewFactory with the AttributeValueMaster list passed
 * as its tag and puts a select prompt in front of the values. Whatever entry the user chooses is
 * recorded in the host fragment's selectedAttributeValue. That field becomes null only when the
 * spinner reports that nothing is selected.
 */
package app.form.actions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;

import app.activities.adapter.AttributeValueAdapter;
import app.util.FormViewFactory;

import java.util.List;

public class AttributeSpinnerBinder implements FormViewFactory.SpinnerListener {
    public final CropActivityFormFragment parent;

    public AttributeSpinnerBinder(CropActivityFormFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onSpinnerBound(Spinner spinner, Object tag) {
        // The tag must be a modifiable List of AttributeValueMaster, because the prompt is
        // inserted into it below.
        List<AttributeValueMaster> avList = (List<AttributeValueMaster>) tag;
        AttributeValueAdapter valueAdapter = new AttributeValueAdapter(parent.getBaseActivity(), avList);
        spinner.setAdapter(valueAdapter);
        AttributeValueMaster selectValue = new AttributeValueMaster();
        selectValue.setValueTrn(parent.getString(R.string.selectLabel));
        // Inserted at index 0, so the prompt becomes the first entry and every real value moves up
        // by one position.
        avList.add(0, selectValue);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 stores whatever the adapter holds there rather than null; only
                // onNothingSelected clears the field to null.
                AttributeSpinnerBinder.this.parent.selectedAttributeValue = (AttributeValueMaster) parent.getAdapter().getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                AttributeSpinnerBinder.this.parent.selectedAttributeValue = null;
            }
        });
    }
}
