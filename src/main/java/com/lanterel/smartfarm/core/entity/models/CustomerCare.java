/*
 * Holds one customer-care record: a primary key, company and geo ids, a text number and a
 * toll-free flag. It is stored in the CustomerCare table and exchanged as JSON through the mapper
 * in this package. The ids are primitive ints, so an unset id reads as 0 rather than null, and a
 * caller cannot test them for absence with null.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "CustomerCare")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CustomerCare extends BaseEntity {

    public static final String TC_COMPANYCUSTOMERCARE_ID = "CompanyCustomercareId";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_GEO_ID = "GeoId";
    public static final String TC_TOLLFREEFLAG = "TollFreeFlag";
    public static final String TC_NUMBER = "Number";

    @Column(name = TC_COMPANYCUSTOMERCARE_ID, primaryKey = true, dataType = "integer", unique = true)
    public int companyCustomercareId;

    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public int companyId;

    @Column(name = TC_GEO_ID, dataType = "integer")
    public int geoId;

    /**
     * The boolean is declared with an integer column type; how true and false become column values
     * is left to the schema layer.
     */
    @Column(name = TC_TOLLFREEFLAG, dataType = "integer")
    public boolean tollFreeFlag;

    @Column(name = TC_NUMBER, dataType = "text")
    public String number;

    public int getCompanyCustomercareId() {
        return companyCustomercareId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getGeoId() {
        return geoId;
    }

    public String getNumber() {
        return number;
    }

    /**
     * The getter uses the is prefix, and the JSON mapper calls it by that name when writing the
     * flag.
     */
    public boolean isTollFreeFlag() {
        return tollFreeFlag;
    }

    public void setCompanyCustomercareId(int companyCustomercareId) {
        this.companyCustomercareId = companyCustomercareId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTollFreeFlag(boolean tollFreeFlag) {
        this.tollFreeFlag = tollFreeFlag;
    }
}
