/*
 * Holds one schedule entry on top of BaseDTO, as public boxed fields with plain getters and
 * setters. Null in any field means the key was absent or JSON null, and the mapper leaves such
 * fields out when writing, so they stay null after a write and a read.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityScheduleLWDTO extends BaseDTO {
    /**
     * This is boxed so that null can stand apart from 0. A JSON value that getValueAsInt cannot
     * convert arrives as 0, not null.
     */
    public Integer activityCategoryId;
    public Integer activityIntervalDays;
    public Integer activityScheduleId;
    public Integer days;
    /**
     * A Boolean has three states: true, false, or null. An incoming 0 reads as false and any
     * non-zero integer as true.
     */
    public Boolean formEditable;
    public Integer gracePeriod;
    public Integer languageId;
    public Boolean mandatory;
    /**
     * This holds the scalar text the parser gave, so a JSON number 3 arrives as "3".
     */
    public String suggestions;
    public String suggestionsTrn;

    public Integer getActivityCategoryId() {
        return activityCategoryId;
    }

    public Integer getActivityIntervalDays() {
        return activityIntervalDays;
    }

    public Integer getActivityScheduleId() {
        return activityScheduleId;
    }

    public Integer getDays() {
        return days;
    }

    public Boolean getFormEditable() {
        return formEditable;
    }

    public Integer getGracePeriod() {
        return gracePeriod;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public String getSuggestions() {
        return suggestions;
    }

    public String getSuggestionsTrn() {
        return suggestionsTrn;
    }

    public void setActivityCategoryId(Integer activityCategoryId) {
        this.activityCategoryId = activityCategoryId;
    }

    public void setActivityIntervalDays(Integer activityIntervalDays) {
        this.activityIntervalDays = activityIntervalDays;
    }

    public void setActivityScheduleId(Integer activityScheduleId) {
        this.activityScheduleId = activityScheduleId;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setFormEditable(Boolean formEditable) {
        this.formEditable = formEditable;
    }

    public void setGracePeriod(Integer gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setSuggestions(String suggestions) {
        this.suggestions = suggestions;
    }

    public void setSuggestionsTrn(String suggestionsTrn) {
        this.suggestionsTrn = suggestionsTrn;
    }
}
