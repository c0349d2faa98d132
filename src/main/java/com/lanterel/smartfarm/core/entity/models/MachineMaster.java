/*
 * Holds one machine type record: an integer id, a text description and an hourly cost.
 * MachineMaster$$JsonObjectMapper reads and writes it as JSON, and the annotations give it a table
 * name and column names. JSON keys are the lower-case field names, while columns use the
 * capitalised TC_ constants, so the key machineTypeId pairs with the column MachineTypeId.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "MachineMaster")
public class MachineMaster extends BaseEntity {
    public static final String TC_MACHINE_TYPE_DESCRIPTION = "MachineTypeDesc";
    public static final String TC_COST_PER_HOUR = "CostPerHour";
    public static final String TC_MACHINE_MASTER_SERVER_ID = "MachineTypeId";
    /**
     * The only column here marked as primary key and unique; because the field is a primitive, a
     * record whose JSON lacked the id holds 0.
     */
    @Column(name = TC_MACHINE_MASTER_SERVER_ID, dataType = "integer", primaryKey = true, unique = true)
    public int machineTypeId;
    @Column(name = TC_MACHINE_TYPE_DESCRIPTION, dataType = "text")
    public String machineTypeDesc;
    /**
     * Primitive, so it cannot hold null: a missing or null JSON cost is stored as 0.0 and is
     * written back out as 0.0.
     */
    @Column(name = TC_COST_PER_HOUR, dataType = "double PRECISION")
    public double costPerHour;

    /**
     * The mapper's parse calls this constructor before it sets any field.
     */
    public MachineMaster() {
        //keep default for logan square
    }

    public double getCostPerHour() {
        return costPerHour;
    }

    public String getMachineTypeDesc() {
        return machineTypeDesc;
    }

    public int getMachineTypeId() {
        return machineTypeId;
    }

    public void setCostPerHour(double costPerHour) {
        this.costPerHour = costPerHour;
    }

    public void setMachineTypeDesc(final String machineTypeDesc) {
        this.machineTypeDesc = machineTypeDesc;
    }

    public void setMachineTypeId(int machineTypeId) {
        this.machineTypeId = machineTypeId;
    }
}
