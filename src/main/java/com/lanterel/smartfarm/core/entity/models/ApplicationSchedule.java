/*
 * Holds one application schedule row: its own id, the value in dalmeLorId, a name and its
 * translation, a chemical-mixing flag and integer settings such as interval, grace period, days
 * after sowing and month. The TC_ constants supply the column names used by the @Column
 * annotations, while the JSON mapper in this package uses the camelCase property names. Fields are
 * public and also reachable through plain getters and setters; the one accessor with logic is
 * getApplicationScheduleNameTrn, which falls back to the untranslated name.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ApplicationSchedule")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApplicationSchedule extends BaseEntity {

	public static final String TC_JUSTIFICATION_FOR_USE_ID="JustificationForUseId";
	public static final String TC_CAN_MIX_CHEMICALS="CanMixChemicals";
	public static final String TC_METHOD_OF_APPLICATION_SERVER_ID="MethodOfApplicationId";
	public static final String TC_MONTH_OF_APPLICATION="MonthOfApplication";
	public static final String TC_GRACE_PERIOD="GracePeriod";
	public static final String TC_INTERVAL="Interval";
	public static final String TC_DAYS_AFTER_SOWING="DaysAfterSowing";
	public static final String TC_APPLICATION_SCHEDULE_NAME="ApplicationScheduleName";
	public static final String TC_APPLICATION_SCHEDULE_NAME_TRANSLATED="ApplicationScheduleNameTrn";
	public static final String TC_APPLICATION_SCHEDULE_SERVER_ID="ApplicationScheduleId";
	public static final String TC_APPLICATION_PLAN_SERVER_ID="DalmeLorId";

	@Column(dataType = "integer", name = ApplicationSchedule.TC_JUSTIFICATION_FOR_USE_ID)
	public int justificationForUseId;

	/**
	 * Declared as an integer column although the Java field is a boolean.
	 */
	@Column(dataType = "integer", name = ApplicationSchedule.TC_CAN_MIX_CHEMICALS)
	public boolean canMixChemicals;

	@Column(dataType = "integer", name = ApplicationSchedule.TC_METHOD_OF_APPLICATION_SERVER_ID)
	public int methodOfApplicationId;

	@Column(dataType = "integer", name = ApplicationSchedule.TC_MONTH_OF_APPLICATION)
	public int monthOfApplication;

	@Column(dataType = "integer", name = ApplicationSchedule.TC_GRACE_PERIOD)
	public int gracePeriod;

	@Column(dataType = "integer", name = ApplicationSchedule.TC_INTERVAL)
	public int interval;

	@Column(dataType = "integer", name = ApplicationSchedule.TC_DAYS_AFTER_SOWING)
	public int daysAfterSowing;

	@Column(dataType = "text", name = ApplicationSchedule.TC_APPLICATION_SCHEDULE_NAME)
	public String applicationScheduleName;

	@Column(dataType = "text", name = ApplicationSchedule.TC_APPLICATION_SCHEDULE_NAME_TRANSLATED)
	public String applicationScheduleNameTrn;

	/**
	 * The only column marked primaryKey and unique, so each row must carry a distinct
	 * applicationScheduleId.
	 */
	@Column(dataType = "integer", name = ApplicationSchedule.TC_APPLICATION_SCHEDULE_SERVER_ID, primaryKey = true, unique = true)
	public int applicationScheduleId;

	@Column(dataType = "integer", name = ApplicationSchedule.TC_APPLICATION_PLAN_SERVER_ID)
	public int dalmeLorId;

	/**
	 * The JSON mapper's parse calls this parameterless constructor before setting fields, so it
	 * has to stay public and argument-free.
	 */
	public ApplicationSchedule() {
	}

	/**
	 * Returns a boxed true for every instance, so callers of this override never receive null.
	 */
	@Override
	public Boolean isHavingChildTable() {
		return true;
	}

	public int getDalmeLorId() {
		return dalmeLorId;
	}

	public int getApplicationScheduleId() {
		return applicationScheduleId;
	}

	public String getApplicationScheduleName() {
		return applicationScheduleName;
	}

	/**
	 * Returns the translation only when it has text; null or "" falls back to
	 * applicationScheduleName, so the result is null only when the name is also null. For example,
	 * translation "" with name "Spray" returns "Spray", and the JSON mapper serializes through
	 * this getter.
	 */
	public String getApplicationScheduleNameTrn() {
		if (applicationScheduleNameTrn == null || applicationScheduleNameTrn.isEmpty()) {
			return applicationScheduleName;
		}

		return applicationScheduleNameTrn;
	}

	public int getDaysAfterSowing() {
		return daysAfterSowing;
	}

	public int getGracePeriod() {
		return gracePeriod;
	}

	public int getInterval() {
		return interval;
	}

	public int getJustificationForUseId() {
		return justificationForUseId;
	}

	public int getMethodOfApplicationId() {
		return methodOfApplicationId;
	}

	public int getMonthOfApplication() {
		return monthOfApplication;
	}

	public boolean isCanMixChemicals() {
		return canMixChemicals;
	}

	public void setDalmeLorId(int dalmeLorId) {
		this.dalmeLorId = dalmeLorId;
	}

	public void setApplicationScheduleId(int applicationScheduleId) {
		this.applicationScheduleId = applicationScheduleId;
	}

	public void setApplicationScheduleName(String applicationScheduleName) {
		this.applicationScheduleName = applicationScheduleName;
	}

	/**
	 * Stores the value as given, including null or empty; the fallback to the plain name is
	 * applied only when reading.
	 */
	public void setApplicationScheduleNameTrn(String applicationScheduleNameTrn) {
		this.applicationScheduleNameTrn = applicationScheduleNameTrn;
	}

	public void setCanMixChemicals(boolean canMixChemicals) {
		this.canMixChemicals = canMixChemicals;
	}

	public void setDaysAfterSowing(int daysAfterSowing) {
		this.daysAfterSowing = daysAfterSowing;
	}

	public void setGracePeriod(int gracePeriod) {
		this.gracePeriod = gracePeriod;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void setJustificationForUseId(int justificationForUseId) {
		this.justificationForUseId = justificationForUseId;
	}

	public void setMethodOfApplicationId(int methodOfApplicationId) {
		this.methodOfApplicationId = methodOfApplicationId;
	}

	public void setMonthOfApplication(int monthOfApplication) {
		this.monthOfApplication = monthOfApplication;
	}

}
