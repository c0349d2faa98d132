/*
 * Holds one harvest quality record as a LoganSquare-mapped object extending BaseDTO, with public
 * boxed fields and matching getters and setters. Every field is an Integer, Double or String, so
 * null can mark a value as absent: the mapper skips nulls on write and stores nulls on read.
 * getQualityDesTrn is the one accessor with logic; it substitutes qualityDesc for a missing
 * translation, and that also changes what gets serialized.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare use both the public fields and their get/set
 * pairs. The mapper calls the accessors, so logic added to a getter or setter shows up in the
 * JSON.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestsQualityDTO extends BaseDTO {
    public Integer elnoTorHarvestQualityId;
    public Integer elnoTorHarvest_id;
    public String clientId;
    public Double usedQuantity;
    public Double actualQuantity;
    public Double finalQuantity;
    public Integer actualBags;
    /**
     * A Double, while actualBags is an Integer, so the two bag counts are parsed and written with
     * different number types.
     */
    public Double usedBags;
    public Integer qualityId;

    // Falls back to the untranslated description when no translation is set
    public String getQualityDesTrn() {
        // An empty string counts as missing, just like null. If qualityDesc is also null, the
        // result is null.
        if (qualityDesTrn == null || qualityDesTrn.isEmpty()) {
            return qualityDesc;
        }else{
            return qualityDesTrn;
        }
    }

    /**
     * Reading this field directly skips the fallback. After setQualityDesTrn(""), the field holds
     * "" while the getter returns qualityDesc.
     */
    public String qualityDesTrn;
    public String qualityDesc;
    public Double receivedQuantity;
    public String batchNumber;
    public String batchCreationDate;
    public Double pricePerUnit;
    public Double totalPrice;
    /**
     * Nothing in this class computes totalPrice from pricePerUnit or applies the deduction
     * percentage; each value is stored exactly as given.
     */
    public Double standardDeductionPercentage;


    public Integer getActualBags() {
        return actualBags;
    }

    public Double getActualQuantity() {
        return actualQuantity;
    }

    public String getBatchCreationDate() {
        return batchCreationDate;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getElnoTorHarvestQualityId() {
        return elnoTorHarvestQualityId;
    }

    public Integer getElnoTorHarvest_id() {
        return elnoTorHarvest_id;
    }

    public Double getFinalQuantity() {
        return finalQuantity;
    }

    public Double getPricePerUnit() {
        return pricePerUnit;
    }

    public String getQualityDesc() {
        return qualityDesc;
    }

    public Integer getQualityId() {
        return qualityId;
    }

    public Double getReceivedQuantity() {
        return receivedQuantity;
    }

    public Double getStandardDeductionPercentage() {
        return standardDeductionPercentage;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Double getUsedBags() {
        return usedBags;
    }

    public Double getUsedQuantity() {
        return usedQuantity;
    }

    public void setActualBags(Integer actualBags) {
        this.actualBags = actualBags;
    }

    public void setActualQuantity(Double actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public void setBatchCreationDate(String batchCreationDate) {
        this.batchCreationDate = batchCreationDate;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorHarvestQualityId(Integer elnoTorHarvestQualityId) {
        this.elnoTorHarvestQualityId = elnoTorHarvestQualityId;
    }

    public void setElnoTorHarvest_id(Integer elnoTorHarvest_id) {
        this.elnoTorHarvest_id = elnoTorHarvest_id;
    }

    public void setFinalQuantity(Double finalQuantity) {
        this.finalQuantity = finalQuantity;
    }

    public void setPricePerUnit(Double pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }

    /**
     * Stores the value as given, including "". The fallback is applied on each getter call, not
     * here.
     */
    public void setQualityDesTrn(String qualityDesTrn) {
        this.qualityDesTrn = qualityDesTrn;
    }

    public void setQualityDesc(String qualityDesc) {
        this.qualityDesc = qualityDesc;
    }

    public void setQualityId(Integer qualityId) {
        this.qualityId = qualityId;
    }

    public void setReceivedQuantity(Double receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public void setStandardDeductionPercentage(Double standardDeductionPercentage) {
        this.standardDeductionPercentage = standardDeductionPercentage;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUsedBags(Double usedBags) {
        this.usedBags = usedBags;
    }

    public void setUsedQuantity(Double usedQuantity) {
        this.usedQuantity = usedQuantity;
    }
}
