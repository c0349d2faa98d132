/*
 * Holds one company's customer care contact as nullable boxed values, filled and read by its
 * LoganSquare mapper through the accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * This is the POJO class which holds a company's customer care number, with its geo and toll free
 * flag
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CustomerCareDTO extends BaseDTO{

    public Integer companyCustomercareId;
    public Integer companyId;
    public Integer geoId;
    /**
     * Kept as text; the mapper stores a numeric JSON value in its textual form, and null means the
     * key was absent or null.
     */
    public String number;
    /**
     * Null means unknown, which is distinct from false; the mapper leaves it out of its output
     * when null.
     */
    public Boolean tollFreeFlag;

    public CustomerCareDTO() {
    }

    public Integer getCompanyCustomercareId() {
        return companyCustomercareId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public String getNumber() {
        return number;
    }

    public Boolean getTollFreeFlag() {
        return tollFreeFlag;
    }

    public void setCompanyCustomercareId(Integer companyCustomercareId) {
        this.companyCustomercareId = companyCustomercareId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTollFreeFlag(Boolean tollFreeFlag) {
        this.tollFreeFlag = tollFreeFlag;
    }
}
