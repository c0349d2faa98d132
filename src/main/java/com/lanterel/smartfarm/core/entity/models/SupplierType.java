/*
 * Describes one supplier type, an integer id and a name, stored in a "SupplierType" table through
 * its two @Column fields and converted to JSON by LoganSquare through its getters and setters.
 * Both fields are boxed, so either stays null until it is set.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "SupplierType")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SupplierType extends BaseEntity {
    public static final String TC_SUPPLIER_TYPE_ID = "SupplierTypeId";
    public static final String TC_SUPPLIER_TYPE_NAME = "SupplierTypeName";

    /**
     * The column names come from the public constants above, so the annotation and any code using
     * those constants agree.
     */
    @Column(name = TC_SUPPLIER_TYPE_ID, dataType = "integer")
    public Integer supplierTypeId;

    @Column(name = TC_SUPPLIER_TYPE_NAME, dataType = "text")
    public String supplierTypeName;

    public Integer getSupplierTypeId() {
        return supplierTypeId;
    }

    public String getSupplierTypeName() {
        return supplierTypeName;
    }

    public void setSupplierTypeId(Integer supplierTypeId) {
        this.supplierTypeId = supplierTypeId;
    }

    public void setSupplierTypeName(String supplierTypeName) {
        this.supplierTypeName = supplierTypeName;
    }
}
