/*
 * Holds one link between an application schedule and a survey form as three integer ids, with
 * column names taken from the TC_ constants and JSON keys from the camelCase property names.
 * applicationScheduleSurveyId is the key column, and applicationScheduleId uses the same column
 * and JSON name as ApplicationSchedule's key.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ApplicationScheduleSurvey")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApplicationScheduleSurvey extends BaseEntity {

	public static final String TC_SURVEY_FORM_SERVER_ID="SurveyFormId";
	public static final String TC_APPLICATION_SCHEDULE_SERVER_ID="ApplicationScheduleId";
	public static final String TC_APPLICATION_SCHEDULE_SURVEY_SERVER_ID="ApplicationScheduleSurveyId";

	@Column(dataType = "integer", name = ApplicationScheduleSurvey.TC_SURVEY_FORM_SERVER_ID)
	public int surveyFormId;

	@Column(dataType = "integer", name = ApplicationScheduleSurvey.TC_APPLICATION_SCHEDULE_SERVER_ID)
	public int applicationScheduleId;

	/**
	 * Marked primaryKey and unique, so each row needs a distinct id; the other two ids carry no
	 * such constraint and may repeat across rows.
	 */
	@Column(dataType = "integer", name = ApplicationScheduleSurvey.TC_APPLICATION_SCHEDULE_SURVEY_SERVER_ID, primaryKey = true, unique = true)
	public int applicationScheduleSurveyId;

	/**
	 * Parameterless constructor that the JSON mapper's parse calls before setting fields.
	 */
	public ApplicationScheduleSurvey() {
	}

	public int getApplicationScheduleId() {
		return applicationScheduleId;
	}

	public int getApplicationScheduleSurveyId() {
		return applicationScheduleSurveyId;
	}

	public int getSurveyFormId() {
		return surveyFormId;
	}

	public void setApplicationScheduleId(int applicationScheduleId) {
		this.applicationScheduleId = applicationScheduleId;
	}

	public void setApplicationScheduleSurveyId(int applicationScheduleSurveyId) {
		this.applicationScheduleSurveyId = applicationScheduleSurveyId;
	}

	public void setSurveyFormId(int surveyFormId) {
		this.surveyFormId = surveyFormId;
	}
}
