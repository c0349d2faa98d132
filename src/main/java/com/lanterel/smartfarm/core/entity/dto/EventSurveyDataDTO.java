/*
 * Holds one answer within an event survey: the attribute it answers, its value as text, the ids
 * that link it to its survey and company, and a synced flag, on top of the BaseDTO fields.
 * EventSurveyDataDTO$$JsonObjectMapper fills and reads it through the accessors below. The boxed
 * types let each field stay null when the JSON omits it.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventSurveyDataDTO extends BaseDTO {
    /**
     * Kept as a String whatever type the answer has in JSON; numbers arrive as their text.
     */
    public String attributeValue;
    public String clientId;
    public Integer companyId;
    public Integer eventSurveyDataId;
    public Integer eventSurveyId;
    /**
     * Mapped under its own JSON name, separately from eventSurveyId.
     */
    public Integer eventSurvey_id;
    public Integer surveyFormAttributeId;
    public Boolean synced;

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getEventSurveyDataId() {
        return eventSurveyDataId;
    }

    public Integer getEventSurveyId() {
        return eventSurveyId;
    }

    public Integer getEventSurvey_id() {
        return eventSurvey_id;
    }

    public Integer getSurveyFormAttributeId() {
        return surveyFormAttributeId;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setEventSurveyDataId(Integer eventSurveyDataId) {
        this.eventSurveyDataId = eventSurveyDataId;
    }

    public void setEventSurveyId(Integer eventSurveyId) {
        this.eventSurveyId = eventSurveyId;
    }

    public void setEventSurvey_id(Integer eventSurvey_id) {
        this.eventSurvey_id = eventSurvey_id;
    }

    public void setSurveyFormAttributeId(Integer surveyFormAttributeId) {
        this.surveyFormAttributeId = surveyFormAttributeId;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
