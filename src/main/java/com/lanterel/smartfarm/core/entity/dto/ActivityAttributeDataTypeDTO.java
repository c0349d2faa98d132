/*
 * Describes one attribute of an activity, including its data type, group, order, default value,
 * mandatory flag, numeric bounds and a formula, on top of the BaseDTO fields. Every field is a
 * public boxed or reference type, so an unset value is null rather than 0 or false.
 * ActivityAttributeDataTypeDTO$$JsonObjectMapper fills the fields through the setters and reads
 * them back through the getters. max and min are routed through BigDecimalConverter. The
 * activityID-spelled accessors read and write the same activityId field as the activityId ones.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.database.BigDecimalConverter;

import java.math.BigDecimal;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityAttributeDataTypeDTO extends BaseDTO {

	/**
	 * Read and written by both getActivityId/setActivityId and getActivityID/setActivityID.
	 */
	public Integer activityId;

	public String additionalAttributes;
	public Integer attributeDataTypeId;
	public Integer attributeId;
	public String calculatorFormula;
	public Integer dataTypeId;
	public String defaultValue;
	public Integer groupId;
	public Boolean mandatory;
	/**
	 * The typeConverter ties max to BigDecimalConverter instead of the built-in number handling;
	 * the mapper uses that converter for both parsing and writing.
	 */
	@JsonField(typeConverter = BigDecimalConverter.class)
	public BigDecimal max;
	@JsonField(typeConverter = BigDecimalConverter.class)
	public BigDecimal min;
	/**
	 * The JSON key uses this exact spelling, so renaming the field or its accessors changes the
	 * wire format.
	 */
	public Integer overrideFiledId;
	public Integer sequenceNo;
	public String systemAttributeName;

	public Integer getActivityId() {
		return activityId;
	}

	/**
	 * Returns the same field as getActivityId.
	 */
	public Integer getActivityID() {
		return activityId;
	}

	public String getAdditionalAttributes() {
		return additionalAttributes;
	}

	public Integer getAttributeDataTypeId() {
		return attributeDataTypeId;
	}

	public Integer getAttributeId() {
		return attributeId;
	}

	public String getCalculatorFormula() {
		return calculatorFormula;
	}

	public Integer getDataTypeId() {
		return dataTypeId;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public Boolean getMandatory() {
		return mandatory;
	}

	public BigDecimal getMax() {
		return max;
	}

	public BigDecimal getMin() {
		return min;
	}

	public Integer getOverrideFiledId() {
		return overrideFiledId;
	}

	public Integer getSequenceNo() {
		return sequenceNo;
	}

	public String getSystemAttributeName() {
		return systemAttributeName;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	/**
	 * Writes the same field as setActivityId, so whichever setter runs last decides the value.
	 */
	public void setActivityID(Integer activityId) {
		this.activityId = activityId;
	}

	public void setAdditionalAttributes(String additionalAttributes) {
		this.additionalAttributes = additionalAttributes;
	}

	public void setAttributeDataTypeId(Integer attributeDataTypeId) {
		this.attributeDataTypeId = attributeDataTypeId;
	}

	public void setAttributeId(Integer attributeId) {
		this.attributeId = attributeId;
	}

	public void setCalculatorFormula(String calculatorFormula) {
		this.calculatorFormula = calculatorFormula;
	}

	public void setDataTypeId(Integer dataTypeId) {
		this.dataTypeId = dataTypeId;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public void setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
	}

	public void setMax(BigDecimal max) {
		this.max = max;
	}

	public void setMin(BigDecimal min) {
		this.min = min;
	}

	public void setOverrideFiledId(Integer overrideFiledId) {
		this.overrideFiledId = overrideFiledId;
	}

	public void setSequenceNo(Integer sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public void setSystemAttributeName(String systemAttributeName) {
		this.systemAttributeName = systemAttributeName;
	}
}
