/*
 * Orders FarmerRecord objects by altitude from low to high. An argument of any other type causes a
 * ClassCastException.
 */
package app.alertimage;

import app.farmer.data.FarmerRecord;

import java.util.Comparator;

public final class ValueComparator implements Comparator<Object> {

    @Override
    public int compare(Object object1, Object object2) {

        FarmerRecord item1 = (FarmerRecord) object1;
        FarmerRecord item2 = (FarmerRecord) object2;
        double alt1 = item1.altitude;
        double alt2 = item2.altitude;
        // If either altitude is NaN, both tests are false and the records count as equal.
        if (alt1 > alt2)
            return 1;
        else if (alt1 < alt2)
            return -1;
        else
            return 0;
    }
}
