/*
 * Defines the ElnoTorApplications record, which serves two mappings at once. The @Column
 * annotations tie each public field to a named, typed database column through the TC_ constants,
 * and @JsonObject lets the generated JSON mapper read and write the same fields under their Java
 * names. It extends TransactionEntity, overriding the synced accessors and reporting that it has a
 * child table. Several ids come in two spellings, such as applicationScheduleId and
 * applicationSchedule_id, each with its own column and JSON key. New instances start with synced
 * set to true and every other field at its Java default.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

/**
 * With this policy, LoganSquare picks up non-private fields and their accessors. JSON keys
 * therefore follow the Java field names, such as "applicationSchedule_id", and not the column
 * names, such as "ApplicationSchedule_id".
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ElnoTorApplications")
public class ElnoTorApplications extends TransactionEntity {

    /**
     * The column name comes from a constant declared at the bottom of the class. As a compile-time
     * constant String, it is allowed as an annotation value wherever it is declared.
     */
    @Column(name = TC_APPLICATION_SCHEDULEID, dataType = "integer")
    public Integer applicationScheduleId;
    @Column(name = TC_APPLICATION_SCHEDULE_ID, dataType = "integer")
    public int applicationSchedule_id;
    /**
     * Booleans are declared with integer as the column type. This class only names that type and
     * does no conversion itself.
     */
    @Column(name = TC_IS_APPLIED, dataType = "integer")
    public boolean applied;
    @Column(name = TC_APPLIED_DATE, dataType = "text")
    public String appliedDate;
    @Column(name = TC_CHEMICAL_MIXED, dataType = "integer")
    public boolean chemicalsMixed;
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;
    @Column(name = TC_COMMENTS, dataType = "text")
    public String comments;
    @Column(name = TC_END_DATE, dataType = "text")
    public String endDate;
    @Column(name = TC_ELNOTOR_APPLICATIONID, dataType = "integer")
    public Integer elnoTorApplicationId;
    /**
     * The constant TC_FARMERCROPID supplies the column name "ElnoTorId". The column follows the
     * constant's value, while the JSON key follows the field name.
     */
    @Column(name = TC_FARMERCROPID, dataType = "integer")
    public Integer elnoTorId;
    @Column(name = TC_ELNOTOR_ID, dataType = "integer")
    public int elnoTor_id;
    @Column(name = TC_METHOD_OF_APPLICATIONID, dataType = "integer")
    public int methodOfApplicationId;
    @Column(name = TC_METHOD_OF_APPLICATION_ID, dataType = "integer")
    public int methodOfApplication_id;
    @Column(name = TC_START_DATE, dataType = "text")
    public String startDate;
    /**
     * Defaults to true, so both a new object and one parsed from JSON without a "synced" key count
     * as synced until set otherwise.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    /**
     * The accessors are plain reads and writes with no checks. The JSON mapper goes through these
     * getters and setters rather than the fields.
     */
    public Integer getApplicationScheduleId() {
        return applicationScheduleId;
    }

    public void setApplicationScheduleId(Integer applicationScheduleId) {
        this.applicationScheduleId = applicationScheduleId;
    }

    /**
     * Returns 0 when never set, because the int field has no null state, unlike
     * getApplicationScheduleId.
     */
    public int getApplicationSchedule_id() {
        return applicationSchedule_id;
    }

    public void setApplicationSchedule_id(int applicationSchedule_id) {
        this.applicationSchedule_id = applicationSchedule_id;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public String getAppliedDate() {
        return appliedDate;
    }

    public void setAppliedDate(String appliedDate) {
        this.appliedDate = appliedDate;
    }

    public boolean isChemicalsMixed() {
        return chemicalsMixed;
    }

    public void setChemicalsMixed(boolean chemicalsMixed) {
        this.chemicalsMixed = chemicalsMixed;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getElnoTorApplicationId() {
        return elnoTorApplicationId;
    }

    public void setElnoTorApplicationId(Integer elnoTorApplicationId) {
        this.elnoTorApplicationId = elnoTorApplicationId;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public int getElnoTor_id() {
        return elnoTor_id;
    }

    public void setElnoTor_id(int elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public int getMethodOfApplicationId() {
        return methodOfApplicationId;
    }

    public void setMethodOfApplicationId(int methodOfApplicationId) {
        this.methodOfApplicationId = methodOfApplicationId;
    }

    public int getMethodOfApplication_id() {
        return methodOfApplication_id;
    }

    public void setMethodOfApplication_id(int methodOfApplication_id) {
        this.methodOfApplication_id = methodOfApplication_id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Overrides the TransactionEntity accessor, so code holding the parent type reads this class's
     * own synced field.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    /**
     * Always reports true for this entity, whatever its field values.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    public static final String TC_APPLICATION_SCHEDULEID = "ApplicationScheduleId";
    public static final String TC_APPLICATION_SCHEDULE_ID = "ApplicationSchedule_id";
    public static final String TC_IS_APPLIED = "Applied";
    public static final String TC_APPLIED_DATE = "AppliedDate";
    public static final String TC_CHEMICAL_MIXED = "ChemicalsMixed";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_COMMENTS = "Comments";
    public static final String TC_END_DATE = "EndDate";
    public static final String TC_ELNOTOR_APPLICATIONID = "ElnoTorApplicationId";
    public static final String TC_FARMERCROPID = "ElnoTorId";
    public static final String TC_ELNOTOR_ID = "ElnoTor_id";
    public static final String TC_METHOD_OF_APPLICATIONID = "MethodOfApplicationId";
    public static final String TC_METHOD_OF_APPLICATION_ID = "MethodOfApplication_id";
    public static final String TC_START_DATE = "StartDate";

    public static final String TC_IS_SYNCED = "Synced";

}
