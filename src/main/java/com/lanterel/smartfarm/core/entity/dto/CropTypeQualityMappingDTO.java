/*
 * Holds one crop-type quality mapping as two Integer ids and three strings on top of BaseDTO's
 * state. CropTypeQualityMappingDTO$$JsonObjectMapper reads and writes it through the plain getters
 * and setters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare see these public fields together with their
 * accessors. Boxed types keep an absent or null JSON value as null, and such values are left out
 * when written.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CropTypeQualityMappingDTO extends BaseDTO {

    public String harvestGradeCode;

    public String qualityDesc;

    public String qualityDescTrn;

    public Integer qualityId;

    public Integer cropTypeQualityMappingId;

    public Integer getCropTypeQualityMappingId() {
        return cropTypeQualityMappingId;
    }

    public void setCropTypeQualityMappingId(Integer cropTypeQualityMappingId) {
        this.cropTypeQualityMappingId = cropTypeQualityMappingId;
    }

    public String getHarvestGradeCode() {
        return harvestGradeCode;
    }

    public void setHarvestGradeCode(String harvestGradeCode) {
        this.harvestGradeCode = harvestGradeCode;
    }

    public String getQualityDesc() {
        return qualityDesc;
    }

    public void setQualityDesc(String qualityDesc) {
        this.qualityDesc = qualityDesc;
    }

    public String getQualityDescTrn() {
        return qualityDescTrn;
    }

    public void setQualityDescTrn(String qualityDescTrn) {
        this.qualityDescTrn = qualityDescTrn;
    }

    public Integer getQualityId() {
        return qualityId;
    }

    public void setQualityId(Integer qualityId) {
        this.qualityId = qualityId;
    }
}
