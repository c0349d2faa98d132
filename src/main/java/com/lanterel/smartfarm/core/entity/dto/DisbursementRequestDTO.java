/*
 * Holds one disbursement request record in the shape its JSON mapper uses: every property is a
 * public field with a plain getter and setter, and BaseDTO contributes further inherited fields.
 * The annotation lets LoganSquare see both the non-private fields and the accessors, while the
 * mapper reads and writes only through the getters and setters. Scalar properties use boxed types,
 * so an absent or JSON-null value stays null and is left out again on output instead of turning
 * into 0 or false.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DisbursementRequestDTO extends BaseDTO {
    /**
     * Amounts are Strings, so the text received, e.g. "150.50", is kept digit for digit; this
     * class applies no arithmetic or rounding.
     */
    public String approvedAmount;
    /**
     * Quantities are Double and accept whole numbers from JSON, stored as e.g. 3.0.
     */
    public Double approvedQuantity;
    public Integer approvedUnitId;
    /**
     * clientId is a String, unlike the Integer ids; a numeric JSON value is still accepted and
     * stored as its text.
     */
    public String clientId;
    public String comments;
    /**
     * deleted and synced are Boolean: null means the key was absent or null, which the mapper
     * keeps distinct from false.
     */
    public Boolean deleted;
    public Integer deliveryStatusId;
    public Integer disbursementDetailsId;
    public Integer disbursementRequestId;
    public Integer disbursementTypeId;
    public Integer geoId;
    public Integer itemTypeId;
    public Integer moneyTypeId;
    /**
     * Nested objects, parsed and written by their own mappers; null means the key was absent, was
     * null, or was not an object.
     */
    public UsersDTO processedUser;
    public String rejectedReason;
    public DisbursementRequestStatusDTO requestStatus;
    public String requestedAmount;
    public Double requestedQuantity;
    public Integer requestedUnitId;
    public Integer statusId;
    /**
     * supplierId and supplier_Id are two independent properties with independent JSON keys;
     * setting one never changes the other.
     */
    public Integer supplierId;
    public Integer supplier_Id;
    public Boolean synced;
    public Integer userId;
    /**
     * Declared last but written first by the mapper, because the order of fields here has no
     * effect on the key order the mapper produces.
     */
    public Integer actionedBy;

    public Integer getActionedBy() {
        return actionedBy;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public Double getApprovedQuantity() {
        return approvedQuantity;
    }

    public Integer getApprovedUnitId() {
        return approvedUnitId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getComments() {
        return comments;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public Integer getDeliveryStatusId() {
        return deliveryStatusId;
    }

    public Integer getDisbursementDetailsId() {
        return disbursementDetailsId;
    }

    public Integer getDisbursementRequestId() {
        return disbursementRequestId;
    }

    public Integer getDisbursementTypeId() {
        return disbursementTypeId;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public Integer getItemTypeId() {
        return itemTypeId;
    }

    public Integer getMoneyTypeId() {
        return moneyTypeId;
    }

    public UsersDTO getProcessedUser() {
        return processedUser;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public DisbursementRequestStatusDTO getRequestStatus() {
        return requestStatus;
    }

    public String getRequestedAmount() {
        return requestedAmount;
    }

    public Double getRequestedQuantity() {
        return requestedQuantity;
    }

    public Integer getRequestedUnitId() {
        return requestedUnitId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public Integer getSupplier_Id() {
        return supplier_Id;
    }

    public Boolean getSynced() {
        return synced;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Setters store the value as given without checks, so null, zero or negative ids are all
     * accepted.
     */
    public void setActionedBy(Integer actionedBy) {
        this.actionedBy = actionedBy;
    }

    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public void setApprovedQuantity(Double approvedQuantity) {
        this.approvedQuantity = approvedQuantity;
    }

    public void setApprovedUnitId(Integer approvedUnitId) {
        this.approvedUnitId = approvedUnitId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setDeliveryStatusId(Integer deliveryStatusId) {
        this.deliveryStatusId = deliveryStatusId;
    }

    public void setDisbursementDetailsId(Integer disbursementDetailsId) {
        this.disbursementDetailsId = disbursementDetailsId;
    }

    public void setDisbursementRequestId(Integer disbursementRequestId) {
        this.disbursementRequestId = disbursementRequestId;
    }

    public void setDisbursementTypeId(Integer disbursementTypeId) {
        this.disbursementTypeId = disbursementTypeId;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setItemTypeId(Integer itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public void setMoneyTypeId(Integer moneyTypeId) {
        this.moneyTypeId = moneyTypeId;
    }

    public void setProcessedUser(UsersDTO processedUser) {
        this.processedUser = processedUser;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public void setRequestStatus(DisbursementRequestStatusDTO requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setRequestedAmount(String requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public void setRequestedQuantity(Double requestedQuantity) {
        this.requestedQuantity = requestedQuantity;
    }

    public void setRequestedUnitId(Integer requestedUnitId) {
        this.requestedUnitId = requestedUnitId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplier_Id(Integer supplier_Id) {
        this.supplier_Id = supplier_Id;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
