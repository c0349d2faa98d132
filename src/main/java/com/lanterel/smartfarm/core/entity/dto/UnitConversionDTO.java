/*
 * Holds one unit conversion record as public fields with accessors for the LoganSquare mapper: two
 * unit ids, its own id and a conversion factor.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * LoganSquare maps the non-private fields here, so the JSON names match the field names.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UnitConversionDTO extends BaseDTO {
    /**
     * The factor is stored as text, not as a number, and must be parsed before any arithmetic. The
     * mapper stores a JSON number's text here.
     */
    public String conversionFactor;
    public Integer fromUnitId;
    public Integer toUnitId;
    public Integer unitConversionId;

    public String getConversionFactor() {
        return conversionFactor;
    }

    public void setConversionFactor(String conversionFactor) {
        this.conversionFactor = conversionFactor;
    }

    public Integer getFromUnitId() {
        return fromUnitId;
    }

    public void setFromUnitId(Integer fromUnitId) {
        this.fromUnitId = fromUnitId;
    }

    public Integer getToUnitId() {
        return toUnitId;
    }

    public void setToUnitId(Integer toUnitId) {
        this.toUnitId = toUnitId;
    }

    public Integer getUnitConversionId() {
        return unitConversionId;
    }

    public void setUnitConversionId(Integer unitConversionId) {
        this.unitConversionId = unitConversionId;
    }
}
