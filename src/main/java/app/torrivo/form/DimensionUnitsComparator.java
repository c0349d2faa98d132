/*
 * Sorts DimensionMaster objects by number of units, largest first, because the operands are
 * swapped: 10 units sorts before 4. The fragment argument is ignored.
 */
package app.torrivo.form;

import com.lanterel.smartfarm.core.entity.models.DimensionMaster;

import java.util.Comparator;

public class DimensionUnitsComparator implements Comparator {

    public DimensionUnitsComparator(TorriVoFragment fragment) {
    }
    @Override
    public int compare(Object arg0, Object arg1) {
         DimensionMaster first = (DimensionMaster) arg0;
        DimensionMaster second = (DimensionMaster) arg1;

        return Double.valueOf(second.getNoOfUnits()).compareTo(Double.valueOf(first.getNoOfUnits()));
    }

}
