/*
 * Fills a group spinner in the participant feedback form with the activity's attribute groups,
 * with a placeholder entry in front. It preselects the group whose value matches the spinner's
 * prompt, and leaves spinners without a prompt untouched. The placeholder is inserted into the
 * activity's own list, so the list grows by one entry on each call.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.modules.event.activities.EventParticipantFeedbackActivity;

import app.alertimage.SurveyGroupSpinnerAdapter;
import app.util.FormViewFactory;

public class GroupSpinnerListener implements FormViewFactory.SpinnerListener {
    public final EventParticipantFeedbackActivity activity;

    public GroupSpinnerListener(EventParticipantFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpinnerBound(Spinner spinner, Object models) {
        if (spinner.getPrompt() != null) {
            String promptValue = spinner.getPrompt().toString();
            // Zero selects the placeholder, and stays in place when no group value equals the
            // prompt.
            int selection = 0;

            int groupSize = activity.attributeGroups.size();
            // Only the first match counts. If the prompt equals the group at index 2, selection
            // becomes 3 once the placeholder is in front.
            for (int i = 0; i < groupSize; i++) {
                if (activity.attributeGroups.get(i).getGroupValue().equals(promptValue)) {
                    // Offset by one for the placeholder inserted below
                    selection = i + 1;
                    break;
                }
            }

            SurveyFormAttributeGroups dummy = new SurveyFormAttributeGroups();
            dummy.setGroupValueTrn(activity.getString(R.string.selectLabel));
            activity.attributeGroups.add(0, dummy);

            // groupSize now counts the placeholder, and selection is at most the old size, so the
            // check below passes for every value selection can take.
            groupSize++;
            SurveyGroupSpinnerAdapter spinnerGroupAdapter = new SurveyGroupSpinnerAdapter(activity, activity.attributeGroups);
            spinner.setAdapter(spinnerGroupAdapter);

            if (selection < groupSize) {
                spinner.setSelection(selection);
            }

            // A listener that does nothing on selection replaces any earlier listener on this
            // spinner.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }
}
