/*
 * Describes one crop instruction as a database row and a JSON object, keyed by instructionId, with
 * its company, name, mapping id and sequence number. Unlike the other two entities in this package
 * shown here, it overrides isHavingChildTable to answer true.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "CropInstruction")
public class CropInstruction extends BaseEntity {

	public static final String TC_INSTRUCTION_SERVER_ID        = "InstructionId";

	public static final String TC_COMPANY_ID               = "CompanyId";

	public static final String TC_INSTRUCTION_NAME         = "InstructionName";

	public static final String TC_INSTRUCTION_MAPPING_ID     = "InstructionMappingId";

	public static final String TC_SEQUENCE_NUMBER          = "SequenceNumber";

	/**
	 * Declared primary key and unique; an instance never given an id keeps 0.
	 */
	@Column(name = TC_INSTRUCTION_SERVER_ID, dataType = "integer", primaryKey = true, unique = true)
	public int instructionId;

	@Column(name = TC_COMPANY_ID, dataType = "integer")
	public int companyId;

	@Column(name = TC_INSTRUCTION_NAME, dataType = "text")
	public String instructionName;

	/**
	 * Column "InstructionMappingId", an int held separately from the primary key instructionId.
	 */
	@Column(name = TC_INSTRUCTION_MAPPING_ID, dataType = "integer")
	public int instructionMappingId;

	/**
	 * A plain int with no range check; values are stored exactly as given.
	 */
	@Column(name = TC_SEQUENCE_NUMBER, dataType = "integer")
	public int sequenceNumber;


	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public int getInstructionId() {
		return instructionId;
	}

	public void setInstructionId(int instructionId) {
		this.instructionId = instructionId;
	}

	public int getInstructionMappingId() {
		return instructionMappingId;
	}

	public void setInstructionMappingId(int instructionMappingId) {
		this.instructionMappingId = instructionMappingId;
	}

	public String getInstructionName() {
		return instructionName;
	}

	public void setInstructionName(String instructionName) {
		this.instructionName = instructionName;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	/**
	 * Answers true for every instance, whatever its fields hold, so callers of this BaseEntity
	 * method always see an instruction as having a child table.
	 */
	@Override
	public Boolean isHavingChildTable() {
		return true;
	}
}
