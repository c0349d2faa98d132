/*
 * Disbursement delivery record, a subclass of TransactionEntity that is marked both as a stored
 * entity and as a LoganSquare JSON object. Each property is a public field whose @Column
 * annotation names its table column through the TC_ constants, with a plain getter and setter that
 * the generated JSON mapper calls. The column names and the JSON keys are kept apart: these
 * constants set the columns, while the mapper matches its own key strings.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * The detection policy lets non-private fields and accessors, both present here, count as JSON
 * properties.
 */
@EntityName(name = "DisbursementDelivery")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DisbursementDelivery extends TransactionEntity {

    public static final String TC_CLIENT_ID = "ClientId";

    public static final String TC_DELIVERY_COMMENTS = "DeliveryComments";

    public static final String TC_DELIVERY_STATUS = "DeliveryStatusId";

    public static final String TC_DISBURSEMENT_DELIVERY_ID = "DisbursementDeliveryId";

    public static final String TC_DISBURSEMENT_DETAILS_ID = "DisbursementDetailsId";

    public static final String TC_FAILURE_REASON = "FailureReason";

    public static final String TC_IS_SYNCED = "Synced";

    /**
     * SupplierLedger_id and SupplierLedgerId are two separate columns, each backed by its own
     * field. Nothing in this class links one to the other, and the same holds for the UserLedger
     * pair.
     */
    public static final String TC_SUPPLIER_LEDGERLOCAL_ID = "SupplierLedger_id";

    public static final String TC_SUPPLIER_LEDGER_ID = "SupplierLedgerId";

    public static final String TC_TRANSACTION_DATE = "TransactionDate";

    public static final String TC_TRANSACTION_ID = "TransactionId";

    public static final String TC_USER_LEDGERLOCAL_ID = "UserLedger_id";

    public static final String TC_USER_LEDGER_ID = "UserLedgerId";

    /**
     * This is the only column declared unique.
     */
    @Column(name = DisbursementDelivery.TC_CLIENT_ID, unique = true, dataType = "text")
    public String clientId;

    @Column(name = DisbursementDelivery.TC_DELIVERY_COMMENTS, dataType = "text")
    public String deliveryComments;

    /**
     * Integer wrappers let null mark an absent id. The JSON mapper omits a null id when writing
     * and sets null when it reads a JSON null.
     */
    @Column(name = DisbursementDelivery.TC_DELIVERY_STATUS, dataType = "integer")
    public Integer deliveryStatusId;

    @Column(name = DisbursementDelivery.TC_DISBURSEMENT_DELIVERY_ID, dataType = "integer")
    public Integer disbursementDeliveryId;

    @Column(name = DisbursementDelivery.TC_DISBURSEMENT_DETAILS_ID, dataType = "integer")
    public Integer disbursementDetailsId;

    @Column(name = DisbursementDelivery.TC_FAILURE_REASON, dataType = "text")
    public String failureReason;

    @Column(name = DisbursementDelivery.TC_SUPPLIER_LEDGER_ID, dataType = "integer")
    public Integer supplierLedgerId;

    @Column(name = DisbursementDelivery.TC_SUPPLIER_LEDGERLOCAL_ID, dataType = "integer")
    public Integer supplierLedger_id;

    /**
     * These field names begin with a capital letter, matching the JSON keys "TransactionDate" and
     * "TransactionId". Their setters take lowercase parameters and assign to them.
     */
    @Column(dataType = "text", name = DisbursementDelivery.TC_TRANSACTION_DATE)
    public String TransactionDate;

    @Column(dataType = "text", name = DisbursementDelivery.TC_TRANSACTION_ID)
    public String TransactionId;

    @Column(name = DisbursementDelivery.TC_USER_LEDGER_ID, dataType = "integer")
    public Integer userLedgerId;

    @Column(name = DisbursementDelivery.TC_USER_LEDGERLOCAL_ID, dataType = "integer")
    public Integer userLedger_id;

    /**
     * The default is true, so a new instance, or one parsed from JSON that has no "synced" key,
     * counts as synced. The boolean is stored under a column declared with dataType integer.
     */
    @Column(name = DisbursementDelivery.TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    /**
     * Getters return the field unchanged. The mapper's serialize reads through them, and a null
     * value means the key is left out.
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

    public String getTransactionDate() {
        return TransactionDate;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public Integer getUserLedgerId() {
        return userLedgerId;
    }

    public Integer getUserLedger_id() {
        return userLedger_id;
    }

    /**
     * Overrides TransactionEntity's accessor, so code that holds this object as a
     * TransactionEntity reads this class's synced field.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    /**
     * Setters store their argument without checks, and null is accepted; the mapper's parseField
     * fills the object through them.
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

    /**
     * Overrides the superclass setter, so writes made through a TransactionEntity reference land
     * in this class's field.
     */
    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setTransactionDate(String transactionDate) {
        this.TransactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.TransactionId = transactionId;
    }

    public void setUserLedgerId(Integer userLedgerId) {
        this.userLedgerId = userLedgerId;
    }

    /**
     * This setter is separate from setUserLedgerId; setting one leaves the other unchanged.
     */
    public void setUserLedger_id(Integer userLedger_id) {
        this.userLedger_id = userLedger_id;
    }
}
