/*
 * Orders ActivityAttributeDataType objects by ascending sequence number. The raw Comparator casts
 * both arguments, so a list holding any other type throws ClassCastException when sorted.
 */
package app.harvest;

import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.HarvestDetailsFormActivity;

import java.util.Comparator;

/**
 * Sorts activity attribute data types by their sequence number
 */

public class SequenceComparator  implements Comparator {
    public SequenceComparator(HarvestDetailsFormActivity harvestDetailsFormActivity) {

    }

    @Override
    public int compare(Object first, Object second){
        ActivityAttributeDataType activityAttributeDataType1=(ActivityAttributeDataType) first;
        ActivityAttributeDataType activityAttributeDataType2=(ActivityAttributeDataType) second;
        // A negative result puts first earlier: sequence 3 against 5 gives 3 - 5 = -2, so 3 sorts
        // first; equal numbers give 0.
        return  activityAttributeDataType1.getSequenceNo() - activityAttributeDataType2.getSequenceNo();
    }
}
