/*
 * Holds one sync log record, made of an entity name, a page count and a last-modified time string,
 * on top of BaseDTO. The fields are boxed or String, so null can mean absent: the mapper skips
 * null fields when writing and leaves them null when a key is missing.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SyncLogDTO extends BaseDTO {
    public String entity;
    public String utcLastModifiedDateTime;
    public Integer pageCount;

    public String getEntity() {
        return entity;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public String getUtcLastModifiedDateTime() {
        return utcLastModifiedDateTime;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public void setUtcLastModifiedDateTime(
        String utcLastModifiedDateTime) {
        this.utcLastModifiedDateTime = utcLastModifiedDateTime;
    }
}
