/*
 * Holds one survey answer record: eight nullable values on top of whatever BaseDTO carries, with
 * plain getters and setters and no checks. The companion JsonObjectMapper reads and writes the
 * record through those accessors, so a null field here is left out of the JSON output.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Under this policy, LoganSquare considers non-private fields and their accessors when building
 * the mapping for this type.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserSurveyDataDTO extends BaseDTO
{
    public String attributeValue;
    public String clientId;
    /**
     * Boxed types let each field hold null, which is how "not set" is told apart from false or 0.
     */
    public Boolean gdprConsent;
    public Integer surveyFormAttributeId;
    public Boolean synced;
    public Integer userSurveyDataId;
    public Integer userSurveyId;
    /**
     * A separate key from userSurveyId with its own value; nothing here keeps the two equal.
     */
    public Integer userSurvey_id;

    public String getAttributeValue()
    {
        return attributeValue;
    }

    public String getClientId()
    {
        return clientId;
    }

    public Boolean getGdprConsent()
    {
        return gdprConsent;
    }

    public Integer getSurveyFormAttributeId()
    {
        return surveyFormAttributeId;
    }

    public Boolean getSynced()
    {
        return synced;
    }

    public Integer getUserSurveyDataId()
    {
        return userSurveyDataId;
    }

    public Integer getUserSurveyId()
    {
        return userSurveyId;
    }

    public Integer getUserSurvey_id()
    {
        return userSurvey_id;
    }

    public void setAttributeValue(String attributeValue)
    {
        this.attributeValue = attributeValue;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public void setGdprConsent(Boolean gdprConsent)
    {
        this.gdprConsent = gdprConsent;
    }

    public void setSurveyFormAttributeId(Integer surveyFormAttributeId)
    {
        this.surveyFormAttributeId = surveyFormAttributeId;
    }

    public void setSynced(Boolean synced)
    {
        this.synced = synced;
    }

    public void setUserSurveyDataId(Integer userSurveyDataId)
    {
        this.userSurveyDataId = userSurveyDataId;
    }

    public void setUserSurveyId(Integer userSurveyId)
    {
        this.userSurveyId = userSurveyId;
    }

    public void setUserSurvey_id(Integer userSurvey_id)
    {
        this.userSurvey_id = userSurvey_id;
    }
}
