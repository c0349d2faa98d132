/*
 * Carries eight nullable Integer, Double and String properties on top of BaseDTO, each a public
 * field with a plain getter and setter. HarvestScheduleDTO$$JsonObjectMapper uses these accessors
 * to fill an instance from JSON and to write it back out.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Fields are public and paired with accessors, matching the NONPRIVATE_FIELDS_AND_ACCESSORS
 * policy, and the mapper works through the accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HarvestScheduleDTO extends BaseDTO{

    public Integer cropTypeId;
    public Integer expectedDeliveryInDays;
    /**
     * Double rather than double, so a missing key or JSON null stays null and is left out when
     * written.
     */
    public Double expectedHarvestQuantity;
    public Double expectedQuantityPerAcre;
    public Integer harvestScheduleId;
    public String harvestScheduleName;
    public Integer planId;
    public String planName;

    /**
     * Getters return the stored field as is; null is a normal result.
     */
    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public Integer getExpectedDeliveryInDays() {
        return expectedDeliveryInDays;
    }

    public Double getExpectedHarvestQuantity() {
        return expectedHarvestQuantity;
    }

    public Double getExpectedQuantityPerAcre() {
        return expectedQuantityPerAcre;
    }

    public Integer getHarvestScheduleId() {
        return harvestScheduleId;
    }

    public String getHarvestScheduleName() {
        return harvestScheduleName;
    }

    public Integer getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    /**
     * Setters assign without checks, and the mapper passes null for JSON null.
     */
    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setExpectedDeliveryInDays(Integer expectedDeliveryInDays) {
        this.expectedDeliveryInDays = expectedDeliveryInDays;
    }

    public void setExpectedHarvestQuantity(Double expectedHarvestQuantity) {
        this.expectedHarvestQuantity = expectedHarvestQuantity;
    }

    public void setExpectedQuantityPerAcre(Double expectedQuantityPerAcre) {
        this.expectedQuantityPerAcre = expectedQuantityPerAcre;
    }

    public void setHarvestScheduleId(Integer harvestScheduleId) {
        this.harvestScheduleId = harvestScheduleId;
    }

    public void setHarvestScheduleName(String harvestScheduleName) {
        this.harvestScheduleName = harvestScheduleName;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
