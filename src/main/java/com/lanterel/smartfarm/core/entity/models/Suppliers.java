/*
 * Supplier record stored as a database entity named "Suppliers", with one column per annotated
 * field, and read and written as JSON through its nonprivate fields and accessors. It extends
 * TransactionEntity and overrides the synced accessors. The ids are boxed Integers, so null
 * (absent) stays distinct from 0, and the JSON mapper omits null fields.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "Suppliers")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Suppliers extends TransactionEntity {


    /**
     * These strings name the database columns and are separate from the JSON keys, which follow
     * the field names. For example, column FarmerId maps to key farmerId.
     */
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_FARMER_SERVER_ID = "FarmerId";
    public static final String TC_SUPPLIER_SERVER_ID = "SupplierId";
    public static final String TC_SUPPLIER_NAME = "SupplierName";
    public static final String TC_SUPPLIER_TYPE_ID = "SupplierTypeId";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_CONTACT_NO = "contactNo";
    public static final String TC_GEO_ID = "geoId";

    /**
     * Unique column, so two Suppliers rows cannot share a clientId.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    @Column (name = TC_CONTACT_NO,dataType = "text")
    public String contactNo;

    @Column (name = TC_FARMER_SERVER_ID,dataType = "integer")
    public Integer farmerId;

    @Column(name = TC_GEO_ID, dataType = "integer")
    public Integer geoId;

    @Column(name = TC_SUPPLIER_SERVER_ID, dataType = "integer")
    public Integer supplierId;

    @Column(name = TC_SUPPLIER_NAME, dataType = "text")
    public String supplierName;

    @Column(name = TC_SUPPLIER_TYPE_ID, dataType = "integer")
    public Integer supplierTypeId;

    /**
     * Stored in an integer column. It starts true, so a new object counts as synced until
     * setSynced(false) is called or parsed JSON says otherwise.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    /**
     * No-argument constructor that the JSON mapper uses to create an instance before filling its
     * fields.
     */
    public Suppliers() {
    }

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

    /**
     * Overrides the TransactionEntity accessor, so code holding the parent type reads this field.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
