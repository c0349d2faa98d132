/*
 * Stores crop-to-instruction links as rows of the CropInstructionMapping table and as JSON. Each
 * row ties a crop and a reference id to an instruction level within a company. The column
 * annotations set the table layout, and @JsonObject exposes the accessors that the matching JSON
 * mapper uses. isHavingChildTable answers true for the flag that BaseEntity declares.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "CropInstructionMapping")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CropInstructionMapping extends BaseEntity {

    /**
     * Column names start upper-case while the JSON keys start lower-case, so the two cannot be
     * swapped.
     */
    public static final String TC_INSTRUCTION_MAPPING_ID = "InstructionMappingId";
    public static final String TC_CROP_ID = "CropId";
    public static final String TC_REFERENCE_ID = "ReferenceId";
    public static final String TC_INSTRUCTION_LEVEL = "InstructionLevel";
    public static final String TC_COMPANY_ID = "CompanyId";

    /**
     * The primary key and a unique column, so each row needs a distinct id; an object parsed
     * without this key keeps 0.
     */
    @Column(name = TC_INSTRUCTION_MAPPING_ID, dataType = "integer", primaryKey = true, unique = true)
    public int instructionMappingId;

    @Column(name = TC_CROP_ID, dataType = "integer")
    public int cropId;

    /**
     * Holds whatever id the JSON gives as referenceId; nothing here checks it against another
     * table.
     */
    @Column(name = TC_REFERENCE_ID, dataType = "integer")
    public int referenceId;

    /**
     * Stored as a plain integer with no range check; 0 is both the default and what a null JSON
     * value becomes.
     */
    @Column(name = TC_INSTRUCTION_LEVEL, dataType = "integer")
    public int instructionLevel;

    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public int companyId;

    public int getCompanyId() {
        return companyId;
    }

    public int getCropId() {
        return cropId;
    }

    public int getInstructionLevel() {
        return instructionLevel;
    }

    public int getInstructionMappingId() {
        return instructionMappingId;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public void setInstructionLevel(int instructionLevel) {
        this.instructionLevel = instructionLevel;
    }

    public void setInstructionMappingId(int instructionMappingId) {
        this.instructionMappingId = instructionMappingId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * Returns a constant true for every instance; CropInstructionAttribute and CropIssueMapping do
     * not override this and keep the inherited answer.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }
}
