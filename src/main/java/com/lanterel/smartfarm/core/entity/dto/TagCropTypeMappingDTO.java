/*
 * Represents one link between a tag and a crop type, with its own mapping id and a clientId
 * string, on top of BaseDTO's state. Every property is boxed or String and starts as null, which
 * the mapper reads as absent. tagId and tag_id are two independent properties, and nothing here
 * copies one into the other.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TagCropTypeMappingDTO extends BaseDTO {
    public Integer tagId;
    public Integer cropTypeId;
    public Integer tagCropTypeMappingId;
    public String clientId;
    public Integer tag_id;

    public String getClientId() {
        return clientId;
    }

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public Integer getTagCropTypeMappingId() {
        return tagCropTypeMappingId;
    }

    public Integer getTagId() {
        return tagId;
    }

    public Integer getTag_id() {
        return tag_id;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setTagCropTypeMappingId(Integer tagCropTypeMappingId) {
        this.tagCropTypeMappingId = tagCropTypeMappingId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setTag_id(Integer tag_id) {
        this.tag_id = tag_id;
    }
}
