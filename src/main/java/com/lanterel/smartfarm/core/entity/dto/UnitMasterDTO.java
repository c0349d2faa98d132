/*
 * Holds a unit's id, name, type and description, each text value paired with a "Trn" counterpart,
 * on top of the fields inherited from BaseDTO. UnitMasterDTO$$JsonObjectMapper reads and writes it
 * through the accessors below.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * JSON keys match the field names. The mapper calls these getters and setters by name, so renaming
 * one breaks it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)

public class UnitMasterDTO extends BaseDTO {

    public String unitDescription;

    public String unitDescriptionTrn;

    /**
     * Boxed so it can stay null when the key is absent or JSON null, and the mapper then omits it
     * on output.
     */
    public Integer unitId;

    public String unitName;

    public String unitNameTrn;

    public String unitType;

    public String unitTypeTrn;

    public String getUnitDescription() {
        return this.unitDescription;
    }

    public String getUnitDescriptionTrn() {
        return this.unitDescriptionTrn;
    }

    public Integer getUnitId() {
        return this.unitId;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public String getUnitNameTrn() {
        return this.unitNameTrn;
    }

    public String getUnitType() {
        return this.unitType;
    }

    public String getUnitTypeTrn() {
        return this.unitTypeTrn;
    }

    public void setUnitDescription(String unitDescription) {
        this.unitDescription = unitDescription;
    }

    public void setUnitDescriptionTrn(String unitDescriptionTrn) {
        this.unitDescriptionTrn = unitDescriptionTrn;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitNameTrn(String unitNameTrn) {
        this.unitNameTrn = unitNameTrn;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setUnitTypeTrn(String unitTypeTrn) {
        this.unitTypeTrn = unitTypeTrn;
    }

}
