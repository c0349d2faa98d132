/*
 * Sorts ActivityAttributeDataType objects by ascending sequence number; for example, sequences 2
 * and 5 give -3, which places sequence 2 first.
 */
package app.form.actions;

import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;

import java.util.Comparator;

public class AttributeSequenceComparator implements Comparator {
    public AttributeSequenceComparator(CropActivityFormFragment fragment) {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        ActivityAttributeDataType am1 = (ActivityAttributeDataType) lhs;
        ActivityAttributeDataType am2 = (ActivityAttributeDataType) rhs;
        return am1.getSequenceNo() - am2.getSequenceNo();
    }
}
