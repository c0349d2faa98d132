/*
 * Plain bean for one value entry of a quality sample, with nullable properties and public
 * accessors that the ElnoTorQualitySampleValuesDTO mapper uses in both directions. Keys not
 * declared here fall through to BaseDTO.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Element type of elnoTorQualitySampleValuesList in ElnoTorQualitySampleDTO. JSON keys match
 * the field names exactly.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorQualitySampleValuesDTO extends BaseDTO {
    public String clientId;
    /**
     * Nothing in this class ties cropTypeQualityParameterId, qualityParameterOptionsId and
     * qualityParameterValue together, so any mix of them may be null.
     */
    public Integer cropTypeQualityParameterId;
    public Integer elnoTorQualitySampleId;
    public Integer elnoTorQualitySampleValuesId;
    /**
     * elnoTorQualitySampleId and elnoTorQualitySample_id are separate keys, and nothing here
     * keeps them in step.
     */
    public Integer elnoTorQualitySample_id;
    public Integer qualityParameterOptionsId;
    /**
     * A boxed Double, so null is distinct from 0.0. The mapper leaves the key out when this is
     * null.
     */
    public Double qualityParameterValue;
    /**
     * Three states: true, false, and null when the key was absent or held a JSON null.
     */
    public Boolean synced;

    public String getClientId() {
        return clientId;
    }

    public Integer getCropTypeQualityParameterId() {
        return cropTypeQualityParameterId;
    }

    public Integer getElnoTorQualitySampleId() {
        return elnoTorQualitySampleId;
    }

    public Integer getElnoTorQualitySampleValuesId() {
        return elnoTorQualitySampleValuesId;
    }

    public Integer getElnoTorQualitySample_id() {
        return elnoTorQualitySample_id;
    }

    public Integer getQualityParameterOptionsId() {
        return qualityParameterOptionsId;
    }

    public Double getQualityParameterValue() {
        return qualityParameterValue;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCropTypeQualityParameterId(Integer cropTypeQualityParameterId) {
        this.cropTypeQualityParameterId = cropTypeQualityParameterId;
    }

    public void setElnoTorQualitySampleId(Integer elnoTorQualitySampleId) {
        this.elnoTorQualitySampleId = elnoTorQualitySampleId;
    }

    public void setElnoTorQualitySampleValuesId(Integer elnoTorQualitySampleValuesId) {
        this.elnoTorQualitySampleValuesId = elnoTorQualitySampleValuesId;
    }

    public void setElnoTorQualitySample_id(Integer elnoTorQualitySample_id) {
        this.elnoTorQualitySample_id = elnoTorQualitySample_id;
    }

    public void setQualityParameterOptionsId(Integer qualityParameterOptionsId) {
        this.qualityParameterOptionsId = qualityParameterOptionsId;
    }

    public void setQualityParameterValue(Double qualityParameterValue) {
        this.qualityParameterValue = qualityParameterValue;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
