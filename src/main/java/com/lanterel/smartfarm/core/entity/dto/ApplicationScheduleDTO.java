/*
 * Holds one application schedule as boxed fields and two nested lists, which the companion mapper
 * reads and writes only through the getters and setters. Every field can be null, and null means
 * "not present": the mapper leaves null fields out of the JSON it writes and sets a field to null
 * when its key holds JSON null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * A field added here is read and written only if the mapper handles its key, because the mapper
 * matches each key by its exact name.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApplicationScheduleDTO extends BaseDTO{

    /**
     * The setters store any value they are given, with no range or consistency check; a value that
     * arrives as a JSON number beyond int range makes parsing fail before it gets here.
     */
    public Integer applicationScheduleId;

    public Integer dalmeLorId;

    public Integer monthOfApplication;

    public Integer methodOfApplicationId;

    public Integer justificationForUseId;

    public Integer gracePeriod;

    public String applicationScheduleName;

    public String applicationScheduleNameTrn;

    public Integer daysAfterSowing;

    /**
     * This is a Boolean object, not a primitive, so null stays distinct from false; the mapper
     * writes the key only when the value is non-null.
     */
    public Boolean canMixChemicals;

    public Integer interval;

    /**
     * The list is null when the key was absent or its value was not an array, and it may hold null
     * entries when the JSON array held nulls.
     */
    public List<ApplicationChemicalDTO> applicationChemicalDTOS;

    /**
     * Although it holds a list, the field name and its JSON key are singular; any change must
     * rename both the key in the mapper and these accessors.
     */
    public List<ApplicationScheduleSurveyDTO> applicationScheduleSurveyDTO;

    public Integer getApplicationScheduleId() {
        return applicationScheduleId;
    }

    public Integer getDalmeLorId() {
        return dalmeLorId;
    }

    public Integer getMonthOfApplication() {
        return monthOfApplication;
    }

    public Integer getMethodOfApplicationId() {
        return methodOfApplicationId;
    }

    public Integer getJustificationForUseId() {
        return justificationForUseId;
    }

    public Integer getGracePeriod() {
        return gracePeriod;
    }

    public String getApplicationScheduleName() {
        return applicationScheduleName;
    }

    public String getApplicationScheduleNameTrn() {
        return applicationScheduleNameTrn;
    }

    public Integer getDaysAfterSowing() {
        return daysAfterSowing;
    }

    public Boolean getCanMixChemicals() {
        return canMixChemicals;
    }

    public Integer getInterval() {
        return interval;
    }

    /**
     * Returns the stored reference itself, so a caller that changes the list changes this DTO.
     */
    public List<ApplicationChemicalDTO> getApplicationChemicalDTOS() {
        return applicationChemicalDTOS;
    }

    public List<ApplicationScheduleSurveyDTO> getApplicationScheduleSurveyDTO() {
        return applicationScheduleSurveyDTO;
    }

    public void setApplicationScheduleId(Integer applicationScheduleId) {
        this.applicationScheduleId = applicationScheduleId;
    }

    public void setDalmeLorId(Integer dalmeLorId) {
        this.dalmeLorId = dalmeLorId;
    }

    public void setMonthOfApplication(Integer monthOfApplication) {
        this.monthOfApplication = monthOfApplication;
    }

    public void setMethodOfApplicationId(Integer methodOfApplicationId) {
        this.methodOfApplicationId = methodOfApplicationId;
    }

    public void setJustificationForUseId(Integer justificationForUseId) {
        this.justificationForUseId = justificationForUseId;
    }

    public void setGracePeriod(Integer gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    public void setApplicationScheduleName(String applicationScheduleName) {
        this.applicationScheduleName = applicationScheduleName;
    }

    public void setApplicationScheduleNameTrn(String applicationScheduleNameTrn) {
        this.applicationScheduleNameTrn = applicationScheduleNameTrn;
    }

    public void setDaysAfterSowing(Integer daysAfterSowing) {
        this.daysAfterSowing = daysAfterSowing;
    }

    public void setCanMixChemicals(Boolean canMixChemicals) {
        this.canMixChemicals = canMixChemicals;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    /**
     * Stores the list reference as given, without copying it; the mapper passes in a new ArrayList
     * on each parse.
     */
    public void setApplicationChemicalDTOS(List<ApplicationChemicalDTO> applicationChemicalDTOS) {
        this.applicationChemicalDTOS = applicationChemicalDTOS;
    }

    public void setApplicationScheduleSurveyDTO(List<ApplicationScheduleSurveyDTO> applicationScheduleSurveyDTO) {
        this.applicationScheduleSurveyDTO = applicationScheduleSurveyDTO;
    }
}
