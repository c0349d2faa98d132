/*
 * Holds one farmer's seed record as nullable properties plus a list of per-seed detail entries,
 * and is read and written as JSON through its accessors. Six getters return the first seedDetails
 * entry's value when it has one and fall back to the record's own field otherwise. All other
 * accessors read and write their field directly. Because the fields are public, direct field
 * access bypasses that fallback.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * Non-private fields and accessors are picked up for JSON; the companion mapper reads through the
 * getters, so serialized values include the seedDetails fallback.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FarmerSeedsDTO extends BaseDTO {

    public String batchNumber;

    public String clientId;

    public String companySold;

    public Double damagePlanted;

    public Double damageThrownAway;

    public String dateReceived;

    public Integer elnoTorId;

    public Integer farmerCrops_id;

    public Integer farmerId;

    public Integer farmerSeedId;

    public Boolean modified;

    public Integer reasonId;

    /**
     * Only the first entry affects the derived getters; later entries are carried along unchanged.
     */
    public List<SeedDetailsDTO> seedDetails;

    public Integer seedGradeId;

    public Double seedQuantity;

    public Integer seedTreatmentPlanId;

    public Integer seedVarietyId;

    public Boolean synced;

    public String unitName;

    /**
     * Uses the first detail's batch number only when it is non-null and non-empty, so an empty
     * string there falls back to the record's own value. For example, with own "A", a first detail
     * of "" returns "A" and a first detail of "B" returns "B".
     */
    public String getBatchNumber() {
        if (seedDetails != null && !seedDetails.isEmpty() && seedDetails.get(0) != null
                && seedDetails.get(0).getBatchNumber() != null && !seedDetails.get(0).getBatchNumber().isEmpty()) {
            return seedDetails.get(0).getBatchNumber();
        }
        return batchNumber;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCompanySold() {
        return companySold;
    }

    /**
     * Unlike getBatchNumber, any non-null detail value wins, including 0.0. A null list, an empty
     * list, a null first entry or a null detail value each return this record's own field.
     */
    public Double getDamagePlanted() {
        if (seedDetails != null && !seedDetails.isEmpty() && seedDetails.get(0) != null
                && seedDetails.get(0).getDamagePlanted() != null) {
            return seedDetails.get(0).getDamagePlanted();
        }
        return damagePlanted;
    }

    /**
     * Reads the detail's getDamageThrowAway, which supplies this record's damageThrownAway
     * property.
     */
    public Double getDamageThrownAway() {
        if (seedDetails != null && !seedDetails.isEmpty() && seedDetails.get(0) != null
                && seedDetails.get(0).getDamageThrowAway() != null) {
            return seedDetails.get(0).getDamageThrowAway();
        }
        return damageThrownAway;
    }

    public String getDateReceived() {
        return dateReceived;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public Integer getFarmerCrops_id() {
        return farmerCrops_id;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public Integer getFarmerSeedId() {
        return farmerSeedId;
    }

    public Boolean getModified() {
        return modified;
    }

    /**
     * Uses the same first-detail precedence as getDamagePlanted.
     */
    public Integer getReasonId() {
        if (seedDetails != null && !seedDetails.isEmpty() && seedDetails.get(0) != null
                && seedDetails.get(0).getReasonId() != null) {
            return seedDetails.get(0).getReasonId();
        }
        return reasonId;
    }

    public List<SeedDetailsDTO> getSeedDetails() {
        return seedDetails;
    }

    public Integer getSeedGradeId() {
        if (seedDetails != null && !seedDetails.isEmpty() && seedDetails.get(0) != null
                && seedDetails.get(0).getSeedGradeId() != null) {
            return seedDetails.get(0).getSeedGradeId();
        }
        return seedGradeId;
    }

    public Double getSeedQuantity() {
        if (seedDetails != null && !seedDetails.isEmpty() && seedDetails.get(0) != null
                && seedDetails.get(0).getSeedQuantity() != null) {
            return seedDetails.get(0).getSeedQuantity();
        }
        return seedQuantity;
    }

    public Integer getSeedTreatmentPlanId() {
        return seedTreatmentPlanId;
    }

    public Integer getSeedVarietyId() {
        return seedVarietyId;
    }

    public Boolean getSynced() {
        return synced;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Sets only the own field; while the first seedDetails entry has a non-empty batch number,
     * getBatchNumber keeps returning that one instead.
     */
    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCompanySold(String companySold) {
        this.companySold = companySold;
    }

    public void setDamagePlanted(Double damagePlanted) {
        this.damagePlanted = damagePlanted;
    }

    public void setDamageThrownAway(Double damageThrownAway) {
        this.damageThrownAway = damageThrownAway;
    }

    public void setDateReceived(String dateReceived) {
        this.dateReceived = dateReceived;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setFarmerCrops_id(Integer farmerCrops_id) {
        this.farmerCrops_id = farmerCrops_id;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmerSeedId(Integer farmerSeedId) {
        this.farmerSeedId = farmerSeedId;
    }

    public void setModified(Boolean modified) {
        this.modified = modified;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }

    /**
     * Replacing or clearing the list changes what the six derived getters return, even though
     * their own fields stay as they were.
     */
    public void setSeedDetails(List<SeedDetailsDTO> seedDetails) {
        this.seedDetails = seedDetails;
    }

    public void setSeedGradeId(Integer seedGradeId) {
        this.seedGradeId = seedGradeId;
    }

    public void setSeedQuantity(Double seedQuantity) {
        this.seedQuantity = seedQuantity;
    }

    public void setSeedTreatmentPlanId(Integer seedTreatmentPlanId) {
        this.seedTreatmentPlanId = seedTreatmentPlanId;
    }

    public void setSeedVarietyId(Integer seedVarietyId) {
        this.seedVarietyId = seedVarietyId;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
