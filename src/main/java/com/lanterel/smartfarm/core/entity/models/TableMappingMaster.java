/*
 * Holds one row of the TableMappingMaster table: an int table type id used as primary key, the
 * table type name, a description, and flags for visibility and for whether a photo is required.
 * The fields carry no @JsonField annotation; they reach JSON because the @JsonObject policy
 * includes non-private fields and accessors. The TC_ constants hold the column names used in the
 * annotations.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * Entity class or table mapper for table "TableMappingMaster"
 */
@EntityName(name = "TableMappingMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TableMappingMaster extends BaseEntity {

    public static final String TC_TABLE_MAPPING_SERVER_ID = "TableTypeId";
    public static final String TC_TABLE_NAME = "TableType";
    public static final String TC_DESCRIPTION = "Description";
    public static final String TC_VISIBLE = "Visible";
    public static final String TC_PHOTO_REQUIRED = "PhotoRequired";

    /**
     * This id is the primary key and is also declared unique.
     */
    @Column(name = TC_TABLE_MAPPING_SERVER_ID, dataType = "integer", primaryKey = true, unique = true)
    public int tableTypeId;

    @Column(name = TC_TABLE_NAME, dataType = "text")
    public String tableType;

    @Column(name = TC_DESCRIPTION, dataType = "text")
    public String description;

    /**
     * Both boolean flags are given an integer column type.
     */
    @Column(name = TC_PHOTO_REQUIRED, dataType = "integer")
    public boolean photoRequired;

    @Column(name = TC_VISIBLE, dataType = "integer")
    public boolean visible;

    public String getDescription() {
        return description;
    }

    public String getTableType() {
        return tableType;
    }

    public int getTableTypeId() {
        return tableTypeId;
    }

    public boolean isPhotoRequired() {
        return photoRequired;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhotoRequired(boolean photoRequired) {
        this.photoRequired = photoRequired;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public void setTableTypeId(int tableTypeId) {
        this.tableTypeId = tableTypeId;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
