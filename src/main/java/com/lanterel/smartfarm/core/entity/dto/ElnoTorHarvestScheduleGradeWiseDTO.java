/*
 * Holds batch, grade, quality, quantity and id values on top of the fields inherited from BaseDTO,
 * and its LoganSquare mapper reads and writes them through the accessors below. Every field is a
 * boxed type or String and starts null, so a key that is missing or set to JSON null stays null
 * and is then left out when the object is serialized.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare pick up the public fields together with their
 * getters and setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestScheduleGradeWiseDTO extends BaseDTO {
    /**
     * Kept as the text that was received; nothing here parses it as a date, so any format passes
     * through unchanged.
     */
    public String batchCreationDate;
    public String batchNumber;
    public Integer companyId;
    /**
     * May hold a fraction; a JSON integer such as 12 is read as 12.0.
     */
    public Double expectedQuantity;
    public Integer elnoTorHarvestScheduleGradeWiseId;
    public Integer elnoTorHarvestScheduleId;
    public String gradeName;
    public Integer qualityId;

    public String getBatchCreationDate() {
        return batchCreationDate;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Double getExpectedQuantity() {
        return expectedQuantity;
    }

    public Integer getElnoTorHarvestScheduleGradeWiseId() {
        return elnoTorHarvestScheduleGradeWiseId;
    }

    public Integer getElnoTorHarvestScheduleId() {
        return elnoTorHarvestScheduleId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public Integer getQualityId() {
        return qualityId;
    }

    /**
     * Each setter stores the value as given; passing null clears the field and drops its key from
     * the next serialization.
     */
    public void setBatchCreationDate(String batchCreationDate) {
        this.batchCreationDate = batchCreationDate;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setExpectedQuantity(Double expectedQuantity) {
        this.expectedQuantity = expectedQuantity;
    }

    public void setElnoTorHarvestScheduleGradeWiseId(Integer elnoTorHarvestScheduleGradeWiseId) {
        this.elnoTorHarvestScheduleGradeWiseId = elnoTorHarvestScheduleGradeWiseId;
    }

    public void setElnoTorHarvestScheduleId(Integer elnoTorHarvestScheduleId) {
        this.elnoTorHarvestScheduleId = elnoTorHarvestScheduleId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setQualityId(Integer qualityId) {
        this.qualityId = qualityId;
    }
}
