/*
 * Holds one country name and its ISD code, both as a row of the AllIsdCode table and as JSON.
 * isdCode is the primary key, so each code appears in at most one row, while the same country name
 * may repeat.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "AllIsdCode")
public class AllIsdCode extends BaseEntity{

    public static final String TC_COUNTRY_NAME = "CountryName";
    public static final String TC_ISD_CODE = "IsdCode";

    @Column(name = "CountryName", dataType = "text")
    public String countryName;

    @Column(name = "IsdCode", dataType = "text", primaryKey = true, unique = true)
    public String isdCode;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }
}
