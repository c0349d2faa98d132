/*
 * Data holder extending BaseDTO; its JSON mapper fills and reads every property through the
 * getters and setters below.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * The annotation lets LoganSquare pick up non-private fields and accessors; the mapper in this
 * package calls the accessors by name, so renaming one means changing the mapper's calls too.
 */
@JsonObject (fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorStripTestsDetailsDTO  extends BaseDTO {

    // Every field is boxed so null can mean not set: the mapper leaves a field null when its key
    // is absent and omits null fields when writing.
    public String clientId;

    public Integer elnoTorStripTests_id;

    public Integer farmerTorriVoId;

    public Integer farmerTorriVoResultId;

    public Boolean modified;

    public Integer modifiedBy;

    public Integer noOfTubers;

    public Integer qualityId;

    // quantity is the only fractional value, read with getDoubleValue and written as a double.
    public Double quantity;

    // synced and modified are Boolean, so false and not set stay distinct.
    public Boolean synced;

    public String getClientId() {
        return clientId;
    }

    public Integer getElnoTorStripTests_id() {
        return elnoTorStripTests_id;
    }

    public Integer getFarmerTorriVoId() {
        return farmerTorriVoId;
    }

    public Integer getFarmerTorriVoResultId() {
        return farmerTorriVoResultId;
    }

    public Boolean getModified() {
        return modified;
    }

    public Integer getModifiedBy() {
        return modifiedBy;
    }

    public Integer getNoOfTubers() {
        return noOfTubers;
    }

    public Integer getQualityId() {
        return qualityId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorStripTests_id(Integer elnoTorStripTests_id) {
        this.elnoTorStripTests_id = elnoTorStripTests_id;
    }

    public void setFarmerTorriVoId(Integer farmerTorriVoId) {
        this.farmerTorriVoId = farmerTorriVoId;
    }

    public void setFarmerTorriVoResultId(Integer farmerTorriVoResultId) {
        this.farmerTorriVoResultId = farmerTorriVoResultId;
    }

    public void setModified(Boolean modified) {
        this.modified = modified;
    }

    public void setModifiedBy(Integer modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setNoOfTubers(Integer noOfTubers) {
        this.noOfTubers = noOfTubers;
    }

    public void setQualityId(Integer qualityId) {
        this.qualityId = qualityId;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
