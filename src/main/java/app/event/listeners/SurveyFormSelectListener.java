/*
 * Stores the participant survey form chosen in its spinner on the add-event activity and colours
 * the participant label: neutral for no form or the select placeholder, green for a real form.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.event.activities.AddEventActivity;

public class SurveyFormSelectListener implements AdapterView.OnItemSelectedListener {

  public final AddEventActivity activity;

  public SurveyFormSelectListener(AddEventActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    activity.participantSurveyForm = (SurveyFormMaster) activity.participantSurveySpinner.getAdapter()
        .getItem(position);
    // A null item, or any form whose display name contains the localized select text, counts as no
    // selection.
    if (activity.participantSurveyForm == null || activity.participantSurveyForm.getFormDisplayName()
        .contains(activity.getString(R.string.select))) {
      activity.participantLabel.setTextColor(activity.getResources().getColor(R.color.trueText));
    } else {
      activity.participantLabel.setTextColor(activity.getResources().getColor(R.color.trueGreen));
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
