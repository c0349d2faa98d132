/*
 * Carries the cost, type and unit of one material in nullable boxed fields. The paired mapper
 * reads and writes each field through these getters and setters, leaving out any that are null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Meta data related to a type of material
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MaterialMasterDTO extends BaseDTO {
    // Cost of the material
    public Double cost;
    // Material type description
    public String materialTypeDesc;
    // Material type id
    public Integer materialTypeId;
    // Unit id
    public Integer unitID;

    /**
     * Boxed Double, so an unknown cost stays null instead of reading as 0.0.
     */
    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public String getMaterialTypeDesc() {
        return materialTypeDesc;
    }

    public void setMaterialTypeDesc(String materialTypeDesc) {
        this.materialTypeDesc = materialTypeDesc;
    }

    public Integer getMaterialTypeId() {
        return materialTypeId;
    }

    public void setMaterialTypeId(Integer materialTypeId) {
        this.materialTypeId = materialTypeId;
    }

    /**
     * This accessor pair backs the JSON key "unitID", written with a capital D.
     */
    public Integer getUnitID() {
        return unitID;
    }

    public void setUnitID(Integer unitID) {
        this.unitID = unitID;
    }
}
