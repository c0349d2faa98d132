/*
 * Declares the ElnoTorHarvestScheduleGradeWise record, used both as one table row and as one JSON
 * object. It holds a batch number and creation date, company, quality and schedule ids, a grade
 * name and an expected quantity. Each public field names its column and SQL type through @Column,
 * while the mapper above reads and writes the same fields through the accessors under lower-camel
 * keys. BaseEntity supplies the rest of the row and of the JSON object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * The entity name equals the simple class name held in TAG. Under this detection policy
 * LoganSquare picks up the public fields together with their getters and setters.
 */
@EntityName(name = "ElnoTorHarvestScheduleGradeWise")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestScheduleGradeWise extends BaseEntity {
    public static final String TAG = ElnoTorHarvestScheduleGradeWise.class.getSimpleName();

    /**
     * These constants are column names and are capitalised, while the JSON keys are not. For
     * example, the column CompanyId is written to JSON as companyId.
     */
    public static final String BATCH_CREATION_DATE = "BatchCreationDate";
    public static final String BATCH_NUMBER = "BatchNumber";
    public static final String COMPANY_ID = "CompanyId";
    public static final String EXPECTED_QUANTITY = "ExpectedQuantity";
    public static final String FARMER_CROP_HARVEST_SCHEDULE_GRADE_WISE_ID = "ElnoTorHarvestScheduleGradeWiseId";
    public static final String FARMER_CROP_HARVEST_SCHEDULE_ID = "ElnoTorHarvestScheduleId";
    public static final String GRADE_NAME = "GradeName";
    public static final String QUALITY_ID = "QualityId";

    /**
     * Kept as a String although the column type is DateTime. The mapper passes the text through as
     * it is and neither parses nor checks the date.
     */
    @Column(dataType = "DateTime", name = BATCH_CREATION_DATE)
    public String batchCreationDate;
    @Column(dataType = "text", name = BATCH_NUMBER)
    public String batchNumber;
    @Column(dataType = "integer", name = COMPANY_ID)
    public Integer companyId;
    /**
     * A boxed Double, so a missing quantity stays null and is not confused with 0.0. A null
     * quantity is also left out of JSON output.
     */
    @Column(dataType = "double PRECISION", name = EXPECTED_QUANTITY)
    public Double expectedQuantity;
    /**
     * The primary key of this table. elnoTorHarvestScheduleId below is a plain integer column
     * with no key flag.
     */
    @Column(primaryKey = true, dataType = "integer", name = FARMER_CROP_HARVEST_SCHEDULE_GRADE_WISE_ID)
    public Integer elnoTorHarvestScheduleGradeWiseId;
    @Column(dataType = "integer", name = FARMER_CROP_HARVEST_SCHEDULE_ID)
    public Integer elnoTorHarvestScheduleId;
    @Column(dataType = "text", name = GRADE_NAME)
    public String gradeName;
    @Column(dataType = "integer", name = QUALITY_ID)
    public Integer qualityId;

    /**
     * Plain reads and writes with no validation. The JSON mapper goes through these accessors
     * rather than the fields, so any logic added here also applies to parsing and serializing.
     */
    public String getBatchCreationDate() {
        return batchCreationDate;
    }

    public void setBatchCreationDate(String batchCreationDate) {
        this.batchCreationDate = batchCreationDate;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Double getExpectedQuantity() {
        return expectedQuantity;
    }

    public void setExpectedQuantity(Double expectedQuantity) {
        this.expectedQuantity = expectedQuantity;
    }

    public Integer getElnoTorHarvestScheduleGradeWiseId() {
        return elnoTorHarvestScheduleGradeWiseId;
    }

    public void setElnoTorHarvestScheduleGradeWiseId(Integer elnoTorHarvestScheduleGradeWiseId) {
        this.elnoTorHarvestScheduleGradeWiseId = elnoTorHarvestScheduleGradeWiseId;
    }

    public Integer getElnoTorHarvestScheduleId() {
        return elnoTorHarvestScheduleId;
    }

    public void setElnoTorHarvestScheduleId(Integer elnoTorHarvestScheduleId) {
        this.elnoTorHarvestScheduleId = elnoTorHarvestScheduleId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public Integer getQualityId() {
        return qualityId;
    }

    public void setQualityId(Integer qualityId) {
        this.qualityId = qualityId;
    }
}
