/*
 * Holds one instruction attribute record: a named value, an optional file name and a sequence
 * number, linked to an instruction and a company. @EntityName and @Column map each public field to
 * a column of the CropInstructionAttribute table. @JsonObject with NONPRIVATE_FIELDS_AND_ACCESSORS
 * exposes the same fields through the getters and setters that
 * CropInstructionAttribute$$JsonObjectMapper calls.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "CropInstructionAttribute")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CropInstructionAttribute extends BaseEntity {

    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_FILE_NAME = "FileName";
    public static final String TC_INSTRUCTION_ATTRIBUTE_SERVER_ID = "InstructionAttributeId";
    public static final String TC_INSTRUCTION_ATTRIBUTE_NAME = "InstructionAttributeName";
    public static final String TC_INSTRUCTION_ATTRIBUTE_VALUE = "InstructionAttributeValue";
    public static final String TC_INSTRUCTION_ID = "InstructionId";
    public static final String TC_SEQUENCE_NUMBER = "SequenceNumber";

    /**
     * An int column: if the JSON key is absent it keeps Java's default of 0, and if the value is
     * null the mapper stores 0, so 0 cannot be told apart from a missing value.
     */
    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public int companyId;

    /**
     * Stays null when the JSON lacks the key, and the mapper then leaves it out when writing JSON.
     */
    @Column(name = TC_FILE_NAME, dataType = "text")
    public String fileName;

    /**
     * The only column marked unique here, and no field is flagged primaryKey; two records parsed
     * without this key both hold 0.
     */
    @Column(name = TC_INSTRUCTION_ATTRIBUTE_SERVER_ID, dataType = "integer", unique = true)
    public int instructionAttributeId;

    @Column(name = TC_INSTRUCTION_ATTRIBUTE_NAME, dataType = "text")
    public String instructionAttributeName;

    /**
     * A free text value; the mapper reads it with getValueAsString, so a JSON number here arrives
     * as its text form.
     */
    @Column(name = TC_INSTRUCTION_ATTRIBUTE_VALUE, dataType = "text")
    public String instructionAttributeValue;

    @Column(name = TC_INSTRUCTION_ID, dataType = "integer")
    public int instructionId;

    /**
     * An int with no range check, so any value, including negatives, is stored as given.
     */
    @Column(name = TC_SEQUENCE_NUMBER, dataType = "integer")
    public int sequenceNumber;

    /**
     * The getters are what serialize reads, so a change here changes the JSON written.
     */
    public int getCompanyId() {
        return companyId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getInstructionAttributeId() {
        return instructionAttributeId;
    }

    public String getInstructionAttributeName() {
        return instructionAttributeName;
    }

    public String getInstructionAttributeValue() {
        return instructionAttributeValue;
    }

    public int getInstructionId() {
        return instructionId;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * The setters are what parseField calls; each stores its argument unchanged, with no
     * validation.
     */
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setInstructionAttributeId(int instructionAttributeId) {
        this.instructionAttributeId = instructionAttributeId;
    }

    public void setInstructionAttributeName(String instructionAttributeName) {
        this.instructionAttributeName = instructionAttributeName;
    }

    public void setInstructionAttributeValue(String instructionAttributeValue) {
        this.instructionAttributeValue = instructionAttributeValue;
    }

    public void setInstructionId(int instructionId) {
        this.instructionId = instructionId;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
