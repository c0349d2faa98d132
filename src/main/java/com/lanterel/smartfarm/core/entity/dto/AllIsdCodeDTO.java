/*
 * Holds a country name and its dialling code as strings, with the country name exchanged under the
 * JSON key geoName.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AllIsdCodeDTO extends BaseDTO {
    /**
     * Renames the JSON key, so the mapper matches geoName and not countryName.
     */
    @JsonField(name = "geoName")
    public String countryName;
    public String isdCode;

    /**
     * AllIsdCodeDTO$$JsonObjectMapper.parse creates instances through this no-argument
     * constructor.
     */
    public AllIsdCodeDTO() {
    }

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
