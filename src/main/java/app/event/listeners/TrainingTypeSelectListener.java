/*
 * Stores the chosen training type lookup on the add-event activity; for a real choice it also
 * parses the lookup into trainingTypeId and turns the hint green, while null or placeholder items
 * leave the hint neutral.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.event.activities.AddEventActivity;

import app.util.NumberFormatUtils;

public class TrainingTypeSelectListener implements AdapterView.OnItemSelectedListener {

  public final AddEventActivity activity;

  public TrainingTypeSelectListener(AddEventActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    activity.otherLookup = (LookupValues) activity.trainingTypeSpinner.getAdapter()
        .getItem(position);
    // Placeholder or null items leave trainingTypeId at its earlier value.
    if (activity.otherLookup != null && !activity.otherLookup.getValues()
        .contains(activity.getString(R.string.select))) {
      // The id is parsed by parseIntSafe from the lookup's values text, not from a separate id
      // field.
      activity.trainingTypeId = NumberFormatUtils.parseIntSafe(activity.otherLookup.getValues());
      activity.trainingTypeHint.setTextColor(activity.getResources().getColor(R.color.trueGreen));
    } else {
      activity.trainingTypeHint.setTextColor(activity.getResources().getColor(R.color.trueText));
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
