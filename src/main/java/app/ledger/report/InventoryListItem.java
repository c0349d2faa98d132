/*
 * List row that carries one inventory item; getType returns 1, the same value as
 * DisbursementListItem.
 */
package app.ledger.report;

import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.core.entity.obj.ListItem;

public class InventoryListItem extends ListItem {

    public InventoryItemObj inventoryItem;

    @Override
    public int getType() {
        return 1;
    }
}
