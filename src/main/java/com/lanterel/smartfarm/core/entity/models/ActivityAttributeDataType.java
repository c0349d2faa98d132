/*
 * Describes how one attribute of an activity is typed and constrained: its data type, group,
 * display order, optional bounds, default value, formula and extra attributes. It is both a table
 * row, with column names from the TC_ constants, and a JSON object whose keys follow the field
 * names. Reads and writes go through the plain accessors below, which only store and return the
 * fields.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.BigDecimalConverter;
import app.db.schema.Column;
import app.db.schema.EntityName;

import java.math.BigDecimal;

/**
 * The JSON policy lets LoganSquare use these non-private fields and their accessors; the companion
 * mapper calls the getters and setters.
 */
@EntityName(name = "ActivityAttributeDataType")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityAttributeDataType extends BaseEntity {

    /**
     * Column names for the table schema; they are capitalized while the JSON keys are the
     * camelCase field names, except TC_ADDITIONAL_ATTRIBUTES, whose column already matches its
     * key.
     */
    public static final String TC_ATTRIBUTE_DATA_TYPE_ID_REMOTE_ID = "AttributeDataTypeId";
    public static final String TC_ATTIBUTE_GROUP_ID = "GroupId";
    public static final String TC_ATTRIBUTE_ID = "AttributeId";
    public static final String TC_DATA_TYPE_ID = "DataTypeId";
    public static final String TC_MANDATORY = "Mandatory";
    public static final String TC_MIN = "Min";
    public static final String TC_MAX = "Max";
    public static final String TC_OVERRIDE_FILED_ID = "OverrideFiledId";
    public static final String TC_ATTRIBUTE_ACTIVITY_ID = "ActivityId";
    public static final String TC_SYSTEM_ATTRIBUTENAME = "SystemAttributeName";
    public static final String TC_SEQUENCE = "SequenceNo";
    public static final String TC_ADDITIONAL_ATTRIBUTES = "additionalAttributes";
    public static final String TC_CALCULATOR_FORMULA = "CalculatorFormula";
    public static final String TC_DEFAULTVALUE = "DefaultValue";

    /**
     * The unique primary key of the table; all the other ids here are plain integer columns
     * without that constraint.
     */
    @Column(name = TC_ATTRIBUTE_DATA_TYPE_ID_REMOTE_ID, dataType = "integer", primaryKey = true, unique = true)
    public int attributeDataTypeId;
    @Column(name = TC_ATTIBUTE_GROUP_ID, dataType = "integer")
    public int groupId;
    @Column(name = TC_ATTRIBUTE_ID, dataType = "integer")
    public int attributeId;
    @Column(name = TC_DATA_TYPE_ID, dataType = "integer")
    public int dataTypeId;
    /**
     * A boolean kept in an integer column; this class does no conversion between the two itself.
     */
    @Column(name = TC_MANDATORY, dataType = "integer")
    public boolean mandatory;
    @Column(name = TC_MIN, dataType = "text")
    @JsonField(typeConverter = BigDecimalConverter.class)
    public BigDecimal min;
    @Column(name = TC_MAX, dataType = "text")
    @JsonField(typeConverter = BigDecimalConverter.class)
    public BigDecimal max;
    /**
     * A boxed Integer so that an absent override can be null, unlike the primitive ints, which
     * default to 0.
     */
    @Column(name = TC_OVERRIDE_FILED_ID, dataType = "integer")
    public Integer overrideFiledId;
    @Column(name = TC_ATTRIBUTE_ACTIVITY_ID, dataType = "integer")
    public int activityId;
    @Column(name = TC_SYSTEM_ATTRIBUTENAME, dataType = "text")
    public String systemAttributeName;
    /**
     * A plain int with no constraint in this class, so duplicate or missing sequence numbers are
     * not prevented here.
     */
    @Column(name = TC_SEQUENCE, dataType = "integer")
    public int sequenceNo;
    @Column(name = TC_ADDITIONAL_ATTRIBUTES, dataType = "text")
    public String additionalAttributes;
    @Column(name = TC_CALCULATOR_FORMULA, dataType = "text")
    public String calculatorFormula;
    @Column(name = TC_DEFAULTVALUE, dataType = "text")
    public String defaultValue;


    public String getCalculatorFormula() {
        return calculatorFormula;
    }

    public void setCalculatorFormula(String calculatorFormula) {
        this.calculatorFormula = calculatorFormula;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getAdditionalAttributes() {
        return additionalAttributes;
    }

    public void setAdditionalAttributes(String additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    public int getAttributeDataTypeId() {
        return attributeDataTypeId;
    }

    public void setAttributeDataTypeId(int attributeDataTypeId) {
        this.attributeDataTypeId = attributeDataTypeId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public int getDataTypeId() {
        return dataTypeId;
    }

    public void setDataTypeId(int dataTypeId) {
        this.dataTypeId = dataTypeId;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * May return null, since nothing here fills min; callers comparing against it must handle
     * that.
     */
    public BigDecimal getMin() {
        return min;
    }

    public void setMin(BigDecimal min) {
        this.min = min;
    }

    public BigDecimal getMax() {
        return max;
    }

    public void setMax(BigDecimal max) {
        this.max = max;
    }

    /**
     * May return null; unboxing the result into an int without a check would throw
     * NullPointerException.
     */
    public Integer getOverrideFiledId() {
        return overrideFiledId;
    }

    public void setOverrideFiledId(Integer overrideFiledId) {
        this.overrideFiledId = overrideFiledId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getSystemAttributeName() {
        return systemAttributeName;
    }

    public void setSystemAttributeName(String systemAttributeName) {
        this.systemAttributeName = systemAttributeName;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }
}
