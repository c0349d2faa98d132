/*
 * Holds one harvest re-estimate as nullable boxed properties plus a list of survey entries,
 * exposed through public fields and plain getters and setters. The @JsonObject policy lets
 * LoganSquare detect both, and the companion mapper reads and writes through the accessors. No
 * field has a default, so any property absent from parsed JSON stays null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS) public class ElnoTorHarvestReestimateDTO extends BaseDTO {

    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * this object; after parsing, null means the key was missing or its value was not a JSON
     * array.
     */
    public List<ElnoTorHarvestReestimateSurveyDTO> elnoTorHarvestReEstimateSurvey;
    public Integer elnoTorHarvestReestimateId;
    /**
     * elnoTorId and elnoTor_id are separate JSON keys, each read and written on its own.
     * Setting one leaves the other untouched.
     */
    public Integer elnoTorId;
    public Integer elnoTor_id;
    public Integer farmers_id;
    public Integer reestimateReason;
    public Integer stageId;
    /**
     * A Double rather than double, so an unset quantity stays null instead of 0.0 and is left out
     * of the JSON.
     */
    public Double newHarvestQuantity;
    public String clientId;
    /**
     * A Boolean rather than boolean, giving three states: true, false, and null when unknown,
     * which serialize omits.
     */
    public Boolean synced;
    public String comments;
    /**
     * The three dates are plain strings; nothing in this class checks their format or their order
     * relative to each other.
     */
    public String newDeliveryDate;
    public String newHarvestDate;
    public String reestimateDate;


    public String getClientId() {
        return clientId;
    }

    public String getComments() {
        return comments;
    }

    public List<ElnoTorHarvestReestimateSurveyDTO> getElnoTorHarvestReEstimateSurvey() {
        return elnoTorHarvestReEstimateSurvey;
    }

    public Integer getElnoTorHarvestReestimateId() {
        return elnoTorHarvestReestimateId;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public Integer getElnoTor_id() {
        return elnoTor_id;
    }

    public Integer getFarmers_id() {
        return farmers_id;
    }

    public String getNewDeliveryDate() {
        return newDeliveryDate;
    }

    public String getNewHarvestDate() {
        return newHarvestDate;
    }

    public Double getNewHarvestQuantity() {
        return newHarvestQuantity;
    }

    public String getReestimateDate() {
        return reestimateDate;
    }

    public Integer getReestimateReason() {
        return reestimateReason;
    }

    public Integer getStageId() {
        return stageId;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setElnoTorHarvestReEstimateSurvey(List<ElnoTorHarvestReestimateSurveyDTO> elnoTorHarvestReEstimateSurvey) {
        this.elnoTorHarvestReEstimateSurvey = elnoTorHarvestReEstimateSurvey;
    }

    public void setElnoTorHarvestReestimateId(Integer elnoTorHarvestReestimateId) {
        this.elnoTorHarvestReestimateId = elnoTorHarvestReestimateId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTor_id(Integer elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setFarmers_id(Integer farmers_id) {
        this.farmers_id = farmers_id;
    }

    public void setNewDeliveryDate(String newDeliveryDate) {
        this.newDeliveryDate = newDeliveryDate;
    }

    public void setNewHarvestDate(String newHarvestDate) {
        this.newHarvestDate = newHarvestDate;
    }

    public void setNewHarvestQuantity(Double newHarvestQuantity) {
        this.newHarvestQuantity = newHarvestQuantity;
    }

    public void setReestimateDate(String reestimateDate) {
        this.reestimateDate = reestimateDate;
    }

    public void setReestimateReason(Integer reestimateReason) {
        this.reestimateReason = reestimateReason;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
