/*
 * Describes one SKU type with a capacity, description, identifier, name and unit identifiers, and
 * extends BaseDTO. The companion JSON mapper sets and reads these properties through the
 * accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SKUTypeMasterDTO extends BaseDTO {

    /**
     * Numeric properties are wrapper types, so absent or null JSON values stay null rather than
     * becoming 0.
     */
    public Double capacity;

    public String description;

    public Integer skuTypeId;

    public String skuTypeName;

    /**
     * unitId and unit_id are independent fields, each tied to its own JSON key, so setting one
     * leaves the other unchanged.
     */
    public Integer unitId;

    public Integer unit_id;

    public Double getCapacity() {
        return capacity;
    }

    public String getDescription() {
        return description;
    }

    public Integer getSkuTypeId() {
        return skuTypeId;
    }

    public String getSkuTypeName() {
        return skuTypeName;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public Integer getUnit_id() {
        return unit_id;
    }

    public void setCapacity(Double capacity) {
        this.capacity = capacity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSkuTypeId(Integer skuTypeId) {
        this.skuTypeId = skuTypeId;
    }

    public void setSkuTypeName(String skuTypeName) {
        this.skuTypeName = skuTypeName;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public void setUnit_id(Integer unit_id) {
        this.unit_id = unit_id;
    }
}
