/*
 * List row wrapping one InventoryItemObj, reporting view type 1 like GeneralItem.
 */
package com.lanterel.smartfarm.core.entity.obj;

public class GeneralItemForAssignedInventory extends ListItem {
    public InventoryItemObj mInventoryItemObj;

    public InventoryItemObj getInventoryItemObj() {
        return this.mInventoryItemObj;
    }

    public void setInventoryItemObj(InventoryItemObj inventoryItemObj) {
        this.mInventoryItemObj = inventoryItemObj;
    }

    @Override // com.lanterel.smartfarm.core.entity.obj.ListItem
    public int getType() {
        // Shares type 1 with GeneralItem, so a consumer needs an instanceof check to tell them
        // apart.
        return 1;
    }
}
