/*
 * Holds one sub-variety record keyed by subVarietyId, with a crop type id, a sequence number, and
 * a name and description plus translated versions of each. The translated getters fall back to the
 * base text when the translation is null or empty. The TC_ constants name the table's columns,
 * while JSON uses the camelCase field names.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "SubVariety")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SubVariety extends BaseEntity {

    /**
     * Column names. These differ in case from the JSON keys, which the generated mapper takes from
     * the field names.
     */
    public static final String TC_SUB_VARIETY_ID = "SubVarietyId";

    public static final String TC_SUB_VARIETY_NAME = "SubVarietyName";

    public static final String TC_SUB_VARIETY_NAME_TRN = "SubVarietyNameTrn";

    public static final String TC_SUB_VARIETY_DESC_TRN = "SubVarietyDescTrn";

    public static final String TC_SUB_VARIETY_DESC = "SubVarietyDesc";

    public static final String TC_CROP_TYPE_ID_FIELD_NAME = "CropTypeId";

    public static final String TC_SEQUENCE_NUMBER = "SequenceNumber";

    /**
     * The row key. An absent id in parsed JSON leaves 0.
     */
    @Column(name = TC_SUB_VARIETY_ID, dataType = "integer", unique = true, primaryKey = true)
    public int subVarietyId;


    @Column(name = TC_SUB_VARIETY_NAME, dataType = "text")
    public String subVarietyName;


    @Column(name = TC_SUB_VARIETY_NAME_TRN, dataType = "text")
    public String subVarietyNameTrn;


    @Column(name = TC_SUB_VARIETY_DESC_TRN, dataType = "text")
    public String subVarietyDescTrn;


    @Column(name = TC_SUB_VARIETY_DESC, dataType = "text")
    public String subVarietyDesc;


    /**
     * A plain integer. No link to another table is checked in this class.
     */
    @Column(name = TC_CROP_TYPE_ID_FIELD_NAME, dataType = "integer")
    public int cropTypeId;
    
    /**
     * A plain integer. Nothing here enforces ordering or uniqueness.
     */
    @Column(name = TC_SEQUENCE_NUMBER, dataType = "integer")
    public int sequenceNumber;

    public int getSubVarietyId() {
        return subVarietyId;
    }

    public void setSubVarietyId(int subVarietyId) {
        this.subVarietyId = subVarietyId;
    }

    public String getSubVarietyName() {
        return subVarietyName;
    }

    public void setSubVarietyName(String subVarietyName) {
        this.subVarietyName = subVarietyName;
    }

    public String getSubVarietyNameTrn() {
        // Returns the translation only if it is non-empty. For example, subVarietyNameTrn "" with
        // subVarietyName "Early" returns "Early". Two nulls return null.
        if (null != subVarietyNameTrn && !subVarietyNameTrn.isEmpty()) {
            return subVarietyNameTrn;
        }
        return subVarietyName;
    }

    /**
     * Stores the raw value. The fallback happens in the getter.
     */
    public void setSubVarietyNameTrn(String subVarietyNameTrn) {
        this.subVarietyNameTrn = subVarietyNameTrn;
    }

    public String getSubVarietyDescTrn() {
        // Same rule for descriptions: a null or empty translation yields subVarietyDesc, even when
        // that is null too.
        if (null != subVarietyDescTrn && !subVarietyDescTrn.isEmpty()) {
            return subVarietyDescTrn;
        }
        return subVarietyDesc;
    }

    public void setSubVarietyDescTrn(String subVarietyDescTrn) {
        this.subVarietyDescTrn = subVarietyDescTrn;
    }

    public String getSubVarietyDesc() {
        return subVarietyDesc;
    }

    public void setSubVarietyDesc(String subVarietyDesc) {
        this.subVarietyDesc = subVarietyDesc;
    }

    public int getCropTypeId() {
        return cropTypeId;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
