/*
 * Entity for IssuedInventoryVW rows: an issued item with its supplier, its farmer, and a
 * fractional quantity. Each column is a public field with a getter and setter that the JSON mapper
 * uses. The synced accessors are fixed so this type always reports itself as synced.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "IssuedInventoryVW")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class IssuedInventoryVW extends TransactionEntity {
    public static final String TC_FARMER_NAME = "Farmer";
    public static final String TC_ITEM_NAME = "ItemName";
    public static final String TC_QUANTITY = "Quantity";
    public static final String TC_SUPPLIER_ID = "SupplierId";
    public static final String TC_FARMER_SERVER_ID = "FarmerId";
    public static final String TC_ITEM_ID = "ItemId";

    @Column(dataType = "integer", name = TC_ITEM_ID)
    public int itemId;
    @Column(dataType = "text", name = TC_ITEM_NAME)
    public String itemName;
    @Column(dataType = "integer", name = TC_SUPPLIER_ID)
    public int supplierId;
    @Column(dataType = "integer", name = TC_FARMER_SERVER_ID)
    public int farmerId;
    @Column(dataType = "text", name = TC_FARMER_NAME)
    public String farmer;
    /**
     * Declared as double precision so fractional amounts such as 1.5 are kept.
     */
    @Column(dataType = "double PRECISION", name = TC_QUANTITY)
    public double quantity;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public int getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public String getFarmer() {
        return farmer;
    }

    public void setFarmer(String farmer) {
        this.farmer = farmer;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * Always true: setSynced below discards its argument, so no call or parsed value can change
     * it.
     */
    @Override
    public boolean isSynced() {
        return true;
    }

    @Override
    public void setSynced(boolean isSynced) {
        // Nothing to do here.
    }

    /**
     * Lists only this class's six fields; inherited TransactionEntity state is not included.
     */
    @Override
    public String toString() {
        return "IssuedInventoryVW{" +
                "itemId=" + itemId +
                ", itemName='" + itemName + '\'' +
                ", supplierId=" + supplierId +
                ", farmerId=" + farmerId +
                ", farmer='" + farmer + '\'' +
                ", quantity=" + quantity +
                '}';
    }
}
