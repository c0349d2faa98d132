/*
 * Links a tag to a geo location and a client, with its own mapping id, on top of BaseDTO. Its
 * fields are public and boxed or String, so they start as null, and the mapper omits any that are
 * still null when writing. The accessors only read and assign these fields, so setting a field
 * directly has the same effect as calling its setter.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TagLocationMappingDTO extends BaseDTO {
    public String clientId;
    public Integer geoId;
    public Integer tagId;
    public Integer tagLocationMappingId;

    public String getClientId() {
        return clientId;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public Integer getTagId() {
        return tagId;
    }

    public Integer getTagLocationMappingId() {
        return tagLocationMappingId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setTagLocationMappingId(Integer tagLocationMappingId) {
        this.tagLocationMappingId = tagLocationMappingId;
    }
}
