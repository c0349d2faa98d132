/*
 * Describes one instruction in a crop instruction mapping: its ids, name, sequence number and an
 * ordered list of CropInstructionAttributeDTO entries. LoganSquare reads and writes it through
 * CropInstructionDTO$$JsonObjectMapper, and BaseDTO's own mapper adds the inherited fields.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CropInstructionDTO extends BaseDTO{

    public Integer companyId;
    /**
     * Null when the JSON had no array for this key, and empty for []. After parsing it may hold
     * null entries for array elements that were not objects, and serializing drops those entries.
     */
    public List<CropInstructionAttributeDTO> instructionAttributes;
    public Integer instructionId;
    public Integer instructionMappingId;
    public String instructionName;
    public Integer sequenceNumber;

    public Integer getCompanyId() {
        return companyId;
    }
    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public List<CropInstructionAttributeDTO> getInstructionAttributes() {
        return instructionAttributes;
    }
    public Integer getInstructionId() {
        return instructionId;
    }
    public Integer getInstructionMappingId() {
        return instructionMappingId;
    }
    public String getInstructionName() {
        return instructionName;
    }
    public Integer getSequenceNumber() {
        return sequenceNumber;
    }
    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }
    /**
     * Keeps a reference to the given list rather than a copy, so the caller and this object share
     * it.
     */
    public void setInstructionAttributes(List<CropInstructionAttributeDTO> instructionAttributes) {
        this.instructionAttributes = instructionAttributes;
    }
    public void setInstructionId(Integer instructionId) {
        this.instructionId = instructionId;
    }
    public void setInstructionMappingId(Integer instructionMappingId) {
        this.instructionMappingId = instructionMappingId;
    }
    public void setInstructionName(String instructionName) {
        this.instructionName = instructionName;
    }
    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
