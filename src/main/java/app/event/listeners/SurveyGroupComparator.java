/*
 * Comparator that orders survey attribute group entries by ascending value sequence. The activity
 * passed to it is not used.
 */
package app.event.listeners;

import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.modules.event.activities.EventFeedbackActivity;

import java.util.Comparator;

public class SurveyGroupComparator implements Comparator<Object> {


    public SurveyGroupComparator(EventFeedbackActivity activity) {

    }

    @Override
    public int compare(Object o1, Object o2) {
        SurveyFormAttributeGroups s1 = (SurveyFormAttributeGroups) o1;
        SurveyFormAttributeGroups s2 = (SurveyFormAttributeGroups) o2;
        // For example, sequences 3 and 1 give 2, so the entry with sequence 1 sorts first.
        // Arguments of any other type throw ClassCastException.
        return  (s1.getValueSequence() - s2.getValueSequence());

    }
}
