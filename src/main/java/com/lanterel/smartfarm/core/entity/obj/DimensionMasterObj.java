/*
 * Serializable pair of a unit name and the DimensionMaster record it belongs with, kept apart by
 * plain accessors.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.lanterel.smartfarm.core.entity.models.DimensionMaster;

import java.io.Serializable;

/**
 * Serializing fails at runtime if dimensionMaster is non-null and its class is not Serializable.
 */
public class DimensionMasterObj implements Serializable {

    public String unitName;
    public DimensionMaster dimensionMaster;

    public String getUnitName() {
        return unitName;
    }

    public DimensionMaster getDimensionMaster() {
        return dimensionMaster;
    }

    public void setDimensionMaster(DimensionMaster dimensionMaster) {
        this.dimensionMaster = dimensionMaster;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
