/*
 * Stored entity for one custom-form data type, holding an id, a name and a description. Each is
 * mapped to a table column through @Column and to JSON through its accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "CustomFormDataType")
public class CustomFormDataType extends BaseEntity {

    public static final String TC_DATA_TYPE_REMOTE_ID = "DataTypeId";
    public static final String TC_DATA_TYPE_DESC = "DataTypeDesc";
    public static final String TC_DATA_TYPE_NAME = "DataTypeName";

    /**
     * The primary key is a boxed Integer, so it stays null until it is set. A JSON null or a
     * missing id also leaves it null.
     */
    @Column(name = TC_DATA_TYPE_REMOTE_ID, primaryKey = true, unique = true, dataType = "integer")
    public Integer dataTypeId;

    @Column(name = TC_DATA_TYPE_DESC, dataType = "text")
    public String dataTypeDesc;

    @Column(name = TC_DATA_TYPE_NAME, dataType = "text")
    public String dataTypeName;

    public String getDataTypeDesc() {
        return dataTypeDesc;
    }

    public Integer getDataTypeId() {
        return dataTypeId;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setDataTypeDesc(String dataTypeDesc) {
        this.dataTypeDesc = dataTypeDesc;
    }

    public void setDataTypeId(Integer dataTypeId) {
        this.dataTypeId = dataTypeId;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }
}
