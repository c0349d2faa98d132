/*
 * Shared base of the DTOs that carries audit fields: creator and last modifier ids, their date
 * strings, and an active flag. LoganSquare reads and writes it through its companion mapper, which
 * subclass mappers call for these fields.
 */
package com.lanterel.smartfarm.core.entity.metadata;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BaseDTO implements Serializable {

    /**
     * Marked explicitly so the field counts as JSON even if the detection policy alone would not
     * pick it up.
     */
    @JsonField
    public Integer createdBy;
    @JsonField
    public String createdDate;
    @JsonField
    public String lastModifiedDate;
    @JsonField
    public Integer lastModifiedBy;
    @JsonField
    public Boolean active;

    public Boolean getActive() {
        return active;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Integer getLastModifiedBy() {
        return lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setLastModifiedBy(Integer lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }
}
