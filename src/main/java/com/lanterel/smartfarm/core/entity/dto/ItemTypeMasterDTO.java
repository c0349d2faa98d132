/*
 * Carries one item type record as public fields with getters and setters. The Integer and String
 * types allow null, which the JSON mapper uses to mean "absent" in both directions. The mapper
 * touches the fields only through these accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * The annotation's field detection policy makes LoganSquare take in the non-private fields and
 * their accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ItemTypeMasterDTO extends BaseDTO {
    public String itemTypeDesc;
    public String itemTypeDescTrn;
    /**
     * Integer rather than int so that a missing or JSON-null value stays null instead of becoming
     * 0.
     */
    public Integer itemTypeId;
    public Integer referenceId;
    public Integer referenceTableTypeId;
    public String remarksTrn;

    /**
     * Needed by the mapper, which creates an empty instance and then calls the setters.
     */
    public ItemTypeMasterDTO() {
    }

    public String getItemTypeDesc() {
        return this.itemTypeDesc;
    }

    public String getItemTypeDescTrn() {
        return this.itemTypeDescTrn;
    }

    public Integer getItemTypeId() {
        return this.itemTypeId;
    }

    public Integer getReferenceId() {
        return this.referenceId;
    }

    public Integer getReferenceTableTypeId() {
        return this.referenceTableTypeId;
    }

    public String getRemarksTrn() {
        return this.remarksTrn;
    }

    public void setItemTypeDesc(String itemTypeDesc) {
        this.itemTypeDesc = itemTypeDesc;
    }

    public void setItemTypeDescTrn(String itemTypeDescTrn) {
        this.itemTypeDescTrn = itemTypeDescTrn;
    }

    public void setItemTypeId(Integer itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setReferenceTableTypeId(Integer referenceTableTypeId) {
        this.referenceTableTypeId = referenceTableTypeId;
    }

    public void setRemarksTrn(String remarksTrn) {
        this.remarksTrn = remarksTrn;
    }
}
