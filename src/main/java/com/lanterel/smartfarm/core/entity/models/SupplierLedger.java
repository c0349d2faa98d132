/*
 * Holds one supplier ledger record: debit and credit amounts, a quantity, sync and signature
 * flags, a client id, a transaction number string and several integer references. @EntityName and
 * the @Column annotations tie the class to a "SupplierLedger" table, naming each column through
 * the TC_ constants and giving its SQL type. @JsonObject lets the LoganSquare mapper read and
 * write the record through its getters and setters. Boxed Integer and String fields stay null
 * until set. The amounts, quantity, flags and supplier_id are primitives that default to zero or
 * false, except synced, which starts true.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * The mapper reads and writes each field through the matching getter and setter below, so a new
 * field needs both accessors to take part in JSON.
 */
@EntityName(name = "SupplierLedger")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SupplierLedger extends TransactionEntity {
    public static final String TC_AMOUNT = "Amount";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_SUPPLIER_ID = "SupplierId";
    public static final String TC_PAYMENT_MODE_ID = "PaymentModeId";
    public static final String TC_MONEY_TYPE_ID = "MoneyTypeId";
    public static final String TC_QUANTITY = "Quantity";
    public static final String TC_ITEM_ID = "ItemId";
    public static final String TC_FCH_TRANSACTION_NUMBER = "FchTransactionNumber";
    public static final String TC_INVENTORY_DEBIT_AMOUNT = "DebitAmount";
    public static final String TC_INVENTORY_CREDIT_AMOUNT = "CreditAmount";
    public static final String TC_INVENTORY_LEDGER_HEAD_ID = "LedgerHeadId";
    public static final String TC_SIGNATURE_CAPTURED = "SignatureCaptured";
    public static final String TC_SUPPLIER_LEDGER_SERVER_ID = "SupplierLedgerId";
    public static final String TC_ELNOTOR_HARVEST_ID = "ElnoTorHarvestId";
    /**
     * ElnoTorHarvestId and ElnoTorHarvest_Id are separate columns, as are SupplierId and
     * Supplier_id, differing only by an underscore and letter case.
     */
    public static final String TC_ELNOTOR_HARVEST_LOCAL_ID = "ElnoTorHarvest_Id";
    public static final String TC_USER_LEDGER_LOCAL_ID = "UserLedger_id";
    public static final String TC_SUPPLIER_LOCAL_ID = "Supplier_id";
    public static final String TC_DISBURSEMENT_DETAILS_ID = "DisbursementDetailsId";
    public static final String TC_DISBURSEMENT_TYPE_ID = "DisbursementTypeId";

    @Column(name = TC_SUPPLIER_ID, dataType = "integer")
    public Integer supplierId;

    /**
     * Defaults to true, so a freshly built instance counts as synced until setSynced(false) is
     * called; the boolean is declared as an integer column.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    /**
     * Declared unique in the column definition, so each row is expected to carry a distinct
     * clientId.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;


    @Column(name = TC_PAYMENT_MODE_ID, dataType = "integer")
    public Integer paymentModeId;

    @Column(name = TC_MONEY_TYPE_ID, dataType = "integer")
    public Integer moneyTypeId;

    @Column(name = TC_ITEM_ID, dataType = "integer")
    public Integer itemId;

    /**
     * Amounts and quantity are primitive doubles that start at 0.0, so an unset amount cannot be
     * told apart from a zero amount.
     */
    @Column(name = TC_INVENTORY_DEBIT_AMOUNT, dataType = "double PRECISION")
    public double debitAmount;

    @Column(name = TC_INVENTORY_CREDIT_AMOUNT, dataType = "double PRECISION")
    public double creditAmount;

    @Column(name = TC_FCH_TRANSACTION_NUMBER, dataType = "text")
    public String fchTransactionNumber;

    @Column(name = TC_QUANTITY, dataType = "double PRECISION")
    public double quantity;

    /**
     * Another boolean declared as an integer column, defaulting to false.
     */
    @Column(name = TC_SIGNATURE_CAPTURED, dataType = "integer")
    public boolean signatureCaptured;

    @Column(name = TC_ELNOTOR_HARVEST_ID, dataType = "integer")
    public Integer elnoTorHarvestId;

    /**
     * Unlike supplierId, this is a primitive int that starts at 0 and has no null state.
     */
    @Column(name = TC_SUPPLIER_LOCAL_ID, dataType = "integer")
    public int supplier_id;

    @Column(name = TC_SUPPLIER_LEDGER_SERVER_ID, dataType = "integer")
    public Integer supplierLedgerId;

    @Column(name = TC_ELNOTOR_HARVEST_LOCAL_ID, dataType = "integer")
    public Integer elnoTorHarvest_Id;

    @Column(name = TC_DISBURSEMENT_DETAILS_ID, dataType = "integer")
    public Integer disbursementDetailsId;

    @Column(name = TC_USER_LEDGER_LOCAL_ID, dataType = "integer")
    public Integer userLedger_id;

    /**
     * Uses the literal "LedgerHeadId", the same string as TC_INVENTORY_LEDGER_HEAD_ID, so changing
     * that constant alone does not rename this column.
     */
    @Column(name = "LedgerHeadId", dataType = "integer")
    public Integer ledgerHeadId;

    public String getClientId() {
        return clientId;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public double getDebitAmount() {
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
     * Overrides the TransactionEntity hook to report true for this entity; how the answer is used
     * lies in the base class.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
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

    public double getQuantity() {
        return quantity;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public Integer getSupplierLedgerId() {
        return supplierLedgerId;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    /**
     * Together with setSynced, overrides the base class's sync accessors, so both work on this
     * class's synced field.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    public Integer getUserLedger_id() {
        return userLedger_id;
    }

    public boolean isSignatureCaptured() {
        return signatureCaptured;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setDebitAmount(double debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setLedgerHeadId(Integer ledgerHeadId) {
        this.ledgerHeadId = ledgerHeadId;
    }

    /**
     * Despite the parameter name, this sets elnoTorHarvest_Id.
     */
    public void setElnoTorHarvest_Id(Integer farmer_cropharvest_id) {
        this.elnoTorHarvest_Id = farmer_cropharvest_id;
    }

    public void setFchTransactionNumber(String fchTransactionNumber) {
        this.fchTransactionNumber = fchTransactionNumber;
    }

    public void setElnoTorHarvestId(Integer elnoTorHarvestId) {
        this.elnoTorHarvestId = elnoTorHarvestId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    /**
     * The task_id parameter is stored in disbursementDetailsId.
     */
    public void setDisbursementDetailsId(Integer task_id) {
        this.disbursementDetailsId = task_id;
    }

    public void setMoneyTypeId(Integer moneyTypeId) {
        this.moneyTypeId = moneyTypeId;
    }

    public void setPaymentModeId(Integer paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setSignatureCaptured(boolean signatureCaptured) {
        this.signatureCaptured = signatureCaptured;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Writes supplierLedgerId, not supplierId, even though the parameter is named supplierId.
     */
    public void setSupplierLedgerId(Integer supplierId) {
        this.supplierLedgerId = supplierId;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setUserLedger_id(Integer userLedger_id) {
        this.userLedger_id = userLedger_id;
    }
}
