/*
 * Holds a supplier type as a nullable id and name on top of the BaseDTO fields. Its mapper reads
 * and writes each property under a JSON key of the same name.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SupplierTypeDTO extends BaseDTO {

    public Integer supplierTypeId;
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
