package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Both public fields and accessors are picked up for JSON. The mapper in this package reads and
 * writes the three ids through the setters and getters, and hands every other key to the BaseDTO
 * mapper.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApplicationScheduleSurveyDTO extends BaseDTO {
    /**
     * The ids are boxed so that a missing or JSON null key stays null instead of turning into 0.
     */
    public Integer applicationScheduleId;
    public Integer applicationScheduleSurveyId;
    public Integer surveyFormId;
    /**
     * Returns the applicationScheduleId
     *
     * @return the application schedule id
     */
    public Integer getApplicationScheduleId() {
        return applicationScheduleId;
    }

    /**
     * Returns the application ScheduleSurvey Id
     *
     * @return the application ScheduleSurvey Id
     */
    public Integer getApplicationScheduleSurveyId() {
        return applicationScheduleSurveyId;
    }

    /**
     * Returns the Survey Form Id
     *
     * @return the  Survey Form Id
     */
    public Integer getSurveyFormId() {
        return surveyFormId;
    }

    /**
     * Sets the application schedule id.
     *
     * @param applicationScheduleId the application schedule id
     */
    public void setApplicationScheduleId(Integer applicationScheduleId) {
        this.applicationScheduleId = applicationScheduleId;
    }

    /**
     * Sets the application ScheduleSurvey id.
     *
     * @param applicationScheduleSurveyId the application ScheduleSurvey id
     */
    public void setApplicationScheduleSurveyId(Integer applicationScheduleSurveyId) {
        this.applicationScheduleSurveyId = applicationScheduleSurveyId;
    }

    /**
     * Sets the survey form id.
     *
     * @param surveyFormId the survey form id
     */
    public void setSurveyFormId(Integer surveyFormId) {
        this.surveyFormId = surveyFormId;
    }

}
