/*
 * Holds one user mapping of a tag, with a clientId, a mapping id and a user id, plus the inherited
 * BaseDTO properties. Each accessor is a plain field read or write used by
 * TagUserMappingDTO$$JsonObjectMapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TagUserMappingDTO extends BaseDTO {

    /**
     * A null value here is left out when the mapper writes JSON.
     */
    public String clientId;
    public Integer tagUserMappingId;
    public Integer userId;

    public String getClientId() {
        return this.clientId;
    }

    public Integer getTagUserMappingId() {
        return this.tagUserMappingId;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setTagUserMappingId(Integer tagUserMappingId) {
        this.tagUserMappingId = tagUserMappingId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
