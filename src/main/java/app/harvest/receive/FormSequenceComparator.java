/*
 * Orders ActivityMaster objects by ascending form sequence; for example, sequences 2 and 5 give
 * -3, which puts the first one ahead. Any other element type fails the cast.
 */
package app.harvest.receive;

import com.lanterel.smartfarm.core.entity.models.ActivityMaster;

import java.util.Comparator;

public class FormSequenceComparator implements Comparator {

    public FormSequenceComparator(HarvestQueryHelper queryHelper) {
    }

    @Override
    public int compare(Object object1, Object object2) {
        ActivityMaster master1 = (ActivityMaster) object1;
        ActivityMaster master2 = (ActivityMaster) object2;

        return master1.getFormSequence() - master2.getFormSequence();
    }
}
