/*
 * Holds one harvest plan as nullable boxed properties with plain accessors; the @JsonObject policy
 * lets LoganSquare see its public fields and accessors, and the companion mapper reads and writes
 * through the getters and setters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS) public class ElnoTorHarvestPlanDTO extends BaseDTO {

    public Integer crop_id;
    public Integer planId;
    public Integer user_id;
    public String planName;
    public Double expectedQuantityPerAcre;
    /**
     * Starts at 1, so parsed JSON without a noOfDays key keeps 1 and serialize writes it, while an
     * explicit JSON null replaces it and the key is then omitted.
     */
    public Integer noOfDays = 1;

    public Integer getCrop_id() {
        return crop_id;
    }

    public Double getExpectedQuantityPerAcre() {
        return expectedQuantityPerAcre;
    }

    public Integer getNoOfDays() {
        return noOfDays;
    }

    public Integer getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setCrop_id(Integer crop_id) {
        this.crop_id = crop_id;
    }

    public void setExpectedQuantityPerAcre(Double expectedQuantityPerAcre) {
        this.expectedQuantityPerAcre = expectedQuantityPerAcre;
    }

    public void setNoOfDays(Integer noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
