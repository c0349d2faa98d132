package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Meta data related to the specific type of machine
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MachineMasterDTO extends BaseDTO {
    // Cost of a machine per hour
    public Double costPerHour;
    // Machine type description
    public String machineTypeDesc;
    // Machine type id
    public Integer machineTypeId;

    /**
     * All three fields are nullable wrappers. The mapper reads JSON null back as null and leaves
     * null fields out when writing, so null and absent look the same.
     */
    public Double getCostPerHour() {
        return costPerHour;
    }

    /**
     * Accepts null, in which case costPerHour is not written.
     */
    public void setCostPerHour(Double costPerHour) {
        this.costPerHour = costPerHour;
    }

    public String getMachineTypeDesc() {
        return machineTypeDesc;
    }

    public void setMachineTypeDesc(String machineTypeDesc) {
        this.machineTypeDesc = machineTypeDesc;
    }

    public Integer getMachineTypeId() {
        return machineTypeId;
    }

    public void setMachineTypeId(Integer machineTypeId) {
        this.machineTypeId = machineTypeId;
    }

}
