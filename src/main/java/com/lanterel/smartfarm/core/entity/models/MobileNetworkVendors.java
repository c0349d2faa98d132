/*
 * Holds one network vendor record: vendor id, name and company id.
 * MobileNetworkVendors$$JsonObjectMapper reads and writes it as JSON, and the annotations name its
 * table and columns. Each column name is the capitalised JSON key, for example VendorId for
 * vendorId.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "MobileNetworkVendors")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MobileNetworkVendors extends BaseEntity {
    public static final String TC_VENDOR_ID = "VendorId";
    public static final String TC_VENDOR_NAME = "VendorName";
    public static final String TC_COMPANY_ID = "CompanyId";

    /**
     * Primary key and unique; an id missing from the JSON leaves this at 0.
     */
    @Column(name = TC_VENDOR_ID, dataType = "integer", primaryKey = true, unique = true)
    public int vendorId;

    @Column(name = TC_VENDOR_NAME, dataType = "text")
    public String vendorName;

    /**
     * Plain integer column with no key or uniqueness flags, so several vendors may share one
     * company id.
     */
    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public int companyId;

    /**
     * parse in the mapper creates each instance with this constructor.
     */
    public MobileNetworkVendors() {
        //keep default for logan square
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
