/*
 * Data holder for JSON exchange through LoganSquare, extending BaseDTO; the annotation makes its
 * public fields and accessors visible to the mapper, which uses the getters and setters. All six
 * properties are wrapper types, so each can be null, and the mapper omits null ones when writing.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class IssuedInventoryVWDTO extends BaseDTO {
    public Integer farmerId;
    public String farmerName;
    public Integer itemId;
    public String itemName;
    /**
     * Double rather than Integer, so fractional quantities such as 2.5 are kept.
     */
    public Double quantity;
    public Integer supplierId;

    public Integer getFarmerId() {
        return farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }
}
