/*
 * Holds one ElnoTorHarvestPlan row as a TransactionEntity subclass. Its public fields are tied to
 * database columns by the Column annotations and to JSON keys by LoganSquare's generated mapper.
 * Every value field except planName is a primitive, so unset values show up as defaults rather
 * than null. isSynced always answers true, and setSynced ignores its argument.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ElnoTorHarvestPlan")
public class ElnoTorHarvestPlan extends TransactionEntity {
    @Column(name = "Crops_id", dataType = "integer")
    public int crop_id;

    /**
     * PlanId is the only column on this entity declared with unique = true. As a primitive int, it
     * reads 0 until set.
     */
    @Column(name = "PlanId", dataType = "integer", unique = true)
    public int planId;

    @Column(name = "PlanName", dataType = "text")
    public String planName;

    @Column(name = "Users_id", dataType = "integer")
    public int user_id;

    /**
     * The initialiser sets 0.0, the same value a primitive double would have without one.
     */
    @Column(name = "ExpectedQuantityPerAcre", dataType = "double PRECISION")
    public double expectedQuantityPerAcre = 0.0d;

    /**
     * Defaults to 1 rather than 0. Because the mapper starts from a new instance, this default
     * survives parsing JSON that has no noOfDays key.
     */
    @Column(name = "NoOfDays", dataType = "integer")
    public int noOfDays = 1;

    /**
     * These constants copy the Column names. Crops_id and Users_id differ from the Java field
     * names crop_id and user_id.
     */
    public static final String TC_CROPS_ID = "Crops_id";
    public static final String TC_EXPECTED_QUANTITY_PERACRE = "ExpectedQuantityPerAcre";
    public static final String TC_NO_OF_DAYS = "NoOfDays";
    public static final String TC_PLAN_ID = "PlanId";
    public static final String TC_PLAN_NAME = "PlanName";
    public static final String TC_USERS_ID = "Users_id";

    public int getCrop_id() {
        return this.crop_id;
    }

    public double getExpectedQuantityPerAcre() {
        return this.expectedQuantityPerAcre;
    }

    public int getNoOfDays() {
        return this.noOfDays;
    }

    public int getPlanId() {
        return this.planId;
    }

    public String getPlanName() {
        return this.planName;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public void setCrop_id(int crop_id) {
        this.crop_id = crop_id;
    }

    public void setExpectedQuantityPerAcre(double expectedQuantityPerAcre) {
        this.expectedQuantityPerAcre = expectedQuantityPerAcre;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public boolean isSynced() {
        return true;
    }

    @Override
    public void setSynced(boolean synced) {
    }
}
