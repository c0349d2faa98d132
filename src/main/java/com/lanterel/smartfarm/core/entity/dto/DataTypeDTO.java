/*
 * Holds a data type's ID and name as nullable values that its LoganSquare mapper fills through the
 * setters and writes back only when non-null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * This is the POJO class which holds a data type's id and name
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DataTypeDTO extends BaseDTO{

    public Integer dataTypeId;
    public String dataTypeName;

    /**
     * Needed by the mapper, which creates an empty instance before setting any fields.
     */
    public DataTypeDTO() {
    }

    public Integer getDataTypeId() {
        return dataTypeId;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setDataTypeId(Integer dataTypeId) {
        this.dataTypeId = dataTypeId;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }
}
