/*
 * Holds one ledger entry, with credit and debit amounts, quantity, linked ids, a sync flag and
 * text fields, as nullable wrappers. LoganSquare binds it through its public fields and the
 * matching getters and setters, which store and return values unchanged. Other properties are
 * inherited from BaseDTO.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * This policy lets LoganSquare bind non-private fields and accessors. The JSON mapper calls the
 * getters and setters for every property declared here.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserLedgerDTO extends BaseDTO {

    /**
     * All fields are public wrappers that start as null. Any of them may be null after parsing
     * when its key was missing or JSON null.
     */
    public String clientId;
    public String comment;
    /**
     * Credit and debit amounts are separate fields. Nothing here links them or derives one from
     * the other.
     */
    public Double creditAmount;
    public Double debitAmount;
    public Integer disbursementDetailsId;
    public String   fchTransactionNumber;
    public Integer  inventoryLocationId;
    public Integer  itemId;
    public Integer  ledgerHeadId;
    public Integer  moneyTypeId;
    public Double  quantity;
    public Integer  supplierId;
    public Boolean synced;
    public Integer userId;
    public Integer userLedgerId;
    /**
     * The underscore in this name is also the JSON key, so renaming the field or its accessors
     * changes the wire format.
     */
    public Integer  userLedgerLocal_Id;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * The property here is comment, singular, while the inventory DTO uses comments. The JSON keys
     * differ in the same way.
     */
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(Double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public Double getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(Double debitAmount) {
        this.debitAmount = debitAmount;
    }

    public Integer getDisbursementDetailsId() {
        return disbursementDetailsId;
    }

    public void setDisbursementDetailsId(Integer disbursementDetailsId) {
        this.disbursementDetailsId = disbursementDetailsId;
    }

    public String getFchTransactionNumber() {
        return fchTransactionNumber;
    }

    public void setFchTransactionNumber(String fchTransactionNumber) {
        this.fchTransactionNumber = fchTransactionNumber;
    }

    public Integer getInventoryLocationId() {
        return inventoryLocationId;
    }

    public void setInventoryLocationId(Integer inventoryLocationId) {
        this.inventoryLocationId = inventoryLocationId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getLedgerHeadId() {
        return ledgerHeadId;
    }

    public void setLedgerHeadId(Integer ledgerHeadId) {
        this.ledgerHeadId = ledgerHeadId;
    }

    public Integer getMoneyTypeId() {
        return moneyTypeId;
    }

    public void setMoneyTypeId(Integer moneyTypeId) {
        this.moneyTypeId = moneyTypeId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Returns a nullable Boolean. Callers that unbox it must handle null, as the mapper does by
     * checking it before writing.
     */
    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserLedgerId() {
        return userLedgerId;
    }

    public void setUserLedgerId(Integer userLedgerId) {
        this.userLedgerId = userLedgerId;
    }

    public Integer getUserLedgerLocal_Id() {
        return userLedgerLocal_Id;
    }

    public void setUserLedgerLocal_Id(Integer userLedgerLocal_Id) {
        this.userLedgerLocal_Id = userLedgerLocal_Id;
    }
}
