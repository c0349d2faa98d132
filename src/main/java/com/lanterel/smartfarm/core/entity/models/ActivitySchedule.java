/*
 * Holds one activity schedule entry as a BaseEntity subclass whose fields are mapped to columns
 * through @Column, with activityScheduleId as the unique primary key. The column names come from
 * the TC_ constants, which are camelCase and equal the JSON keys the mapper uses, so one string
 * identifies a property in both places.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ActivitySchedule")
public class ActivitySchedule extends BaseEntity {

    public static final String TC_FORM_EDITABLE = "formEditable";
    public static final String TC_MANDATORY = "mandatory";
    public static final String TC_ACTIVITY_SCHEDULE_REMOTE_ID = "activityScheduleId";
    public static final String TC_LANGUAGE_ID = "languageId";

    public static final String TC_SUGGESTIONS = "suggestions";
    public static final String TC_SUGGESTIONS_TRN = "suggestionsTrn";

    /**
     * A boxed Integer, so an entry not yet given an id holds null rather than 0.
     */
    @Column(dataType = "integer", primaryKey = true, name = TC_ACTIVITY_SCHEDULE_REMOTE_ID, unique = true)
    public Integer activityScheduleId;

    @Column(dataType = "integer", name = TC_LANGUAGE_ID)
    public Integer languageId;

    @Column(dataType = "text", name = TC_SUGGESTIONS)
    public String suggestions;

    @Column(dataType = "text", name = TC_SUGGESTIONS_TRN)
    public String suggestionsTrn;

    /**
     * Declared with dataType "integer" though the field is boolean; being primitive, it defaults
     * to false.
     */
    @Column(dataType = "integer", name = TC_FORM_EDITABLE)
    public boolean formEditable;

    @Column(dataType = "integer", name = TC_MANDATORY)
    public boolean mandatory;

    //region Getters and Setters

    public Integer getActivityScheduleId() {
        return activityScheduleId;
    }

    public void setActivityScheduleId(Integer activityScheduleId) {
        this.activityScheduleId = activityScheduleId;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public String getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(String suggestions) {
        this.suggestions = suggestions;
    }

    public String getSuggestionsTrn() {
        return suggestionsTrn;
    }

    public void setSuggestionsTrn(String suggestionsTrn) {
        this.suggestionsTrn = suggestionsTrn;
    }

    public boolean isFormEditable() {
        return formEditable;
    }

    public void setFormEditable(boolean formEditable) {
        this.formEditable = formEditable;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    //endregion
}
