/*
 * Models one dimension row: its key, a name, a unit id and a count of those units, mapped to the
 * DimensionMaster table and to JSON. All numeric fields are primitives, so an object built without
 * them holds 0 or 0.0 rather than null.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "DimensionMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DimensionMaster extends BaseEntity {

    /**
     * Key column name; the JSON key for the same field is dimensionId.
     */
    public static final String TC_DIMENSION_MASTER_ID_REMOTE_FIELD_NAME = "DimensionId";
    public static final String TC_NAME = "DimensionName";
    public static final String TC_UNIT = "UnitId";
    public static final String TC_NO_OF_UNITS = "NoOfUnits";

    @Column(name = TC_DIMENSION_MASTER_ID_REMOTE_FIELD_NAME, primaryKey = true, dataType = "integer", unique = true)
    public int dimensionId;

    @Column(name = TC_NAME, dataType = "text")
    public String dimensionName;

    /**
     * Declared as double PRECISION so the column can keep fractional counts, such as 2.5, that the
     * double field carries.
     */
    @Column(name = TC_NO_OF_UNITS, dataType = "double PRECISION")
    public double noOfUnits;

    @Column(name = TC_UNIT, dataType = "integer")
    public int unitId;

    public int getDimensionId() {
        return dimensionId;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public double getNoOfUnits() {
        return noOfUnits;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setDimensionId(int dimensionId) {
        this.dimensionId = dimensionId;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public void setNoOfUnits(double noOfUnits) {
        this.noOfUnits = noOfUnits;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

}
