/*
 * Orders AgroChemicalDetailsObj entries by type id ascending, then by translated name ignoring
 * case, giving AgroChemicalSpinnerAdapter its grouped order.
 */
package app.dalmelor.history;

import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;

import java.util.Comparator;

public class AgroChemicalTypeComparator implements Comparator {

    public AgroChemicalTypeComparator(AgroChemicalSpinnerAdapter agroChemicalSpinnerAdapter) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        int firstType =
            ((AgroChemicalDetailsObj) o1).getAgroChemicalDetails().getAgroChemicalTypeId();
        int secondType =
            ((AgroChemicalDetailsObj) o2).getAgroChemicalDetails().getAgroChemicalTypeId();

        // Ids are compared with > and < instead of subtracted, so large ids cannot overflow and
        // flip the sign. Equal ids fall to the names: type 2 "b" against type 2 "A" returns a
        // positive value. The first entry's name must be non-null.
        return (firstType > secondType) ? 1
            : (firstType < secondType) ? -1 :
                (((AgroChemicalDetailsObj) o1).getAgroChemicalDetails().getNameTrn())
                    .compareToIgnoreCase(
                        ((AgroChemicalDetailsObj) o2).getAgroChemicalDetails().getNameTrn());
    }
}
