/*
 * Stores one labour record's fields as public nullable properties with getters and setters. The
 * Double, Boolean and Integer wrappers let "no value" stay apart from 0.0, false or 0. The JSON
 * mapper reads and writes them only through the accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * This field detection policy makes LoganSquare take in the non-private fields and their
 * accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LabourMasterDTO extends BaseDTO {
    /**
     * A wrapper type, so an absent cost stays null instead of 0.0, and the serializer omits it.
     */
    public Double costPerHour;
    /**
     * Null, true or false; a null value is left out of the JSON.
     */
    public Boolean gender;
    public String labourTypeDesc;
    public String labourTypeDescTrn;
    public Integer labourTypeId;

    /**
     * The mapper calls this constructor to create an empty object before filling it.
     */
    public LabourMasterDTO() {
    }

    public Double getCostPerHour() {
        return this.costPerHour;
    }

    public Boolean getGender() {
        return this.gender;
    }

    public String getLabourTypeDesc() {
        return this.labourTypeDesc;
    }

    public String getLabourTypeDescTrn() {
        return this.labourTypeDescTrn;
    }

    public Integer getLabourTypeId() {
        return this.labourTypeId;
    }

    public void setCostPerHour(Double costPerHour) {
        this.costPerHour = costPerHour;
    }

    public void setGender(Boolean gender) {
        this.gender = gender;
    }

    public void setLabourTypeDesc(String labourTypeDesc) {
        this.labourTypeDesc = labourTypeDesc;
    }

    public void setLabourTypeDescTrn(String labourTypeDescTrn) {
        this.labourTypeDescTrn = labourTypeDescTrn;
    }

    public void setLabourTypeId(Integer labourTypeId) {
        this.labourTypeId = labourTypeId;
    }
}
