/*
 * Holds one supplier record as nullable properties on top of BaseDTO; its LoganSquare mapper fills
 * the record through the setters and reads it through the getters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Under this policy LoganSquare maps non-private fields and uses their accessors. The shown
 * mapper's JSON keys match these field names exactly.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SuppliersDTO extends BaseDTO {

    public String clientId;
    public String contactNo;
    /**
     * Boxed types let a missing or JSON-null value stay null instead of becoming 0 or false. The
     * mapper skips null values when writing, so they round-trip as absent.
     */
    public Integer farmerId;
    public Integer geoId;
    public Integer supplierId;
    public String supplierName;
    public Integer supplierTypeId;
    public Boolean synced;

    public String getClientId() {
        return clientId;
    }

    public String getContactNo() {
        return contactNo;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Integer getSupplierTypeId() {
        return supplierTypeId;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierTypeId(Integer supplierTypeId) {
        this.supplierTypeId = supplierTypeId;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
