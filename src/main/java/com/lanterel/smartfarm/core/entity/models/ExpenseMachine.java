/*
 * Stores machine type, cost per hour, hours used, machine count and total cost as a row of the
 * ExpenseMachine table and as a JSON object, plus an Expence_id column. As in ExpenseLabour, the
 * sync status is fixed at true.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ExpenseMachine")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExpenseMachine extends TransactionEntity {

    /**
     * These are the column names. JSON uses the same words starting lowercase, for example
     * CostPerHour becomes costPerHour.
     */
    public static final String TC_FARMER_CROP_EXPENSE_LOCAL_ID = "Expence_id";
    public static final String TC_MACHINE_TYPE_LOCAL_ID = "MachineTypeId";
    public static final String TC_COST_PER_HOUR = "CostPerHour";
    public static final String TC_NO_OF_HOURS_USED = "NoOfHoursUsed";
    public static final String TC_NO_OF_MACHINE = "NoOfMachine";
    public static final String TC_TOTAL_COST = "TotalCost";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_EXPENSE_MACHINE_SERVER_ID = "ExpenseMachineId";

    /**
     * This is the only column in the entity marked unique.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    @Column(name = TC_MACHINE_TYPE_LOCAL_ID, dataType = "integer")
    public int machineTypeId;

    @Column(name = TC_FARMER_CROP_EXPENSE_LOCAL_ID, dataType = "integer")
    public int expence_id;

    @Column(name = TC_COST_PER_HOUR, dataType = "double PRECISION")
    public double costPerHour;

    /**
     * A double column, so fractional hours are kept.
     */
    @Column(name = TC_NO_OF_HOURS_USED, dataType = "double PRECISION")
    public double noOfHoursUsed;

    @Column(name = TC_NO_OF_MACHINE, dataType = "integer")
    public int noOfMachine;

    /**
     * Kept as given; nothing here computes it from costPerHour, noOfHoursUsed and noOfMachine.
     */
    @Column(name = TC_TOTAL_COST, dataType = "double PRECISION")
    public double totalCost;

    /**
     * Boxed so an absent id stays null and is left out of JSON; the primitive fields default to 0.
     */
    @Column(name = TC_EXPENSE_MACHINE_SERVER_ID, dataType = "integer")
    public Integer expenseMachineId;

    public String getClientId() {
        return clientId;
    }

    public double getCostPerHour() {
        return costPerHour;
    }

    public int getExpence_id() {
        return expence_id;
    }

    public Integer getExpenseMachineId() {
        return expenseMachineId;
    }

    public int getMachineTypeId() {
        return machineTypeId;
    }

    public double getNoOfHoursUsed() {
        return noOfHoursUsed;
    }

    public int getNoOfMachine() {
        return noOfMachine;
    }

    public double getTotalCost() {
        return totalCost;
    }

    /**
     * No field backs this value.
     */
    @Override
    public boolean isSynced() {
        return true;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCostPerHour(double costPerHour) {
        this.costPerHour = costPerHour;
    }

    public void setExpence_id(int expence_id) {
        this.expence_id = expence_id;
    }

    public void setExpenseMachineId(Integer expenseMachineId) {
        this.expenseMachineId = expenseMachineId;
    }

    public void setMachineTypeId(int machineTypeId) {
        this.machineTypeId = machineTypeId;
    }

    public void setNoOfHoursUsed(double noOfHoursUsed) {
        this.noOfHoursUsed = noOfHoursUsed;
    }

    public void setNoOfMachine(int noOfMachine) {
        this.noOfMachine = noOfMachine;
    }

    /**
     * The empty body discards the argument, so isSynced is unaffected.
     */
    @Override
    public void setSynced(boolean isSynced) {

    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }
}
