/*
 * Describes one disbursement request as both a database row and a JSON object. @EntityName and
 * @Column tie each public field to a named, typed column, while @JsonObject lets LoganSquare map
 * the same fields through the mapper above. The TC_ constants are the column names used in the
 * @Column annotations, and they differ from the JSON keys: the column is "DisbursementRequestId"
 * but the JSON key is "disbursementRequestId". Wrapper types let every field except synced be
 * null, which both the mapper and the columns treat as absent. The class extends
 * TransactionEntity, overriding its sync flag and isHavingChildTable.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * With NONPRIVATE_FIELDS_AND_ACCESSORS, LoganSquare picks up the public fields and their getters
 * and setters, which is why the mapper reads and writes through the accessors.
 */
@EntityName(name = "DisbursementRequest")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)

public class DisbursementRequest extends TransactionEntity {

    public static final String TC_DISBURSEMENT_REQUEST_ID = "DisbursementRequestId";
    public static final String TC_USER_ID = "UserId";
    public static final String TC_GEO_ID = "GeoId";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_DISBURSEMENT_TYPE_ID = "DisbursementTypeId";
    public static final String TC_MONEY_TYPE_ID = "MoneyTypeId";
    public static final String TC_REQUESTED_AMOUNT = "RequestedAmount";
    public static final String TC_APPROVED_AMOUNT = "ApprovedAmount";
    public static final String TC_ITEM_TYPE_ID = "ItemTypeId";
    public static final String TC_REQUESTED_QUANTITY = "RequestedQuantity";
    public static final String TC_REQUESTED_UNIT_ID = "RequestedUnitId";
    public static final String TC_APPROVED_QUANTITY = "ApprovedQuantity";
    public static final String TC_APPROVED_UNIT_ID = "ApprovedUnitId";
    public static final String TC_DISBURSEMENT_DETAIL_ID = "DisbursementDetailsId";
    public static final String TC_COMMENTS = "Comments";
    public static final String TC_STATUS_ID = "StatusId";
    public static final String TC_REJECTED_REASON = "RejectedReason";
    public static final String TC_DELIVERY_STATUS_ID = "DeliveryStatusId";
    public static final String TC_SUPPLIER_ID = "SupplierId";
    public static final String TC_ACTIONED_BY = "ActionedBy";
    /**
     * A column separate from SupplierId; both are kept and serialized under different keys,
     * "supplierId" and "supplier_id".
     */
    public static final String TC_SUPPLIER_LOCAL_ID = "Supplier_id";
    public static final String TC_IS_SYNCED = "Synced";

    @Column(name = TC_DISBURSEMENT_REQUEST_ID, dataType = "integer")
    public Integer disbursementRequestId;

    @Column(name = TC_USER_ID, dataType = "integer")
    public Integer userId;

    @Column(name = TC_GEO_ID, dataType = "integer")
    public Integer geoId;

    /**
     * clientId is the only column here declared unique, and it is text rather than an integer.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    @Column(name = TC_DISBURSEMENT_TYPE_ID, dataType = "integer")
    public Integer disbursementTypeId;

    @Column(name = TC_MONEY_TYPE_ID, dataType = "integer")
    public Integer moneyTypeId;

    /**
     * Both amounts are stored as text, so the mapper reads and writes them as JSON strings and
     * does no numeric conversion.
     */
    @Column(name = TC_REQUESTED_AMOUNT, dataType = "text")
    public String requestedAmount;

    @Column(name = TC_APPROVED_AMOUNT, dataType = "text")
    public String approvedAmount;

    @Column(name = TC_ITEM_TYPE_ID, dataType = "integer")
    public Integer itemTypeId;

    /**
     * Quantities use a double column, and each one goes with a unit id: requestedQuantity with
     * requestedUnitId, and approvedQuantity with approvedUnitId.
     */
    @Column(name = TC_REQUESTED_QUANTITY, dataType = "double PRECISION")
    public Double requestedQuantity;

    @Column(name = TC_REQUESTED_UNIT_ID, dataType = "integer")
    public Integer requestedUnitId;

