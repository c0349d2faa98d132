/*
 * Holds one residue result for a lab sample as public fields with plain getters and setters, which
 * the companion mapper reads and writes under keys equal to the field names.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Mapped the same way as ElnoTorLabSampleDTO: field names are the JSON keys, and null boxed
 * values are left out on write.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorLabSampleResultsDTO extends BaseDTO {

    /**
     * Copied as JSON text, so a numeric JSON value arrives as its decimal string.
     */
    public String clientId;
    public Integer elnoTorLabSampleResultId;
    /**
     * Stored as a Double: a JSON integer 2 is read as 2.0 and written back as 2.0, and a null
     * keeps the key out of the output.
     */
    public Double residueAmount;
    public Double loq;
    public Integer amountUnitId;
    public Integer loqUnitId;
    /**
     * Read with Jackson's int conversion, so a JSON null stays null while non-numeric text becomes
     * 0.
     */
    public Integer activeIngredientId;
    /**
     * elnoTorLabSampleId and elnoTorLabSample_id are independent fields with their own keys,
     * and nothing here keeps them equal.
     */
    public Integer elnoTorLabSampleId;
    public Integer elnoTorLabSample_id;

    public String getClientId() {
        return clientId;
    }

    public Integer getElnoTorLabSampleResultId() {
        return elnoTorLabSampleResultId;
    }

    public Double getResidueAmount() {
        return residueAmount;
    }

    public Double getLoq() {
        return loq;
    }

    public Integer getAmountUnitId() {
        return amountUnitId;
    }

    public Integer getLoqUnitId() {
        return loqUnitId;
    }

    public Integer getActiveIngredientId() {
        return activeIngredientId;
    }

    public Integer getElnoTorLabSampleId() {
        return elnoTorLabSampleId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorLabSampleResultId(Integer elnoTorLabSampleResultId) {
        this.elnoTorLabSampleResultId = elnoTorLabSampleResultId;
    }

    public void setResidueAmount(Double residueAmount) {
        this.residueAmount = residueAmount;
    }

    public void setLoq(Double loq) {
        this.loq = loq;
    }

    public void setAmountUnitId(Integer amountUnitId) {
        this.amountUnitId = amountUnitId;
    }

    public void setLoqUnitId(Integer loqUnitId) {
        this.loqUnitId = loqUnitId;
    }

    public void setActiveIngredientId(Integer activeIngredientId) {
        this.activeIngredientId = activeIngredientId;
    }

    public void setElnoTorLabSampleId(Integer elnoTorLabSampleId) {
        this.elnoTorLabSampleId = elnoTorLabSampleId;
    }

    /**
     * These accessors belong to elnoTorLabSample_id, and the mapper calls them for the
     * "elnoTorLabSample_id" key.
     */
    public Integer getElnoTorLabSample_id() {
        return elnoTorLabSample_id;
    }

    public void setElnoTorLabSample_id(Integer elnoTorLabSample_id) {
        this.elnoTorLabSample_id = elnoTorLabSample_id;
    }
}
