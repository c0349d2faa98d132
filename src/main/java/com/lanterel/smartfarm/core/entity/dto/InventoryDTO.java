/*
 * Holds a set of integer ids, one long value and two double quantities as public boxed fields with
 * plain accessors, which InventoryDTO$$JsonObjectMapper uses to move the object to and from JSON.
 * Every field is a wrapper type, so null marks a value that was absent or JSON null. Callers that
 * unbox a getter's result must check it for null first.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare see both the public fields and the accessor
 * pairs; the mapper shown reads and writes through the getters and setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class InventoryDTO extends BaseDTO {
    public Integer companyId;
    /**
     * A Long rather than an Integer; the mapper reads it with getLongValue and writes it as a JSON
     * number.
     */
    public Long dateOfEntry;
    public Integer inventoryId;
    public Integer itemId;
    public Integer locationId;
    public Integer locationMaster_id;
    public Integer parentInventoryId;
    public Integer processId;
    /**
     * Both quantities are read with getDoubleValue, so a JSON integer such as 5 arrives here as
     * 5.0.
     */
    public Double quantity;
    public Double quantityBalance;
    public Integer sKUType_id;
    public Integer supplierId;
    /**
     * Unlike every other field here, isSynced is not named in InventoryDTO$$JsonObjectMapper's
     * parseField or serialize; code reaches it through getSynced and setSynced.
     */
    public Boolean isSynced;

    public Integer getCompanyId() {
        return companyId;
    }

    public Long getDateOfEntry() {
        return dateOfEntry;
    }

    public Integer getInventoryId() {
        return inventoryId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public Integer getLocationMaster_id() {
        return locationMaster_id;
    }

    public Integer getParentInventoryId() {
        return parentInventoryId;
    }

    public Integer getProcessId() {
        return processId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Double getQuantityBalance() {
        return quantityBalance;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public Boolean getSynced() {
        return isSynced;
    }

    public Integer getsKUType_id() {
        return sKUType_id;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setDateOfEntry(Long dateOfEntry) {
        this.dateOfEntry = dateOfEntry;
    }

    public void setInventoryId(Integer inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setLocationMaster_id(Integer locationMaster_id) {
        this.locationMaster_id = locationMaster_id;
    }

    public void setParentInventoryId(Integer parentInventoryId) {
        this.parentInventoryId = parentInventoryId;
    }

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setQuantityBalance(Double quantityBalance) {
        this.quantityBalance = quantityBalance;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public void setSynced(Boolean synced) {
        isSynced = synced;
    }

    public void setsKUType_id(Integer sKUType_id) {
        this.sKUType_id = sKUType_id;
    }
}
