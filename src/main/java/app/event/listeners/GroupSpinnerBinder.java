/*
 * Fills a group spinner bound by the form factory with the activity's attribute groups, headed by
 * a select label, and preselects the group whose value equals the spinner's prompt. The
 * item-selected listener set here ignores selection changes.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.modules.event.activities.EventFeedbackActivity;

import app.alertimage.SurveyGroupSpinnerAdapter;
import app.util.FormViewFactory;

public class GroupSpinnerBinder implements FormViewFactory.SpinnerListener {

  public final EventFeedbackActivity activity;

  public GroupSpinnerBinder(EventFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSpinnerBound(Spinner groupSpinner, Object identifier) {
    // A spinner without a prompt is left as it is.
    if (groupSpinner.getPrompt() != null) {
      String prompt = groupSpinner.getPrompt().toString();
      int selectedGroupPos = 0;
      for (int i = 0; i < activity.attributeGroups.size(); i++) {
        if (activity.attributeGroups.get(i).getGroupValue().equals(prompt)) {
          // The position is shifted by one because the select label is inserted at index 0 below:
          // a match at index 2 selects position 3, and no match leaves 0, the label.
          selectedGroupPos = i + 1;
          break;
        }
      }
      SurveyFormAttributeGroups selectLabel = new SurveyFormAttributeGroups();
      selectLabel.setGroupValueTrn(activity.getString(R.string.selectLabel));
      // Inserts into the activity's shared attributeGroups list itself, so each call adds one more
      // entry at its head.
      activity.attributeGroups.add(0, selectLabel);
      groupSpinner.setAdapter(new SurveyGroupSpinnerAdapter(activity, activity.attributeGroups));
      if (selectedGroupPos < activity.attributeGroups.size()) {
        groupSpinner.setSelection(selectedGroupPos);
      }
      groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
          // Do nothing
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
      });
    }
  }
}
