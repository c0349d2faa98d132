/*
 * Holds one quality entry that links a quality id to a crop type id, with a grade code, a
 * description and a translated description. It is stored in the "QualityMaster" table through
 * Column annotations and exchanged as JSON through LoganSquare. The constants give UpperCamel
 * column names, while the JSON keys are the lowerCamel field names. Only getQualityDescTrn
 * contains logic, and the JSON mapper serializes through it.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "QualityMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QualityMaster extends BaseEntity {
    public static final String TC_CROP_TYPE_QUALITY_MAPPING_ID_REMOTE_FIELD_NAME = "CropTypeQualityMappingId";
    public static final String TC_QUALITY_MASTER_ID_REMOTE_FIELD_NAME = "QualityId";
    public static final String TC_CROPTYPE_SERVER_ID_FIELD_NAME = "CropTypeId";
    public static final String TC_HARVEST_GRADE_CODE = "HarvestGradeCode";
    public static final String TC_QUALITY_DESC = "QualityDesc";
    public static final String TC_QUALITY_DESC_TRANSLATED = "QualityDescTrn";

    /**
     * The primary key is the mapping id; qualityId and cropTypeId carry no unique flag.
     */
    @Column(name = TC_CROP_TYPE_QUALITY_MAPPING_ID_REMOTE_FIELD_NAME, dataType = "integer", primaryKey = true, unique = true)
    public int cropTypeQualityMappingId;

    @Column(name = TC_QUALITY_MASTER_ID_REMOTE_FIELD_NAME, dataType = "integer")
    public int qualityId;

    @Column(name = TC_CROPTYPE_SERVER_ID_FIELD_NAME, dataType = "integer")
    public int cropTypeId;

    @Column(name = TC_QUALITY_DESC, dataType = "text")
    public String qualityDesc;

    @Column(name = TC_HARVEST_GRADE_CODE, dataType = "text")
    public String harvestGradeCode;

    @Column(name = TC_QUALITY_DESC_TRANSLATED, dataType = "text")
    public String qualityDescTrn;

    public int getCropTypeId() {
        return cropTypeId;
    }

    public int getCropTypeQualityMappingId() {
        return cropTypeQualityMappingId;
    }

    public String getHarvestGradeCode() {
        return harvestGradeCode;
    }

    public String getQualityDesc() {
        return qualityDesc;
    }

    // Falls back to the untranslated description when no translation is present.
    public String getQualityDescTrn() {
        // An empty string counts as missing, just like null; if both fields are null the result is
        // null, and the mapper then writes no qualityDescTrn key.
        return (qualityDescTrn == null || qualityDescTrn.isEmpty()) ? qualityDesc : qualityDescTrn;
    }

    public int getQualityId() {
        return qualityId;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setCropTypeQualityMappingId(int cropTypeQualityMappingId) {
        this.cropTypeQualityMappingId = cropTypeQualityMappingId;
    }

    public void setHarvestGradeCode(String harvestGradeCode) {
        this.harvestGradeCode = harvestGradeCode;
    }

    public void setQualityDesc(String qualityDesc) {
        this.qualityDesc = qualityDesc;
    }

    public void setQualityDescTrn(String qualityDescTrn) {
        // Stores whatever it receives, so getQualityDescTrn may return a different value from the
        // one set.
        this.qualityDescTrn = qualityDescTrn;
    }

    public void setQualityId(int qualityId) {
        this.qualityId = qualityId;
    }
}
