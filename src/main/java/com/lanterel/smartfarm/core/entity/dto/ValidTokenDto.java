/*
 * Plain data holder that its companion JSON mapper reads and writes through these getters and
 * setters. It adds status, ids, a user name, a caller type and a validity flag to the audit fields
 * inherited from BaseDTO.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ValidTokenDto extends BaseDTO {

    public String status;

    /**
     * Boxed, so an absent or JSON-null id stays null and is left out on output instead of reading
     * back as 0.
     */
    public Integer companyId;
    public Integer userId;
    public String userName;
    /**
     * Primitive, so it defaults to false, has no absent state, and the mapper writes it every
     * time.
     */
    public boolean valid;
    public String callerType;

    public String getCallerType() {
        return callerType;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getStatus() {
        return status;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isValid() {
        return valid;
    }

    public void setCallerType(String callerType) {
        this.callerType = callerType;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
