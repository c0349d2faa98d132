/*
 * Orders survey attribute groups by ascending value sequence, for use in sorting.
 */
package app.event.listeners;

import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.modules.event.activities.EventParticipantFeedbackActivity;

import java.util.Comparator;

public class SequenceComparator implements Comparator {
    public SequenceComparator(EventParticipantFeedbackActivity activity) {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Raw casts mean any other element type fails with ClassCastException. For sequences 3 and
        // 5 the result is -2, which puts 3 first.
        SurveyFormAttributeGroups attribute1 = (SurveyFormAttributeGroups) obj1;
        SurveyFormAttributeGroups attribute2 = (SurveyFormAttributeGroups) obj2;
        return attribute1.getValueSequence() - attribute2.getValueSequence();
    }
}
