/*
 * Holds one survey-form attribute group value on top of BaseDTO; its LoganSquare mapper reads and
 * writes the value through these accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SurveyFormAttributeGroupsDTO extends BaseDTO {
    /**
     * Primitive fields start at 0 or false and cannot hold null. The mapper always writes them and
     * turns a JSON null into these defaults. The capitalised name Default is also the JSON key.
     */
    public boolean Default;
    public int companyId;
    public int groupId;
    public String groupValue;
    public String groupValueTrn;
    public int surveyFormAttributeGroupValueId;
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

    public String getGroupValueTrn() {
        return groupValueTrn;
    }

    public int getSurveyFormAttributeGroupValueId() {
        return surveyFormAttributeGroupValueId;
    }

    public int getValueSequence() {
        return valueSequence;
    }

    /**
     * Named isDefault rather than getDefault, and the mapper calls this exact name, so renaming it
     * means changing the mapper too.
     */
    public boolean isDefault() {
        return Default;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setDefault(boolean aDefault) {
        Default = aDefault;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupValue(String groupValue) {
        this.groupValue = groupValue;
    }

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
