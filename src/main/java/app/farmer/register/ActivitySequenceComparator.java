/*
 * Orders ActivityMaster objects by ascending form sequence so that they can be passed to sort
 * calls that take a raw Comparator.
 */
package app.farmer.register;

import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.modules.addfarmer.RegisterPlotActivity;

import java.util.Comparator;

public class ActivitySequenceComparator implements Comparator {

    public ActivitySequenceComparator(RegisterPlotActivity farmOpsFragment) {

    }

    @Override
    public int compare(Object lhs, Object rhs) {
        ActivityMaster am1 = (ActivityMaster) lhs;
        ActivityMaster am2 = (ActivityMaster) rhs;
        // Subtraction gives the ascending order: sequences 3 and 7 give -4, so the activity with
        // sequence 3 sorts first.
        return am1.getFormSequence() - am2.getFormSequence();
    }
}
