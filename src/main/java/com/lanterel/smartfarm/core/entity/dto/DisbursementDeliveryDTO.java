/*
 * Holds one disbursement delivery record as plain properties on top of BaseDTO, which LoganSquare
 * reads and writes through DisbursementDeliveryDTO$$JsonObjectMapper. Each property is a nullable
 * String, Integer or Boolean with a plain getter and setter and no checks, so null marks an absent
 * value.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Lets LoganSquare treat non-private fields and their accessors as JSON properties; the paired
 * mapper uses the getters and setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DisbursementDeliveryDTO extends BaseDTO {

    /**
     * Public, so code can bypass the setters; each JSON key is the field name exactly as written.
     */
    public String clientId;
    public String deliveryComments;
    /**
     * Integer, not int, so a missing or null id stays null instead of becoming 0.
     */
    public Integer deliveryStatusId;
    public Integer disbursementDeliveryId;
    public Integer disbursementDeliveryLocal_Id;
    public Integer disbursementDetailsId;
    public String failureReason;
    public Integer supplierLedgerId;
    /**
     * Separate from supplierLedgerId, with its own JSON key.
     */
    public Integer supplierLedger_id;
    /**
     * Boolean, not boolean, so an unset flag stays null and is left out of the JSON instead of
     * being written as false.
     */
    public Boolean synced;
    /**
     * Stored as the text found in the JSON; no date format is parsed or checked.
     */
    public String transactionDate;
    public String transactionId;
    public Integer userLedgerId;
    public Integer userLedger_id;


    /**
     * Getters return the stored value, null included, and the mapper reads them when writing JSON.
     */
    public String getClientId() {
        return clientId;
    }

    public String getDeliveryComments() {
        return deliveryComments;
    }

    public Integer getDeliveryStatusId() {
        return deliveryStatusId;
    }

    public Integer getDisbursementDeliveryId() {
        return disbursementDeliveryId;
    }

    public Integer getDisbursementDeliveryLocal_Id() {
        return disbursementDeliveryLocal_Id;
    }

    public Integer getDisbursementDetailsId() {
        return disbursementDetailsId;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public Integer getSupplierLedgerId() {
        return supplierLedgerId;
    }

    public Integer getSupplierLedger_id() {
        return supplierLedger_id;
    }

    public Boolean getSynced() {
        return synced;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Integer getUserLedgerId() {
        return userLedgerId;
    }

    public Integer getUserLedger_id() {
        return userLedger_id;
    }

    /**
     * Setters store the value as given, null included, and the mapper calls them while parsing.
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDeliveryComments(String deliveryComments) {
        this.deliveryComments = deliveryComments;
    }

    public void setDeliveryStatusId(Integer deliveryStatusId) {
        this.deliveryStatusId = deliveryStatusId;
    }

    public void setDisbursementDeliveryId(Integer disbursementDeliveryId) {
        this.disbursementDeliveryId = disbursementDeliveryId;
    }

    public void setDisbursementDeliveryLocal_Id(Integer disbursementDeliveryLocal_Id) {
        this.disbursementDeliveryLocal_Id = disbursementDeliveryLocal_Id;
    }

    public void setDisbursementDetailsId(Integer disbursementDetailsId) {
        this.disbursementDetailsId = disbursementDetailsId;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public void setSupplierLedgerId(Integer supplierLedgerId) {
        this.supplierLedgerId = supplierLedgerId;
    }

    public void setSupplierLedger_id(Integer supplierLedger_id) {
        this.supplierLedger_id = supplierLedger_id;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserLedgerId(Integer userLedgerId) {
        this.userLedgerId = userLedgerId;
    }

    public void setUserLedger_id(Integer userLedger_id) {
        this.userLedger_id = userLedger_id;
    }
}
