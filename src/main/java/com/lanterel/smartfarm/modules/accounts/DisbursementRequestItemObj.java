package com.lanterel.smartfarm.modules.accounts;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

/**
 * One disbursement request as the request lists show it (QueryContainer's
 * ACCOUNT_GET_DISBURSEMENT_REQUEST_BY_DATES). Each row reaches this class as JSON keyed by the
 * query's column names, so fields named otherwise also take the column's key.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DisbursementRequestItemObj extends BaseEntity {

    public String farmerName;
    @JsonField(name = {"farmerMobile", "farmerMobileNumber"})
    public String farmerMobile;
    /** The farmer's local row id. */
    @JsonField(name = {"farmerId", "farmerLocal_Id"})
    public int farmerId;
    @JsonField(name = {"itemName", "itemType"})
    public String itemName;
    /** The requested item type; 0 for a money request. */
    @JsonField(name = {"itemId", "itemTypeId"})
    public int itemId;
    public String itemType;
    @JsonField(name = {"unit", "unitName"})
    public String unit;
    @JsonField(name = {"quantity", "requestedQuantity"})
    public double quantity;
    public double approvedQuantity;
    @JsonField(name = {"amount", "requestedAmount"})
    public double amount;
    public double approvedAmount;
    /** The money type of a money request. */
    @JsonField(name = {"description", "moneyTypeName"})
    public String description;
    public String status;
    public String comment;
    @JsonField(name = {"rejectReason", "rejectedReason"})
    public String rejectReason;
    @JsonField(name = {"rejectedByFirstName", "managerFirstName"})
    public String rejectedByFirstName;
    @JsonField(name = {"rejectedByLastName", "managerLastName"})
    public String rejectedByLastName;
    @JsonField(name = {"managerMobile", "managerMobileNumber"})
    public String managerMobile;
    /** The request's server id, 0 while it is not on the server. */
    @JsonField(name = {"serverId", "disbursementRequestId"})
    public int serverId;
    @JsonField(name = {"localId", "disbursementRequest_id"})
    public int localId;
    public int disbursementRequestId;
}
