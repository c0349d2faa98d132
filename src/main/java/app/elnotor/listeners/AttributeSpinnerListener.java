/*
 * Fills a form spinner with attribute values and records the user's pick on the update activity. A
 * placeholder carrying the select-label text is put first, and each selection, the placeholder
 * included, is stored in activity.attributeValue.
 */
package app.elnotor.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;

import app.activities.adapter.AttributeValueAdapter;
import app.util.FormViewFactory;

import java.util.List;

public class AttributeSpinnerListener implements FormViewFactory.SpinnerListener {

    private final ElnoTorActivityUpdate activity;

    public AttributeSpinnerListener(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSpinnerBound(Spinner spinner, Object metadata) {
        // The metadata must be a mutable List of AttributeValueMaster; inserting the placeholder
        // changes the caller's list in place.
        List<AttributeValueMaster> values = (List<AttributeValueMaster>) metadata;

        AttributeValueMaster dummy = new AttributeValueMaster();
        dummy.setValueTrn(activity.getString(R.string.selectLabel));
        // The placeholder at index 0 shifts the real values by one, so position 0 never holds a
        // real value.
        values.add(0, dummy);

        AttributeValueAdapter adapter = new AttributeValueAdapter(activity, values);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Picking position 0 stores the placeholder object rather than null.
                    activity.attributeValue = (AttributeValueMaster) parent.getAdapter().getItem(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // attributeValue is null only when nothing at all is selected.
                    activity.attributeValue = null;
                }
            }
        );
    }
}
