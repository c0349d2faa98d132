/*
 * Holds one quality sample and its list of per-parameter values as a mutable bean. Every property
 * is a nullable wrapper or reference, so null can mean the key was absent from the JSON. The
 * ElnoTorQualitySampleDTO mapper reads and writes these properties through the getters and
 * setters, and BaseDTO supplies the remaining keys.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * With this detection policy LoganSquare sees both the public fields and the accessors. JSON keys
 * equal the field names.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorQualitySampleDTO extends BaseDTO {
    public String clientId;
    public Integer elnoTorId;
    public Integer elnoTorQualitySampleId;
    /**
     * The mapper fills this field with a new ArrayList on each parse. The setter keeps whatever
     * reference it is given, so later changes to the caller's list show through here.
     */
    public List<ElnoTorQualitySampleValuesDTO> elnoTorQualitySampleValuesList;
    /**
     * Kept as a separate key beside elnoTorId. The mapper reads and writes each one on its own
     * and never copies one into the other.
     */
    public Integer elnoTor_id;
    public Integer predictedCropTypeQualityId;
    public Double sampleQuantity;
    public Integer sampleUnitId;
    /**
     * Kept as the raw JSON text. This class does no date parsing or format checking.
     */
    public String samplingDate;
    /**
     * Boxed so there are three states: true, false, and null when the key was missing or held a
     * JSON null.
     */
    public Boolean synced;

    public String getClientId() {
        return clientId;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public Integer getElnoTorQualitySampleId() {
        return elnoTorQualitySampleId;
    }

    public List<ElnoTorQualitySampleValuesDTO> getElnoTorQualitySampleValuesList() {
        return elnoTorQualitySampleValuesList;
    }

    public Integer getElnoTor_id() {
        return elnoTor_id;
    }

    public Integer getPredictedCropTypeQualityId() {
        return predictedCropTypeQualityId;
    }

    public Double getSampleQuantity() {
        return sampleQuantity;
    }

    public Integer getSampleUnitId() {
        return sampleUnitId;
    }

    public String getSamplingDate() {
        return samplingDate;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTorQualitySampleId(Integer elnoTorQualitySampleId) {
        this.elnoTorQualitySampleId = elnoTorQualitySampleId;
    }

    public void setElnoTorQualitySampleValuesList(List<ElnoTorQualitySampleValuesDTO> elnoTorQualitySampleValuesList) {
        this.elnoTorQualitySampleValuesList = elnoTorQualitySampleValuesList;
    }

    public void setElnoTor_id(Integer elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setPredictedCropTypeQualityId(Integer predictedCropTypeQualityId) {
        this.predictedCropTypeQualityId = predictedCropTypeQualityId;
    }

    public void setSampleQuantity(Double sampleQuantity) {
        this.sampleQuantity = sampleQuantity;
    }

    public void setSampleUnitId(Integer sampleUnitId) {
        this.sampleUnitId = sampleUnitId;
    }

    public void setSamplingDate(String samplingDate) {
        this.samplingDate = samplingDate;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
