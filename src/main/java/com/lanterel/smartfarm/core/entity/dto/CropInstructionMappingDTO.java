/*
 * Groups the instructions attached to one crop: company, crop and reference ids, a level, the
 * mapping id and a list of CropInstructionDTO entries. LoganSquare reads and writes it through
 * CropInstructionMappingDTO$$JsonObjectMapper together with BaseDTO's mapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CropInstructionMappingDTO  extends BaseDTO{

    public Integer companyId;
    public Integer cropId;

    public Integer instructionLevel;
    public Integer instructionMappingId;
    /**
     * Null when the JSON had no array here. After parsing it may contain null entries for elements
     * that were not objects.
     */
    public List<CropInstructionDTO> instructionsList;
    public Integer referenceId;

    public Integer getCompanyId() {
        return companyId;
    }
    public Integer getCropId() {
        return cropId;
    }
    public Integer getInstructionLevel() {
        return instructionLevel;
    }
    public Integer getInstructionMappingId() {
        return instructionMappingId;
    }
    public List<CropInstructionDTO> getInstructionsList() {
        return instructionsList;
    }
    public Integer getReferenceId() {
        return referenceId;
    }
    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }
    public void setCropId(Integer cropId) {
        this.cropId = cropId;
    }
    public void setInstructionLevel(Integer instructionLevel) {
        this.instructionLevel = instructionLevel;
    }
    public void setInstructionMappingId(Integer instructionMappingId) {
        this.instructionMappingId = instructionMappingId;
    }
    /**
     * Stores the caller's list itself, so later changes to that list show up here and in what is
     * serialized.
     */
    public void setInstructionsList(List<CropInstructionDTO> instructionsList) {
        this.instructionsList = instructionsList;
    }
    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }
}