    @Column(name = TC_APPROVED_QUANTITY, dataType = "double PRECISION")
    public Double approvedQuantity;

    @Column(name = TC_APPROVED_UNIT_ID, dataType = "integer")
    public Integer approvedUnitId;

    @Column(name = TC_STATUS_ID, dataType = "integer")
    public Integer statusId;

    @Column(name = TC_COMMENTS, dataType = "text")
    public String comments;

    @Column(name = TC_REJECTED_REASON, dataType = "text")
    public String rejectedReason;

    @Column(name = TC_DELIVERY_STATUS_ID, dataType = "integer")
    public Integer deliveryStatusId;

    @Column(name = TC_SUPPLIER_ID, dataType = "integer")
    public Integer supplierId;

    @Column(name = TC_ACTIONED_BY, dataType = "integer")
    public Integer actionedBy;

    @Column(name = TC_DISBURSEMENT_DETAIL_ID, dataType = "integer")
    public Integer disbursementDetailsId;

    @Column(name = TC_SUPPLIER_LOCAL_ID, dataType = "integer")
    public Integer supplier_id;

    /**
     * A primitive boolean kept in an integer column; it starts as true, so a new instance counts
     * as synced until setSynced(false) is called, and JSON that lacks the key leaves it true.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;


    /**
     * The accessors below just read or assign one field each; the JSON mapper goes through them,
     * so any logic added here runs during parsing and serialization too.
     */
    public Integer getDisbursementRequestId() {
        return disbursementRequestId;
    }

    public void setDisbursementRequestId(Integer disbursementRequestId) {
        this.disbursementRequestId = disbursementRequestId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Integer getDisbursementTypeId() {
        return disbursementTypeId;
    }

    public void setDisbursementTypeId(Integer disbursementTypeId) {
        this.disbursementTypeId = disbursementTypeId;
    }

    public Integer getMoneyTypeId() {
        return moneyTypeId;
    }

    public void setMoneyTypeId(Integer moneyTypeId) {
        this.moneyTypeId = moneyTypeId;
    }

    public String getRequestedAmount() {
        return requestedAmount;
    }

    public void setRequestedAmount(String requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public Integer getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(Integer itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public Double getRequestedQuantity() {
        return requestedQuantity;
    }

    public void setRequestedQuantity(Double requestedQuantity) {
        this.requestedQuantity = requestedQuantity;
    }

    public Integer getRequestedUnitId() {
        return requestedUnitId;
    }

    public void setRequestedUnitId(Integer requestedUnitId) {
        this.requestedUnitId = requestedUnitId;
    }

    public Double getApprovedQuantity() {
        return approvedQuantity;
    }

    public void setApprovedQuantity(Double approvedQuantity) {
        this.approvedQuantity = approvedQuantity;
    }

    public Integer getApprovedUnitId() {
        return approvedUnitId;
    }

    public void setApprovedUnitId(Integer approvedUnitId) {
        this.approvedUnitId = approvedUnitId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public Integer getDeliveryStatusId() {
        return deliveryStatusId;
    }

    public void setDeliveryStatusId(Integer deliveryStatusId) {
        this.deliveryStatusId = deliveryStatusId;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getActionedBy() {
        return actionedBy;
    }

    public void setActionedBy(Integer actionedBy) {
        this.actionedBy = actionedBy;
    }

    /**
     * Overrides TransactionEntity's sync flag and returns this class's own synced field.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    /**
     * Called by the mapper with the value of the "synced" key, so parsing can change the default
     * of true.
     */
    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public Integer getDisbursementDetailsId() {
        return disbursementDetailsId;
    }

    public void setDisbursementDetailsId(Integer disbursementDetailsId) {
        this.disbursementDetailsId = disbursementDetailsId;
    }

    /**
     * Always returns true, whatever the entity's state, to report to the TransactionEntity
     * contract that this entity has a child table.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    /**
     * Accessors for the separate supplier_id column; the mapper serializes this value under the
     * key "supplier_id".
     */
    public Integer getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(Integer supplier_id) {
        this.supplier_id = supplier_id;
    }
}
