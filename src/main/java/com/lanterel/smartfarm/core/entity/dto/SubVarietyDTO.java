/*
 * Holds one sub-variety record on top of BaseDTO: three Integer values (cropTypeId,
 * sequenceNumber, subVarietyId) and four strings, two of which are Trn counterparts of the other
 * two. Every property is a reference type, so each starts as null and stays null when the JSON
 * omits it. SubVarietyDTO$$JsonObjectMapper reads and writes them through these accessors and
 * leaves nulls out of its output.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SubVarietyDTO extends BaseDTO {
    /**
     * Integer rather than int, so an absent value is null instead of 0; code that unboxes it has
     * to check for null first or risk a NullPointerException.
     */
    public Integer cropTypeId;
    public Integer sequenceNumber;
    public String subVarietyDesc;
    public String subVarietyDescTrn;
    public Integer subVarietyId;
    public String subVarietyName;
    public String subVarietyNameTrn;

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public String getSubVarietyDesc() {
        return subVarietyDesc;
    }

    public String getSubVarietyDescTrn() {
        return subVarietyDescTrn;
    }

    public Integer getSubVarietyId() {
        return subVarietyId;
    }

    public String getSubVarietyName() {
        return subVarietyName;
    }

    public String getSubVarietyNameTrn() {
        return subVarietyNameTrn;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setSubVarietyDesc(String subVarietyDesc) {
        this.subVarietyDesc = subVarietyDesc;
    }

    public void setSubVarietyDescTrn(String subVarietyDescTrn) {
        this.subVarietyDescTrn = subVarietyDescTrn;
    }

    public void setSubVarietyId(Integer subVarietyId) {
        this.subVarietyId = subVarietyId;
    }

    public void setSubVarietyName(String subVarietyName) {
        this.subVarietyName = subVarietyName;
    }

    public void setSubVarietyNameTrn(String subVarietyNameTrn) {
        this.subVarietyNameTrn = subVarietyNameTrn;
    }
}
