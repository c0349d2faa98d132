/*
 * Holds one chemical entry of an application as thirteen nullable public properties on top of
 * BaseDTO, with getters and setters that only read or assign the field. No own property has an
 * initial value, so each stays null until a setter or the JSON mapper fills it. Properties still
 * null are left out when the object is written back to JSON.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * The policy exposes the public fields and accessors to LoganSquare. The paired mapper goes
 * through the getters and setters, so anything they do runs on every parse and serialize.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorApplicationChemicalsDTO extends BaseDTO {

    public Integer agroChemicalId;
    /**
     * Matched on its exact key, apart from agroChemicalId. Setting one never changes the other,
     * and both are written out when set.
     */
    public Integer agroChemical_Id;
    /**
     * Boxed like applied and synced, so an absent value stays null and is omitted on output
     * instead of turning into false.
     */
    public Boolean alternative;
    public String applicationFeedback;
    public Boolean applied;
    /**
     * Text rather than a number, as is concentration. Numeric JSON values are stored in their
     * string form and written back as strings.
     */
    public String appliedQuantity;
    public String clientId;
    public String concentration;
    public Integer elnoTorApplicationChemicalId;
    public Integer elnoTorApplicationId;
    /**
     * This is a distinct key from elnoTorApplicationId. Both may be present, and neither is
     * copied to the other.
     */
    public Integer elnoTorApplications_id;
    /**
     * Read and written as a JSON number. It is null when the key is missing or holds JSON null.
     */
    public Integer notAppliedReason;
    public Boolean synced;

    public Integer getAgroChemicalId() {
        return agroChemicalId;
    }

    public Integer getAgroChemical_Id() {
        return agroChemical_Id;
    }

    public Boolean getAlternative() {
        return alternative;
    }

    public String getApplicationFeedback() {
        return applicationFeedback;
    }

    public Boolean getApplied() {
        return applied;
    }

    public String getAppliedQuantity() {
        return appliedQuantity;
    }

    public String getClientId() {
        return clientId;
    }

    public String getConcentration() {
        return concentration;
    }

    public Integer getElnoTorApplicationChemicalId() {
        return elnoTorApplicationChemicalId;
    }

    public Integer getElnoTorApplicationId() {
        return elnoTorApplicationId;
    }

    public Integer getElnoTorApplications_id() {
        return elnoTorApplications_id;
    }

    public Integer getNotAppliedReason() {
        return notAppliedReason;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setAgroChemicalId(Integer agroChemicalId) {
        this.agroChemicalId = agroChemicalId;
    }

    public void setAgroChemical_Id(Integer agroChemical_Id) {
        this.agroChemical_Id = agroChemical_Id;
    }

    public void setAlternative(Boolean alternative) {
        this.alternative = alternative;
    }

    public void setApplicationFeedback(String applicationFeedback) {
        this.applicationFeedback = applicationFeedback;
    }

    public void setApplied(Boolean applied) {
        this.applied = applied;
    }

    public void setAppliedQuantity(String appliedQuantity) {
        this.appliedQuantity = appliedQuantity;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setConcentration(String concentration) {
        this.concentration = concentration;
    }

    public void setElnoTorApplicationChemicalId(Integer elnoTorApplicationChemicalId) {
        this.elnoTorApplicationChemicalId = elnoTorApplicationChemicalId;
    }

    public void setElnoTorApplicationId(Integer elnoTorApplicationId) {
        this.elnoTorApplicationId = elnoTorApplicationId;
    }

    public void setElnoTorApplications_id(Integer elnoTorApplications_id) {
        this.elnoTorApplications_id = elnoTorApplications_id;
    }

    public void setNotAppliedReason(Integer notAppliedReason) {
        this.notAppliedReason = notAppliedReason;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
