/*
 * Holds one survey form attribute record, keyed by surveyFormAttributeId. It carries the
 * attribute's names and translated names, data type and group ids, a default value, numeric
 * bounds, a sequence number and visible and mandatory flags. Each public field has a @Column
 * annotation whose name comes from the matching TC_ constant, and @EntityName gives the entity
 * name. The companion mapper reads and writes the fields through the getters and setters, using
 * JSON keys spelled like the field names rather than the column constants. All accessors are plain
 * except the translated display-name getter.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.BigDecimalConverter;
import app.db.schema.EntityName;
import app.db.schema.Column;

import java.math.BigDecimal;

/**
 * The BaseEntity superclass's own JSON keys are merged in by the mapper's parent delegation, not
 * by this class.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "SurveyFormAttributeMaster")
public class SurveyFormAttributeMaster extends BaseEntity {

    /**
     * These column names are PascalCase, while the mapper's JSON keys follow the camelCase field
     * spelling. Changing one naming scheme does not change the other.
     */
    public static final String TC_ATTRIBUTE_DATATYPE_SERVER_ID = "AttributeDatatypeId";
    public static final String TC_ATTRIBUTE_DISPLAY_NAME = "AttributeDisplayName";
    public static final String TC_ATTRIBUTE_DISPLAY_NAME_TRANSLATED = "AttributeDisplayNameTrn";
    public static final String TC_ATTRIBUTE_GROUP_ID = "GroupId";
    public static final String TC_ATTRIBUTE_NAME = "AttributeName";
    public static final String TC_ATTRIBUTE_NAME_TRANSLATED = "AttributeNameTrn";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_DEFAULT_VALUE = "DefaultValue";
    public static final String TC_IS_MANDATORY = "Mandatory";
    public static final String TC_IS_VISIBLE = "Visible";

    public static final String TC_MASTER_SURVEY_FORM_ATTRIBUTE_SERVER_ID = "MasterSurveyFormAttributeId";
    public static final String TC_MAX_VALUE = "MaxValue";
    public static final String TC_MIN_VALUE = "MinValue";
    public static final String TC_SEQUENCE = "Sequence";
    public static final String TC_SURVEY_FORM_ATTRIBUTE_ID = "SurveyFormAttributeId";
    public static final String TC_SURVEY_FORM_SERVER_ID = "SurveyFormId";

    @Column(name = TC_ATTRIBUTE_DATATYPE_SERVER_ID, dataType = "integer")
    public int attributeDatatypeId;

    @Column(name = TC_ATTRIBUTE_DISPLAY_NAME, dataType = "text")
    public String attributeDisplayName;

    @Column(name = TC_ATTRIBUTE_DISPLAY_NAME_TRANSLATED, dataType = "text")
    public String attributeDisplayNameTrn;

    @Column(name = TC_ATTRIBUTE_NAME, dataType = "text")
    public String attributeName;

    @Column(name = TC_ATTRIBUTE_NAME_TRANSLATED, dataType = "text")
    public String attributeNameTrn;

    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public int companyId;

    @Column(name = TC_DEFAULT_VALUE, dataType = "text")
    public String defaultValue;

    @Column(name = TC_ATTRIBUTE_GROUP_ID, dataType = "integer")
    public int groupId;

    @Column(name = TC_IS_MANDATORY, dataType = "integer")
    public boolean mandatory;

    @Column(name = TC_MASTER_SURVEY_FORM_ATTRIBUTE_SERVER_ID, dataType = "integer")
    public int masterSurveyFormAttributeId;

    @JsonField(typeConverter = BigDecimalConverter.class)
    @Column(name = TC_MAX_VALUE, dataType = "text")
    public BigDecimal maxValue;

    @JsonField(typeConverter = BigDecimalConverter.class)
    @Column(name = TC_MIN_VALUE, dataType = "text")
    public BigDecimal minValue;

    @Column(name = TC_SEQUENCE, dataType = "integer")
    public int sequence;

    /**
     * This is the only field marked primaryKey and unique. As a primitive int it holds 0 until
     * set.
     */
    @Column(name = TC_SURVEY_FORM_ATTRIBUTE_ID, dataType = "integer", primaryKey = true, unique = true)
    public int surveyFormAttributeId;

    @Column(name = TC_SURVEY_FORM_SERVER_ID, dataType = "integer")
    public int surveyFormId;

    @Column(name = TC_IS_VISIBLE, dataType = "integer")
    public boolean visible;

    public int getAttributeDatatypeId() {
        return attributeDatatypeId;
    }

    public String getAttributeDisplayName() {
        return attributeDisplayName;
    }

    // Falls back to the untranslated display name when no translation is set.
    public String getAttributeDisplayNameTrn() {
        // An empty string counts as missing. Translation "" with display name "Soil pH" returns
        // "Soil pH", and when both are null the result is null. The raw stored translation is
        // reachable only through the public field.
        return attributeDisplayNameTrn!= null && !attributeDisplayNameTrn.isEmpty() ? attributeDisplayNameTrn : attributeDisplayName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    /**
     * Unlike the display-name getter, this returns the stored translation as it is, with no
     * fallback to attributeName.
     */
    public String getAttributeNameTrn() {
        return attributeNameTrn;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getMasterSurveyFormAttributeId() {
        return masterSurveyFormAttributeId;
    }

    public BigDecimal getMaxValue() {
        return maxValue;
    }

    public BigDecimal getMinValue() {
        return minValue;
    }

    public int getSequence() {
        return sequence;
    }

    public int getSurveyFormAttributeId() {
        return surveyFormAttributeId;
    }

    public int getSurveyFormId() {
        return surveyFormId;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAttributeDatatypeId(int attributeDatatypeId) {
        this.attributeDatatypeId = attributeDatatypeId;
    }

    public void setAttributeDisplayName(String attributeDisplayName) {
        this.attributeDisplayName = attributeDisplayName;
    }

    /**
     * The value is stored exactly as given. The fallback to the display name happens only when
     * reading.
     */
    public void setAttributeDisplayNameTrn(String attributeDisplayNameTrn) {
        this.attributeDisplayNameTrn = attributeDisplayNameTrn;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeNameTrn(String attributeNameTrn) {
        this.attributeNameTrn = attributeNameTrn;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setMasterSurveyFormAttributeId(int masterSurveyFormAttributeId) {
        this.masterSurveyFormAttributeId = masterSurveyFormAttributeId;
    }

    /**
     * Nothing ties minValue to maxValue; each can be set independently, including to null.
     */
    public void setMaxValue(BigDecimal maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(BigDecimal minValue) {
        this.minValue = minValue;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSurveyFormAttributeId(int surveyFormAttributeId) {
        this.surveyFormAttributeId = surveyFormAttributeId;
    }

    public void setSurveyFormId(int surveyFormId) {
        this.surveyFormId = surveyFormId;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
