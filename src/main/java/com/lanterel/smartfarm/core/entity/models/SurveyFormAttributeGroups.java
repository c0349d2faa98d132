/*
 * Database entity "SurveyFormAttributeGroups" holding one value of an attribute group: company and
 * group ids, the value text and its translation, a display sequence, and the value's own id as
 * primary key. It extends BaseEntity and is read and written as JSON through its nonprivate fields
 * and accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "SurveyFormAttributeGroups")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SurveyFormAttributeGroups extends BaseEntity {

    public static final String TC_COMPANY_ID  = "CompanyId";
    public static final String TC_SURVEY_FORM_ATTRIBUTE_GROUP_SERVER_ID = "GroupId";
    public static final String TC_GROUP_VALUE = "GroupValue";
    public static final String TC_GROUP_VALUE_TRANSLATED = "GroupValueTrn";
    public static final String TC_SURVEY_FORM_ATTRIBUTE_GROUP_VALUE_ID= "SurveyFormAttributeGroupValueId";
    public static final String TC_VALUE_SEQUENCE = "ValueSequence";

    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public int companyId;

    @Column(name = TC_SURVEY_FORM_ATTRIBUTE_GROUP_SERVER_ID, dataType = "integer")
    public int groupId;

    @Column(name = TC_GROUP_VALUE, dataType = "text")
    public String groupValue;

    @Column(name = TC_GROUP_VALUE_TRANSLATED, dataType = "text")
    public String groupValueTrn;

    /**
     * Primary key and unique column. As an int, it is 0 until set.
     */
    @Column(name = TC_SURVEY_FORM_ATTRIBUTE_GROUP_VALUE_ID, dataType = "integer", unique = true, primaryKey = true)
    public int surveyFormAttributeGroupValueId;

    @Column(name = TC_VALUE_SEQUENCE, dataType = "integer")
    public int valueSequence;

    public int getCompanyId() {
        return companyId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupValue() {
        return groupValue;
    }

    /**
     * Returns the translation when it has text, otherwise the untranslated value. With groupValue
     * "Red" and groupValueTrn null or "", it returns "Red". Both the mapper and callers see this
     * fallback, not the raw field.
     */
    public String getGroupValueTrn() {
        return (null == groupValueTrn || groupValueTrn.isEmpty()) ? groupValue : groupValueTrn;
    }

    public int getSurveyFormAttributeGroupValueId() {
        return surveyFormAttributeGroupValueId;
    }

    public int getValueSequence() {
        return valueSequence;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupValue(String groupValue) {
        this.groupValue = groupValue;
    }

    /**
     * Stores the value as given, empty string included; only the getter substitutes groupValue.
     */
    public void setGroupValueTrn(String groupValueTrn) {
        this.groupValueTrn = groupValueTrn;
    }

    public void setSurveyFormAttributeGroupValueId(int surveyFormAttributeGroupValueId) {
        this.surveyFormAttributeGroupValueId = surveyFormAttributeGroupValueId;
    }

    public void setValueSequence(int valueSequence) {
        this.valueSequence = valueSequence;
    }
}
