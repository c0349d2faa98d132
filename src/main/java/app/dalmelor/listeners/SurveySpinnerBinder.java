/*
 * Form-builder callback that fills a group spinner for a survey attribute. It puts a select
 * placeholder at the top of the activity's attributeGroups list and binds that list through
 * SurveyGroupSpinnerAdapter. It then preselects the group whose value equals the spinner's prompt
 * text.
 */
package app.dalmelor.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ApplicationSurveyDetailsActivity;

import app.alertimage.SurveyGroupSpinnerAdapter;
import app.util.FormViewFactory;

public class SurveySpinnerBinder implements FormViewFactory.SpinnerListener{
    public final ApplicationSurveyDetailsActivity activity;

    public SurveySpinnerBinder(ApplicationSurveyDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSpinnerBound(final Spinner spinner, Object obj) {
        int index = 0;
        int count = 0;
        String attributeName;

        // The prompt carries the value to preselect. When no group matches, index stays 0 and the
        // placeholder is selected.
        final String spinnerName = spinner.getPrompt().toString();
        count = activity.attributeGroups.size();
        for (int i = 0; i < count; i++) {
            attributeName = activity.attributeGroups.get(i).getGroupValue();
            if (attributeName.equals(spinnerName)) {
                // shifted by one for the "select" entry inserted at the top
                index = i + 1;
                break;
            }
        }
        SurveyFormAttributeGroups surveyFormAttributeGroup = new SurveyFormAttributeGroups();
        surveyFormAttributeGroup.setGroupValueTrn(activity.getString(R.string.selectLabel));
        // The placeholder goes into the activity's own attributeGroups list, so the activity also
        // sees it at index 0.
        activity.attributeGroups.add(0, surveyFormAttributeGroup);
        count = count + 1;
        SurveyGroupSpinnerAdapter attributeGroupsAdapter = new SurveyGroupSpinnerAdapter(activity,
                activity.attributeGroups);
        spinner.setAdapter(attributeGroupsAdapter);
        // index is at most the original count, so after the +1 it always falls inside the enlarged
        // list.
        if (index < count)
            spinner.setSelection(index);
        // Selection changes do nothing here; the chosen group is read back from the spinner with
        // getSelectedItem when the survey is submitted.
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
