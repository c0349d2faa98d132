/*
 * Holds a disbursement request status as a numeric id and a status text, plus the fields inherited
 * from BaseDTO.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DisbursementRequestStatusDTO extends BaseDTO {
    /**
     * Primitive int, so it defaults to 0 and is always present in the JSON output.
     */
    public int disbursementRequestStatusId;
    public String status;

    public int getDisbursementRequestStatusId() {
        return disbursementRequestStatusId;
    }

    public String getStatus() {
        return status;
    }

    public void setDisbursementRequestStatusId(int disbursementRequestStatusId) {
        this.disbursementRequestStatusId = disbursementRequestStatusId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
