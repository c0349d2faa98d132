/*
 * Lookup entity that pairs a numeric disbursement request status id with its status text, mapped
 * to a database table and to JSON with LoganSquare. @Table lists the id column by its constant,
 * and the TC_ constants name the columns, while the JSON keys follow the field names.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;
import app.db.schema.Table;

@EntityName(name = "DisbursementRequestStatus")
@Table(columnsNames = DisbursementRequestStatus.TC_DISBURSEMENT_REQUEST_STATUS_ID)
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DisbursementRequestStatus extends BaseEntity
{

    public static final String TC_DISBURSEMENT_REQUEST_STATUS_ID = "DisbursementRequestStatusId";
    public static final String TC_DISBURSEMENT_REQUEST_STATUS = "Status";

    /**
     * A primitive int that defaults to 0, unlike the nullable ids in DisbursementRequest, so "not
     * set" cannot be told apart from 0.
     */
    @Column(name = TC_DISBURSEMENT_REQUEST_STATUS_ID, dataType = "integer")
    public int disbursementRequestStatusId;

    @Column(name = TC_DISBURSEMENT_REQUEST_STATUS, dataType = "text")
    public String status;

    public int getDisbursementRequestStatusId() {
        return disbursementRequestStatusId;
    }

    public void setDisbursementRequestStatusId(int disbursementRequestStatusId) {
        this.disbursementRequestStatusId = disbursementRequestStatusId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
