package app.survey.forms;

import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.surveyforms.usersurvey.UserSurveyFormListActivity;

import java.util.Comparator;

public class SurveyFormComparator implements Comparator {
    public SurveyFormComparator(UserSurveyFormListActivity.LoadFormsTask loadFormsTask) {
    }

    @Override
    public int compare(Object object1, Object object2) {
        int result;

        SurveyFormMaster surveyForm1 = (SurveyFormMaster) object1;
        SurveyFormMaster surveyForm2 = (SurveyFormMaster) object2;

        // A sequence of 0 or less counts as unset; set sequences come first, and two unset ones
        // fall back to name order. For example, 3 and 5 give -2, while 3 and 0 put the 3 first.
        if (surveyForm1.getFormSequence() > 0 && surveyForm2.getFormSequence() > 0) {
            result = surveyForm1.getFormSequence() - surveyForm2.getFormSequence();
        } else if (surveyForm1.getFormSequence() > 0 || surveyForm2.getFormSequence() > 0) {
            result = surveyForm1.getFormSequence() > 0 ? -1 : 1;
        } else {
            result = surveyForm1.getFormDisplayName().compareTo(surveyForm2.getFormDisplayName());
        }

        // Equal sequences are broken by display name.
        if (result == 0) {
            result = surveyForm1.getFormDisplayName().compareTo(surveyForm2.getFormDisplayName());
        }

        return result;
    }
}
