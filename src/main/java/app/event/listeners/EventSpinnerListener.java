/*
 * Tracks the training type chosen in the event edit screen. A real choice stores its id on the
 * activity and turns the hint green, while the placeholder turns the hint black.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.event.activities.EventEditActivity;

public class EventSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EventEditActivity activity;

    public EventSpinnerListener(EventEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the spinner's own adapter at the given position, not from parent.
        activity.trainingTypeValue = (LookupValues) activity.trainingTypeSpinner
                .getAdapter().getItem(position);
        // Any value containing the select string counts as the placeholder. Any other value must
        // be numeric: "7" gives trainingTypeId 7, and text that is not a number throws. Choosing
        // the placeholder leaves trainingTypeId at its earlier value.
        if (activity.trainingTypeValue != null && !(activity.trainingTypeValue.getValues().contains(activity.getString(R.string.select)))) {
            activity.trainingTypeId = Integer.parseInt(activity.trainingTypeValue.getValues());
            activity.trainingTypeHintView.setTextColor(activity.getResources().getColor(R.color.trueGreen));
        } else {
            activity.trainingTypeHintView.setTextColor(activity.getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
