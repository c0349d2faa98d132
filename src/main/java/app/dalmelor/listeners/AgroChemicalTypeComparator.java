/*
 * Orders agro-chemical entries by type id in ascending order and, within one type, by translated
 * name ignoring case, so chemicals of the same type sit together.
 */
package app.dalmelor.listeners;

import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;

import java.util.Comparator;

/**
 * Comparator for AgroChemicalDetailsObj by AgroChemicalType, then by name.
 */
public class AgroChemicalTypeComparator implements Comparator<Object> {

    public AgroChemicalTypeComparator(ScheduledApplicationFormActivity activity) {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // A non-AgroChemicalDetailsObj argument fails the cast with a ClassCastException.
        AgroChemicalDetailsObj o1 = (AgroChemicalDetailsObj) obj1;
        AgroChemicalDetailsObj o2 = (AgroChemicalDetailsObj) obj2;

        // For type ids 1 and 2 the result is -1 whatever the names are; only equal ids reach the
        // name comparison.
        if (o1.getAgroChemicalDetails().getAgroChemicalTypeId() >
            o2.getAgroChemicalDetails().getAgroChemicalTypeId())
            return 1;
        else if (o1.getAgroChemicalDetails().getAgroChemicalTypeId() <
            o2.getAgroChemicalDetails().getAgroChemicalTypeId())
            return -1;
        else {
            return o1.getAgroChemicalDetails().getNameTrn()
                .compareToIgnoreCase(o2.getAgroChemicalDetails().getNameTrn());
        }
    }
}
