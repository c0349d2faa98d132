/*
 * Holds one inventory transaction line: the item, its quantity and amount returned, its cost,
 * credit and debit amounts, and the farmer, supplier, ledger, money type and disbursement ids
 * linked to it. The @JsonObject annotation ties it to LoganSquare.
 * InventoryItemObj$$JsonObjectMapper reads values in through the setters and writes them out
 * through the getters. Boxed Integer ids may be null and are then left out of JSON, while
 * primitive doubles and ints always hold a number, which is 0 when unset. It extends BaseEntity
 * and overrides the createdDate accessors so they use the field declared here.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

/**
 * Every field below is public, so code can also read or change them directly, without going
 * through the setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class InventoryItemObj extends BaseEntity {

    public String capturedDate;
    public String comments;
    /**
     * The overridden getCreatedDate and setCreatedDate below use this field, so BaseEntity's own
     * versions of them are not reached through an InventoryItemObj.
     */
    public String createdDate;
    /**
     * Primitive, so it starts at 0.0 and has no way to say absent; the mapper always writes it.
     */
    public double creditAmount;
    public double debitAmount;
    public String deliveryComments;

    /**
     * Boxed so that null can mean not set; the mapper checks for JSON null when reading and skips
     * null when writing, so null survives a round trip.
     */
    public Integer disbursementDetailsId;

    public Integer disbursementRequestLocalId;

    public String disbursementType;
    public String failedReason;
    public String farmerCode;

    public Integer elnoTorLocalId;
    public Integer farmerLocalId;

    public String farmerName;

    public double itemCost;

    public Integer itemId;

    public String itemName;

    /**
     * Its accessors are named getLast and setLast rather than after the field; the mapper's own
     * branches neither read nor write it.
     */
    public boolean isLast;

    /**
     * Primitive int that is 0 when unset or when the JSON holds null, and it is always present in
     * written JSON.
     */
    public int ledgerHeadId;

    public String mobileNumber;

    public String moneyType;

    public Integer moneyTypeId;

    /**
     * Like ledgerHeadId, a primitive that reads 0 for missing or null input.
     */
    public int paymentModeId;
    public double quantity;
    public double quantityReturned;

    public Integer supplierId;

    public Integer supplierLocalId;

    public Integer userLedgerId;

    public String getCapturedDate() {
        return capturedDate;
    }

    public String getComments() {
        return comments;
    }

    /**
     * Returns this class's field rather than anything kept by BaseEntity; serialize uses it to
     * write createdDate.
     */
    @Override
    public String getCreatedDate() {
        return createdDate;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public double getDebitAmount() {
        return debitAmount;
    }

    public String getDeliveryComments() {
        return deliveryComments;
    }

    public Integer getDisbursementDetailsId() {
        return disbursementDetailsId;
    }

    public Integer getDisbursementRequestLocalId() {
        return disbursementRequestLocalId;
    }

    public String getDisbursementType() {
        return disbursementType;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public String getFarmerCode() {
        return farmerCode;
    }

    public Integer getElnoTorLocalId() {
        return elnoTorLocalId;
    }

    public Integer getFarmerLocalId() {
        return farmerLocalId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public double getItemCost() {
        return itemCost;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean getLast() {
        return isLast;
    }

    public int getLedgerHeadId() {
        return ledgerHeadId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public Integer getMoneyTypeId() {
        return moneyTypeId;
    }

    public int getPaymentModeId() {
        return paymentModeId;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getQuantityReturned() {
        return quantityReturned;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public Integer getSupplierLocalId() {
        return supplierLocalId;
    }

    public Integer getUserLedgerId() {
        return userLedgerId;
    }

    public void setCapturedDate(String capturedDate) {
        this.capturedDate = capturedDate;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Stores into this class's field, so a parsed createdDate lands here.
     */
    @Override
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setDebitAmount(double debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setDeliveryComments(String deliveryComments) {
        this.deliveryComments = deliveryComments;
    }

    public void setDisbursementDetailsId(Integer disbursementDetailsId) {
        this.disbursementDetailsId = disbursementDetailsId;
    }

    public void setDisbursementRequestLocalId(Integer disbursementRequestLocalId) {
        this.disbursementRequestLocalId = disbursementRequestLocalId;
    }

    public void setDisbursementType(String disbursementType) {
        this.disbursementType = disbursementType;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public void setFarmerCode(String farmerCode) {
        this.farmerCode = farmerCode;
    }

    public void setElnoTorLocalId(Integer elnoTorLocalId) {
        this.elnoTorLocalId = elnoTorLocalId;
    }

    public void setFarmerLocalId(Integer farmerLocalId) {
        this.farmerLocalId = farmerLocalId;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public void setItemCost(double itemCost) {
        this.itemCost = itemCost;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setLast(boolean last) {
        this.isLast = last;
    }

    public void setLedgerHeadId(int ledgerHeadId) {
        this.ledgerHeadId = ledgerHeadId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public void setMoneyTypeId(Integer moneyTypeId) {
        this.moneyTypeId = moneyTypeId;
    }

    public void setPaymentModeId(int paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setQuantityReturned(double quantityReturned) {
        this.quantityReturned = quantityReturned;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierLocalId(Integer supplierLocalId) {
        this.supplierLocalId = supplierLocalId;
    }

    public void setUserLedgerId(Integer userLedgerId) {
        this.userLedgerId = userLedgerId;
    }
}
