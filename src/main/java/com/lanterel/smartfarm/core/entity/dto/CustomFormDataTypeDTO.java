/*
 * Holds a custom form data type as an Integer id plus a name and a description string, on top of
 * BaseDTO's state. CustomFormDataTypeDTO$$JsonObjectMapper fills and reads it through the getters
 * and setters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CustomFormDataTypeDTO extends BaseDTO {

    public String dataTypeDesc;

    /**
     * Integer rather than int, so a missing or null JSON id stays null and the key is omitted when
     * written.
     */
    public Integer dataTypeId;

    public String dataTypeName;

    public String getDataTypeDesc() {
        return dataTypeDesc;
    }

    public void setDataTypeDesc(String dataTypeDesc) {
        this.dataTypeDesc = dataTypeDesc;
    }

    public Integer getDataTypeId() {
        return dataTypeId;
    }

    public void setDataTypeId(Integer dataTypeId) {
        this.dataTypeId = dataTypeId;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }
}
