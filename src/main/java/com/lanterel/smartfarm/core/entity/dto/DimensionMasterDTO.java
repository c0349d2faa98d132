/*
 * Holds one dimension master record, made of an ID, a name, a unit count and a unit ID, as
 * nullable boxed values that its LoganSquare mapper sets and reads.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * This is the POJO class which is used to deserialize the dimension master data from backend and
 * use it wherever required
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DimensionMasterDTO extends BaseDTO {

    public Integer dimensionId;
    public String dimensionName;
    /**
     * A Double so that fractional counts such as 2.5 survive parsing; null means the key was
     * absent or null.
     */
    public Double noOfUnits;
    /**
     * The mapper reads it through int conversion, so a fractional JSON value is truncated.
     */
    public Integer unitId;

    public DimensionMasterDTO() {
    }

    public Integer getDimensionId() {
        return dimensionId;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public Double getNoOfUnits() {
        return noOfUnits;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setDimensionId(Integer dimensionId) {
        this.dimensionId = dimensionId;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public void setNoOfUnits(Double noOfUnits) {
        this.noOfUnits = noOfUnits;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }
}
