/*
 * Fills each spinner on the survey form fragment with the attribute groups in the form factory's
 * data object, using an adapter built on the fragment's activity.
 */
package app.survey.listeners;

import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.modules.surveyforms.SurveyFormFragment;

import app.alertimage.SurveyGroupSpinnerAdapter;
import app.util.FormViewFactory;

import java.util.List;

public class SurveyFormSpinnerBinder implements FormViewFactory.SpinnerListener {

    private final SurveyFormFragment fragment;

    public SurveyFormSpinnerBinder(SurveyFormFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSpinnerBound(Spinner spinner, Object dataObject) {

        List<SurveyFormAttributeGroups> attributeGroupsList = (List<SurveyFormAttributeGroups>) dataObject;
        spinner.setAdapter(new SurveyGroupSpinnerAdapter(fragment.activity, attributeGroupsList));

        // The prompt entry holds only its translated group value. It is inserted at index 0 of the
        // same list the adapter was given, so that list must be mutable for add to succeed.
        SurveyFormAttributeGroups noneChoice = new SurveyFormAttributeGroups();
        noneChoice.setGroupValueTrn(fragment.getString(R.string.selectLabel));
        attributeGroupsList.add(0, noneChoice);
    }
}
