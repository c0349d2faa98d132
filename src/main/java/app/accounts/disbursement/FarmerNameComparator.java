/*
 * Orders InventoryItemObj entries by farmer name, ignoring case, so AssignedInventoryFragment
 * finds each farmer's items next to each other. compare casts both arguments to InventoryItemObj.
 */
package app.accounts.disbursement;

import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;

import java.util.Comparator;

public class FarmerNameComparator implements Comparator {
    public FarmerNameComparator(AssignedInventoryFragment fragment) {
    }

    @Override
    public int compare(Object object, Object nextObject) {
        InventoryItemObj currentObject = (InventoryItemObj) object;
        InventoryItemObj nextElement = (InventoryItemObj) nextObject;
        return currentObject.getFarmerName().compareToIgnoreCase(nextElement.getFarmerName());
    }
}
