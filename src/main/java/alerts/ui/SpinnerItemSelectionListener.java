/*
 * Fills a single-choice spinner of the survey form when FormViewFactory binds it. It inserts a
 * placeholder entry labelled selectLabel ahead of the values. The chosen item is written to the
 * activity's attributeValueMaster field.
 */
package alerts.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.activities.adapter.AttributeValueAdapter;
import app.util.FormViewFactory;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AlertSurveyFormActivity;

import java.util.List;

public class SpinnerItemSelectionListener implements FormViewFactory.SpinnerListener {
    public final AlertSurveyFormActivity activity;

    public SpinnerItemSelectionListener(AlertSurveyFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpinnerBound(final Spinner spinner, Object attributeMetadata) {
        // The metadata must be a modifiable List of AttributeValueMaster. The insert below changes
        // that list itself, so binding the same list twice adds a second placeholder.
        final List<AttributeValueMaster> valuesList = (List<AttributeValueMaster>) attributeMetadata;

        AttributeValueMaster emptyAttributeValueMaster = new AttributeValueMaster();

        emptyAttributeValueMaster.setValueTrn(activity.getString(R.string.selectLabel));
        // The placeholder sits at index 0, so it is the entry shown first.
        valuesList.add(0, emptyAttributeValueMaster);
        spinner.setAdapter(new AttributeValueAdapter(activity, valuesList));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every spinner bound this way writes to the same field, so the most recent
                // selection wins. Picking the placeholder stores that placeholder object, not
                // null.
                activity.attributeValueMaster = (AttributeValueMaster) parent.getAdapter().getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                activity.attributeValueMaster = null;
            }
        });
    }
}
