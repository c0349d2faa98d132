/*
 * Holds one additional charge as a bean on top of BaseDTO. It has nullable public fields and
 * accessors, which the generated mapper reads and writes under keys of the same names.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestAdditionalChargeDTO extends BaseDTO {

    /**
     * Wrapper types let null stand for a key absent from the JSON, which is different from 0 or
     * 0.0.
     */
    public Integer additionalChargeId;
    public String clientId;
    public Integer fchAdditionalChargeId;
    public String fchTransactionNumber;
    /**
     * Both prices are set exactly as given, with no rounding and no rule linking them.
     */
    public Double totalPrice;
    public Double unitPrice;

    public Integer getAdditionalChargeId() {
        return additionalChargeId;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getFchAdditionalChargeId() {
        return fchAdditionalChargeId;
    }

    public String getFchTransactionNumber() {
        return fchTransactionNumber;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setAdditionalChargeId(Integer additionalChargeId) {
        this.additionalChargeId = additionalChargeId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setFchAdditionalChargeId(Integer fchAdditionalChargeId) {
        this.fchAdditionalChargeId = fchAdditionalChargeId;
    }

    public void setFchTransactionNumber(String fchTransactionNumber) {
        this.fchTransactionNumber = fchTransactionNumber;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
