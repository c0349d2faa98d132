/*
 * Orders survey attribute groups by ascending valueSequence. Both arguments must be
 * SurveyFormAttributeGroups, and the activity passed to the constructor is not kept.
 */
package app.dalmelor.listeners;

import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ApplicationSurveyDetailsActivity;

import java.util.Comparator;

public class SurveyGroupComparator implements Comparator{
    public SurveyGroupComparator(ApplicationSurveyDetailsActivity activity) {
    }

    @Override
    public int compare(Object a, Object b) {
        // Sequences 3 and 5 give -2, so the group with 3 sorts first.
        return ((SurveyFormAttributeGroups) a).getValueSequence()
                - ((SurveyFormAttributeGroups) b).getValueSequence();
    }
}
