/*
 * Holds one machine expense entry. Ids and counts are boxed Integers that can be null. Hours and
 * costs are primitive doubles that default to 0.0.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExpenseMachineDTO extends BaseDTO {


    /**
     * These fields are null until set. When null, they are left out of the serialized JSON.
     */
    public Integer expenseMachineId, machineTypeId, noOfMachine, expence_id;

    /**
     * Being primitive, these fields cannot hold "absent". They start at 0.0 and are always present
     * in the JSON output.
     */
    public double noOfHoursUsed,costPerHour,totalCost;
    /**
     * clientId is a String, and null means it is left out of the JSON.
     */
    public String clientId;


    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Integer getExpenseMachineId() {
        return expenseMachineId;
    }

    public void setExpenseMachineId(Integer expenseMachineId) {
        this.expenseMachineId = expenseMachineId;
    }

    public Integer getMachineTypeId() {
        return machineTypeId;
    }

    public void setMachineTypeId(Integer machineTypeId) {
        this.machineTypeId = machineTypeId;
    }

    public Integer getNoOfMachine() {
        return noOfMachine;
    }

    public void setNoOfMachine(Integer noOfMachine) {
        this.noOfMachine = noOfMachine;
    }

    public double getNoOfHoursUsed() {
        return noOfHoursUsed;
    }

    public void setNoOfHoursUsed(double noOfHoursUsed) {
        this.noOfHoursUsed = noOfHoursUsed;
    }

    public double getCostPerHour() {
        return costPerHour;
    }

    public void setCostPerHour(double costPerHour) {
        this.costPerHour = costPerHour;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public Integer getExpence_id() {
        return expence_id;
    }

    public void setExpence_id(Integer expence_id) {
        this.expence_id = expence_id;
    }
}
