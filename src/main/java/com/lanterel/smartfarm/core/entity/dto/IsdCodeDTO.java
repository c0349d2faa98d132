/*
 * Holds two string properties as public fields with accessors; IsdCodeDTO$$JsonObjectMapper reads
 * and writes them through the getters and setters and leaves a null value out of the JSON.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class IsdCodeDTO extends BaseDTO {
    public String countryName;
    public String isdCode;

    public String getCountryName() {
        return countryName;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }
}
