/*
 * Holds one quality record for a crop type: identifiers for the crop type, crop-quality mapping
 * and quality, a harvest grade code and two description texts, plus whatever BaseDTO carries. The
 * companion mapper fills and reads it through these accessors, using the field names as JSON keys.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QualityMasterDTO extends BaseDTO {

    /**
     * Identifiers are Integer, not int, so a missing or null JSON value stays null rather than
     * becoming 0.
     */
    public Integer cropTypeId;

    public Integer cropTypeQualityMappingId;

    public String harvestGradeCode;

    public String qualityDesc;

    /**
     * qualityDesc and qualityDescTrn are stored separately, and neither is derived from the other
     * here.
     */
    public String qualityDescTrn;

    public Integer qualityId;

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public Integer getCropTypeQualityMappingId() {
        return cropTypeQualityMappingId;
    }

    public String getHarvestGradeCode() {
        return harvestGradeCode;
    }

    public String getQualityDesc() {
        return qualityDesc;
    }

    public String getQualityDescTrn() {
        return qualityDescTrn;
    }

    public Integer getQualityId() {
        return qualityId;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setCropTypeQualityMappingId(Integer cropTypeQualityMappingId) {
        this.cropTypeQualityMappingId = cropTypeQualityMappingId;
    }

    public void setHarvestGradeCode(String harvestGradeCode) {
        this.harvestGradeCode = harvestGradeCode;
    }

    public void setQualityDesc(String qualityDesc) {
        this.qualityDesc = qualityDesc;
    }

    public void setQualityDescTrn(String qualityDescTrn) {
        this.qualityDescTrn = qualityDescTrn;
    }

    public void setQualityId(Integer qualityId) {
        this.qualityId = qualityId;
    }
}
