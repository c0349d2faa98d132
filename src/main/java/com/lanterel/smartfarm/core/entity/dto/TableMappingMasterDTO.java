/*
 * Carries one table mapping entry on top of what BaseDTO holds: a numeric type id, description and
 * type text, and visible and photoRequired flags. Every property is boxed or String, so it can be
 * null. The mapper treats null as absent, omitting it on write and leaving it null when the key is
 * missing or the JSON value is null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TableMappingMasterDTO extends BaseDTO {
    public Integer tableTypeId;
    public String description;
    public String tableType;
    public Boolean visible;
    public Boolean photoRequired;

    public String getDescription() {
        return description;
    }

    public Boolean getPhotoRequired() {
        return photoRequired;
    }

    public String getTableType() {
        return tableType;
    }

    public Integer getTableTypeId() {
        return tableTypeId;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhotoRequired(Boolean photoRequired) {
        this.photoRequired = photoRequired;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public void setTableTypeId(Integer tableTypeId) {
        this.tableTypeId = tableTypeId;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
