/*
 * Holds one supplier ledger entry as nullable boxed values and a list of FileMasterDTO records, on
 * top of the inherited BaseDTO fields. Its mapper reads the entry through the setters and writes
 * it through the getters. A property that is null is left out of the JSON entirely, and a property
 * whose key is missing stays null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * With this policy LoganSquare picks up the non-private fields and their accessors. Each public
 * field here is therefore a JSON key of the same name, and adding a public field adds a key.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SupplierLedgerDTO extends BaseDTO {

    /**
     * supplier_Id and supplierId are separate values, each bound to its own exact JSON key. The
     * same holds for elnoTorHarvestId and elnoTorHarvest_Id, and for the lowercase "id" in
     * userLedger_id. Renaming a field or accessor changes the key that is read and written.
     */
    public Integer supplier_Id;
    /**
     * The amounts are Double rather than double, so an absent amount stays null instead of
     * becoming 0.0. They are written as plain JSON numbers.
     */
    public Double creditAmount;
    public Double debitAmount;
    public Integer paymentModeId;
    public String clientId;
    /**
     * Boolean rather than boolean, so an unknown state stays null and is not read as false.
     */
    public Boolean synced;
    public Integer supplierId;
    public Integer userLedger_id;
    public Integer supplierLedgerLocal_Id;
    public Integer supplierLedgerId;
    /**
     * Stays null when the JSON value for this key was not an array. Null entries in the list are
     * dropped when it is written.
     */
    public List<FileMasterDTO> fileDTO;
    public Integer moneyTypeId;
    public Integer ledgerHeadId;
    public Integer itemId;
    /**
     * Nullable, like the amounts, and written with writeNumber as a double.
     */
    public Double quantity;
    public Integer elnoTorHarvestId;
    public String fchTransactionNumber;
    public Integer elnoTorHarvest_Id;
    public Boolean signatureCaptured;
    public Integer disbursementDetailsId;

    public String getClientId() {
        return clientId;
    }

    public Double getCreditAmount() {
        return creditAmount;
    }

    public Double getDebitAmount() {
        return debitAmount;
    }

    public Integer getDisbursementDetailsId() {
        return disbursementDetailsId;
    }

    public Integer getElnoTorHarvestId() {
        return elnoTorHarvestId;
    }

    public Integer getElnoTorHarvest_Id() {
        return elnoTorHarvest_Id;
    }

    public String getFchTransactionNumber() {
        return fchTransactionNumber;
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes show up in this DTO and
     * in its next serialization.
     */
    public List<FileMasterDTO> getFileDTO() {
        return fileDTO;
    }

    public Integer getItemId() {
        return itemId;
    }

    public Integer getLedgerHeadId() {
        return ledgerHeadId;
    }

    public Integer getMoneyTypeId() {
        return moneyTypeId;
    }

    public Integer getPaymentModeId() {
        return paymentModeId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Boolean getSignatureCaptured() {
        return signatureCaptured;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public Integer getSupplierLedgerId() {
        return supplierLedgerId;
    }

    public Integer getSupplierLedgerLocal_Id() {
        return supplierLedgerLocal_Id;
    }

    public Integer getSupplier_Id() {
        return supplier_Id;
    }

    public Boolean getSynced() {
        return synced;
    }

    public Integer getUserLedger_id() {
        return userLedger_id;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCreditAmount(Double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setDebitAmount(Double debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setDisbursementDetailsId(Integer disbursementDetailsId) {
        this.disbursementDetailsId = disbursementDetailsId;
    }

    public void setElnoTorHarvestId(Integer elnoTorHarvestId) {
        this.elnoTorHarvestId = elnoTorHarvestId;
    }

    public void setElnoTorHarvest_Id(Integer elnoTorHarvest_Id) {
        this.elnoTorHarvest_Id = elnoTorHarvest_Id;
    }

    public void setFchTransactionNumber(String fchTransactionNumber) {
        this.fchTransactionNumber = fchTransactionNumber;
    }

    /**
     * Stores the given reference as it is. Setting null removes the fileDTO key from the written
     * JSON.
     */
    public void setFileDTO(List<FileMasterDTO> fileDTO) {
        this.fileDTO = fileDTO;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setLedgerHeadId(Integer ledgerHeadId) {
        this.ledgerHeadId = ledgerHeadId;
    }

    public void setMoneyTypeId(Integer moneyTypeId) {
        this.moneyTypeId = moneyTypeId;
    }

    public void setPaymentModeId(Integer paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setSignatureCaptured(Boolean signatureCaptured) {
        this.signatureCaptured = signatureCaptured;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierLedgerId(Integer supplierLedgerId) {
        this.supplierLedgerId = supplierLedgerId;
    }

    public void setSupplierLedgerLocal_Id(Integer supplierLedgerLocal_Id) {
        this.supplierLedgerLocal_Id = supplierLedgerLocal_Id;
    }

    public void setSupplier_Id(Integer supplier_Id) {
        this.supplier_Id = supplier_Id;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setUserLedger_id(Integer userLedger_id) {
        this.userLedger_id = userLedger_id;
    }
}
