/*
 * Inventory is a JSON model and a table row at once. @JsonObject exposes its non-private fields
 * and accessors to the mapper, and @EntityName together with the @Column annotations name the
 * Inventory table and its columns. It extends TransactionEntity and overrides that type's synced
 * accessors to use its own field. All fields are primitives, so an unset value reads as 0, 0.0 or
 * false, except synced, which starts as true.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "Inventory")
public class Inventory extends TransactionEntity {

    public static final String TC_INVENTORY_REMOTE_ID = "InventoryId";
    public static final String TC_ITEM_ID = "ItemId";
    public static final String TC_PARENT_INVENTORY_ID = "ParentInventoryId";
    public static final String TC_QUANTITY = "Quantity";
    public static final String TC_QUANTITY_BALANCE = "QuantityBalance";
    public static final String TC_LOCATION_MASTER_LOCAL_ID = "LocationMaster_id";
    public static final String TC_LOCATION_MASTER_SERVER_ID = "LocationId";
    public static final String TC_SUPPLIER_SERVER_ID = "SupplierId";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_PROCESS_ID = "ProcessId";
    public static final String TC_DATE_OF_ENTRY = "DateOfEntry";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_SKU_TYPE_LOCAL_ID = "SKUType_id";
    /**
     * Declared unique but not as a primary key. As an int it starts at 0 until it is set.
     */
    @Column(name = "InventoryId", dataType = "integer", unique = true)
    public int inventoryId;
    @Column(name = "ItemId", dataType = "integer")
    public int itemId;
    @Column(name = "ParentInventoryId", dataType = "integer")
    public int parentInventoryId;
    @Column(name = "ProcessId", dataType = "integer")
    public int processId;
    @Column(name = "Quantity", dataType = "double PRECISION")
    public double quantity;
    @Column(name = "QuantityBalance", dataType = "double PRECISION")
    public double quantityBalance;
    /**
     * LocationMaster_id and LocationId are separate columns and separate JSON keys, and the mapper
     * copies each one on its own.
     */
    @Column(name = TC_LOCATION_MASTER_LOCAL_ID, dataType = "integer")
    public int locationMaster_id;
    @Column(name = TC_SKU_TYPE_LOCAL_ID, dataType = "integer")
    public int sKUType_id;
    @Column(name = TC_LOCATION_MASTER_SERVER_ID, dataType = "integer")
    public int locationId;
    @Column(name = TC_SUPPLIER_SERVER_ID, dataType = "integer")
    public int supplierId;
    @Column(name = "CompanyId", dataType = "integer")
    public int companyId;
    /**
     * Declared with dataType long and read from JSON with getValueAsLong, so it holds values
     * beyond the int range.
     */
    @Column(name = "DateOfEntry", dataType = "long")
    public long dateOfEntry;
    /**
     * Starts as true, so a new Inventory, or one parsed from JSON without a synced key, counts as
     * synced. The column is declared integer even though the field is boolean.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    /**
     * Overrides the TransactionEntity accessor so the flag lives in this class's own field and
     * column. The mapper's serialize reads the flag through this method.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public int getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(int inventoryId) {
        this.inventoryId = inventoryId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getParentInventoryId() {
        return parentInventoryId;
    }

    public void setParentInventoryId(int parentInventoryId) {
        this.parentInventoryId = parentInventoryId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getQuantityBalance() {
        return quantityBalance;
    }

    public void setQuantityBalance(double quantityBalance) {
        this.quantityBalance = quantityBalance;
    }

    public int getLocationMaster_id() {
        return locationMaster_id;
    }

    public void setLocationMaster_id(int locationMaster_id) {
        this.locationMaster_id = locationMaster_id;
    }

    public int getsKUType_id() {
        return sKUType_id;
    }

    public void setsKUType_id(int sKUType_id) {
        this.sKUType_id = sKUType_id;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getProcessId() {
        return processId;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public long getDateOfEntry() {
        return dateOfEntry;
    }

    public void setDateOfEntry(long dateOfEntry) {
        this.dateOfEntry = dateOfEntry;
    }
}
