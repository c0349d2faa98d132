/*
 * Orders agro-chemical entries by their translated name, ignoring case, for sorting lists of
 * chemicals. The comparator holds no state, so one instance can be reused across sorts.
 */
package app.dalmelor.listeners;

import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;

import java.util.Comparator;

/**
 * Comparator for AgroChemicalDetailsObj by name.
 */
public class AgroChemicalNameComparator implements Comparator<Object> {

    public AgroChemicalNameComparator(
        ScheduledApplicationFormActivity.CropChemicalMappingLoader loader) {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Both arguments must be AgroChemicalDetailsObj; anything else fails the cast with a
        // ClassCastException.
        AgroChemicalDetailsObj o1 = (AgroChemicalDetailsObj) obj1;
        AgroChemicalDetailsObj o2 = (AgroChemicalDetailsObj) obj2;
        return o1.getAgroChemicalDetails().getNameTrn()
            .compareToIgnoreCase(o2.getAgroChemicalDetails().getNameTrn());
    }
}
