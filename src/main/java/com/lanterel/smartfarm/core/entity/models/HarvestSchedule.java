/*
 * HarvestSchedule is both a JSON model and a table row. @JsonObject exposes its non-private fields
 * and accessors to the mapper, while @EntityName and the @Column annotations name the
 * HarvestSchedule table and its columns. It extends BaseEntity, whose fields are read and written
 * alongside these. Every field is a boxed type, so a missing value stays null.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "HarvestSchedule")
public class HarvestSchedule extends BaseEntity {
    /**
     * These constants hold the table column names, while the JSON keys are the camelCase names
     * written in the mapper. Changing a constant therefore changes the column name but not the
     * JSON key.
     */
    public static final String TC_HARVEST_SCHEDULE_ID_FIELD_NAME = "HarvestScheduleId";
    public static final String TC_HARVEST_PLAN_ID = "PlanId";
    public static final String TC_HARVEST_PLAN_NAME = "PlanName";

    public static final String TC_HARVEST_SCHEDULE_NAME = "HarvestScheduleName";
    public static final String TC_EXPECTED_HARVEST_QUANTITY = "ExpectedHarvestQuantity";
    public static final String TC_EXPECTED_QUANTITY_PER_ACRE = "ExpectedQuantityPerAcre";
    public static final String TC_EXPECTED_DELIVERY_IN_DAYS = "ExpectedDeliveryInDays";
    public static final String TC_CROP_TYPE_ID_FIELD_NAME = "CropTypeId";



    /**
     * The primary key, also marked unique. Because it is an Integer, it can be null until it is
     * assigned.
     */
    @Column(name = HarvestSchedule.TC_HARVEST_SCHEDULE_ID_FIELD_NAME, dataType = "integer", primaryKey = true, unique = true)
    public Integer harvestScheduleId;

    @Column(name = HarvestSchedule.TC_HARVEST_PLAN_ID, dataType = "integer")
    public Integer planId;

    @Column(name = HarvestSchedule.TC_HARVEST_PLAN_NAME, dataType = "text")
    public String planName;

    @Column(name = HarvestSchedule.TC_HARVEST_SCHEDULE_NAME, dataType = "text")
    public String harvestScheduleName;

    /**
     * Quantities are stored as double precision and kept boxed, so a missing value stays null
     * instead of becoming 0.0.
     */
    @Column(name = HarvestSchedule.TC_EXPECTED_HARVEST_QUANTITY, dataType = "double PRECISION")
    public Double expectedHarvestQuantity;

    @Column(name = HarvestSchedule.TC_EXPECTED_QUANTITY_PER_ACRE, dataType = "double PRECISION")
    public Double expectedQuantityPerAcre;

    @Column(name = HarvestSchedule.TC_EXPECTED_DELIVERY_IN_DAYS, dataType = "integer")
    public Integer expectedDeliveryInDays;

    /**
     * Only the crop type's id is kept here, with no name column beside it, unlike planId and
     * planName.
     */
    @Column(name = HarvestSchedule.TC_CROP_TYPE_ID_FIELD_NAME, dataType = "integer")
    public Integer cropTypeId;

    /**
     * Plain accessors. The mapper reads and writes each field only through these methods, never
     * through the fields directly.
     */
    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public Integer getExpectedDeliveryInDays() {
        return expectedDeliveryInDays;
    }

    public void setExpectedDeliveryInDays(Integer expectedDeliveryInDays) {
        this.expectedDeliveryInDays = expectedDeliveryInDays;
    }

    public Double getExpectedHarvestQuantity() {
        return expectedHarvestQuantity;
    }

    public void setExpectedHarvestQuantity(Double expectedHarvestQuantity) {
        this.expectedHarvestQuantity = expectedHarvestQuantity;
    }

    public Double getExpectedQuantityPerAcre() {
        return expectedQuantityPerAcre;
    }

    public void setExpectedQuantityPerAcre(Double expectedQuantityPerAcre) {
        this.expectedQuantityPerAcre = expectedQuantityPerAcre;
    }

    public Integer getHarvestScheduleId() {
        return harvestScheduleId;
    }

    public void setHarvestScheduleId(Integer harvestScheduleId) {
        this.harvestScheduleId = harvestScheduleId;
    }

    public String getHarvestScheduleName() {
        return harvestScheduleName;
    }

    public void setHarvestScheduleName(String harvestScheduleName) {
        this.harvestScheduleName = harvestScheduleName;
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
