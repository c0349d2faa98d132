/*
 * Sorts inventory items by comparing their created date values in reverse, so later values come
 * first.
 */
package app.accounts.disbursement;

import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;

import java.util.Comparator;

// Orders inventory items by created date, newest first
public class InventoryDateComparator implements Comparator<InventoryItemObj> {
    public InventoryDateComparator(ProcessedInventoryFragment fragment)
    {
    }

    @Override
    public int compare(InventoryItemObj inventoryItemObj, InventoryItemObj inventoryItemObj2) {
        // Both created dates must be non-null, because compareTo is called on one of them with the
        // other as its argument.
        return inventoryItemObj2.getCreatedDate().compareTo
                (inventoryItemObj.getCreatedDate());
    }
}
