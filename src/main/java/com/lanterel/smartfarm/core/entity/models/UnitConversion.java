/*
 * Entity for a conversion between two units, described both for LoganSquare JSON and for the local
 * database schema through Column annotations. The TC_ constants name the table columns. JSON uses
 * the Java field names, so a key reads "fromUnitId" where the column is "FromUnitId". Fields are
 * public and also exposed through plain accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * This policy makes the public fields and their get/set pairs the JSON properties, named after the
 * Java fields.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "UnitConversion")
public class UnitConversion extends BaseEntity {
    public static final String TC_CONVERSION_FACTOR = "ConversionFactor";
    public static final String TC_FROM_UNIT_ID = "FromUnitId";
    public static final String TC_TO_UNIT_ID = "ToUnitId";
    public static final String TC_UNIT_CONVERSION_ID = "UnitConversionId";
    /**
     * The factor is stored as text rather than as a number, so anyone doing arithmetic with it
     * must parse the string.
     */
    @Column(name = TC_CONVERSION_FACTOR, dataType = "text")
    public String conversionFactor;
    /**
     * Boxed so an absent unit id stays null and is not confused with 0.
     */
    @Column(name = TC_FROM_UNIT_ID, dataType = "integer")
    public Integer fromUnitId;
    @Column(name = TC_TO_UNIT_ID, dataType = "integer")
    public Integer toUnitId;
    @Column(name = TC_UNIT_CONVERSION_ID, dataType = "integer")
    public Integer unitConversionId;

    public String getConversionFactor() {
        return conversionFactor;
    }

    public Integer getFromUnitId() {
        return fromUnitId;
    }

    public Integer getToUnitId() {
        return toUnitId;
    }

    public Integer getUnitConversionId() {
        return unitConversionId;
    }

    public void setConversionFactor(String conversionFactor) {
        this.conversionFactor = conversionFactor;
    }

    public void setFromUnitId(Integer fromUnitId) {
        this.fromUnitId = fromUnitId;
    }

    public void setToUnitId(Integer toUnitId) {
        this.toUnitId = toUnitId;
    }

    public void setUnitConversionId(Integer unitConversionId) {
        this.unitConversionId = unitConversionId;
    }
}
