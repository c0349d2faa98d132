/*
 * IsdCode pairs an isdCode text with a countryName. Both are columns of the IsdCode table and
 * fields in JSON. It extends BaseEntity, whose fields are read and written with it.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "IsdCode")
public class IsdCode extends BaseEntity {
    public static final String TC_ISD_CODE = "IsdCode";
    public static final String TC_COUNTRY_NAME = "CountryName";

    /**
     * The only column in this class declared unique; countryName is not.
     */
    @Column(name = IsdCode.TC_ISD_CODE, dataType = "text", unique = true)
    public String isdCode;

    @Column(name = IsdCode.TC_COUNTRY_NAME, dataType = "text")
    public String countryName;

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
