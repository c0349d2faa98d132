/*
 * Carries one attribute of a crop instruction: its ids, name, value, file name, owning instruction
 * id and sequence number. It extends BaseDTO, and LoganSquare maps it to and from JSON through
 * CropInstructionAttributeDTO$$JsonObjectMapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * With this policy, non-private fields and their accessors are picked up. The mapper reads through
 * these getters and writes through these setters, so they must stay public and match their fields.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CropInstructionAttributeDTO extends BaseDTO{

    /**
     * The numeric fields are boxed Integers, so a value missing from the JSON stays null and is
     * then left out when the object is serialized again.
     */
    public Integer companyId;
    public String fileName;
    public Integer instructionAttributeId;
    public String instructionAttributeName;
    public String instructionAttributeValue;
    /**
     * Holds the id of the owning instruction as read from the JSON. Nothing here checks it against
     * the CropInstructionDTO that lists this attribute.
     */
    public Integer instructionId;
    public Integer sequenceNumber;
    
    public Integer getCompanyId() {
        return companyId;
    }
    public String getFileName() {
        return fileName;
    }
    public Integer getInstructionAttributeId() {
        return instructionAttributeId;
    }
    public String getInstructionAttributeName() {
        return instructionAttributeName;
    }
    public String getInstructionAttributeValue() {
        return instructionAttributeValue;
    }
    public Integer getInstructionId() {
        return instructionId;
    }
    public Integer getSequenceNumber() {
        return sequenceNumber;
    }
    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public void setInstructionAttributeId(Integer instructionAttributeId) {
        this.instructionAttributeId = instructionAttributeId;
    }
    public void setInstructionAttributeName(String instructionAttributeName) {
        this.instructionAttributeName = instructionAttributeName;
    }
    public void setInstructionAttributeValue(String instructionAttributeValue) {
        this.instructionAttributeValue = instructionAttributeValue;
    }
    public void setInstructionId(Integer instructionId) {
        this.instructionId = instructionId;
    }
    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
