/*
 * Describes one SKU type row stored under the SKUTypeMaster entity and exchanged as JSON through
 * its public fields and plain accessors, keyed by skuTypeId. The TC_ constants give the column
 * names used in the @Column annotations, while the JSON keys follow the field names.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "SKUTypeMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SKUTypeMaster extends BaseEntity {
    public static final String TC_SKU_TYPE_SERVER_ID = "SkuTypeId";
    public static final String TC_SKUTYPE_NAME = "SkuTypeName";
    public static final String TC_DESCRIPTION = "Description";
    public static final String TC_CAPACITY = "Capacity";
    public static final String TC_UNIT_SERVER_ID = "UnitId";

    /**
     * Primary key and unique; as a primitive it is 0 until set, so two unset rows would share key
     * 0.
     */
    @Column(name = TC_SKU_TYPE_SERVER_ID, dataType = "integer", unique = true, primaryKey = true)
    public int skuTypeId;
    @Column(name = TC_SKUTYPE_NAME, dataType = "text")
    public String skuTypeName;
    @Column(name = TC_DESCRIPTION, dataType = "text")
    public String description;
    /**
     * Stored as a double precision column; in Java it defaults to 0.0.
     */
    @Column(name = TC_CAPACITY, dataType = "double PRECISION")
    public double capacity;
    /**
     * Kept as a plain integer, with no constraint declared on its column.
     */
    @Column(name = TC_UNIT_SERVER_ID, dataType = "integer")
    public int unitId;

    public double getCapacity() {
        return capacity;
    }

    public String getDescription() {
        return description;
    }

    public int getSkuTypeId() {
        return skuTypeId;
    }

    public String getSkuTypeName() {
        return skuTypeName;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setCapacity(final double capacity) {
        this.capacity = capacity;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setSkuTypeId(final int skuTypeId) {
        this.skuTypeId = skuTypeId;
    }

    public void setSkuTypeName(final String skuTypeName) {
        this.skuTypeName = skuTypeName;
    }

    public void setUnitId(final int unitId) {
        this.unitId = unitId;
    }
}
