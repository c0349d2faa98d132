/*
 * Describes one survey-form attribute: display names, a default value, numeric bounds, sequence
 * and visibility, on top of BaseDTO. Its LoganSquare mapper fills the object through the setters
 * and reads it through the getters. Every property is a reference type, so each can be null. Null
 * properties other than the two decimals are left out of written JSON.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.database.BigDecimalConverter;

import java.math.BigDecimal;

/**
 * This policy has LoganSquare map each non-private field through its accessors; the mapper's keys
 * are these exact field names.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SurveyFormAttributeMasterDTO extends BaseDTO {

    /**
     * Boxed Integer and Boolean fields keep an absent or JSON-null value apart from 0 or false;
     * the mapper writes them only when they are non-null.
     */
    public Integer attributeDatatypeId;
    public String attributeDisplayName;
    public String attributeDisplayNameTrn;
    public String attributeName;
    public String attributeNameTrn;
    public Integer companyId;
    public String defaultValue;
    public Integer groupId;
    /**
     * Because mandatory and visible are Boolean, each can be true, false or unset.
     */
    public Boolean mandatory;
    public Integer masterSurveyFormAttributeId;
    /**
     * Routes this field through BigDecimalConverter instead of a built-in number type. The mapper
     * holds one converter instance and calls it for both parsing and writing.
     */
    @JsonField(typeConverter = BigDecimalConverter.class)
    public BigDecimal maxValue;
    /**
     * Shares the converter instance with maxValue, so both bounds are parsed and written the same
     * way.
     */
    @JsonField(typeConverter = BigDecimalConverter.class)
    public BigDecimal minValue;
    public Integer sequence;
    public Integer surveyFormAttributeId;
    public Integer surveyFormId;
    public Boolean visible;

    public Integer getAttributeDatatypeId() {
        return attributeDatatypeId;
    }

    public String getAttributeDisplayName() {
        return attributeDisplayName;
    }

    public String getAttributeDisplayNameTrn() {
        return attributeDisplayNameTrn;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeNameTrn() {
        return attributeNameTrn;
    }

    public Integer getCompanyId() {
        return companyId;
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

    public Integer getMasterSurveyFormAttributeId() {
        return masterSurveyFormAttributeId;
    }

    /**
     * Returns the stored BigDecimal reference itself; because BigDecimal is immutable, callers
     * cannot change the value through it.
     */
    public BigDecimal getMaxValue() {
        return maxValue;
    }

    public BigDecimal getMinValue() {
        return minValue;
    }

    public Integer getSequence() {
        return sequence;
    }

    public Integer getSurveyFormAttributeId() {
        return surveyFormAttributeId;
    }

    public Integer getSurveyFormId() {
        return surveyFormId;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setAttributeDatatypeId(Integer attributeDatatypeId) {
        this.attributeDatatypeId = attributeDatatypeId;
    }

    public void setAttributeDisplayName(String attributeDisplayName) {
        this.attributeDisplayName = attributeDisplayName;
    }

    public void setAttributeDisplayNameTrn(String attributeDisplayNameTrn) {
        this.attributeDisplayNameTrn = attributeDisplayNameTrn;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeNameTrn(String attributeNameTrn) {
        this.attributeNameTrn = attributeNameTrn;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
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

    public void setMasterSurveyFormAttributeId(Integer masterSurveyFormAttributeId) {
        this.masterSurveyFormAttributeId = masterSurveyFormAttributeId;
    }

    /**
     * Accepts null, and the converter then receives that null on write.
     */
    public void setMaxValue(BigDecimal maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(BigDecimal minValue) {
        this.minValue = minValue;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setSurveyFormAttributeId(Integer surveyFormAttributeId) {
        this.surveyFormAttributeId = surveyFormAttributeId;
    }

    public void setSurveyFormId(Integer surveyFormId) {
        this.surveyFormId = surveyFormId;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
