/*
 * Stores cost per hour, number of labourers, hours per day and total cost as a row of the
 * ExpenseLabour table and as a JSON object. Each row also carries two separate expense ids,
 * Expence_id and ExpenceId. Its sync status cannot change: it always reports synced.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ExpenseLabour")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExpenseLabour extends TransactionEntity {

    /**
     * These are the column names. The mapper's JSON keys start lowercase, for example CostperHour
     * becomes costperHour.
     */
    public static final String TC_COST_PER_HOUR = "CostperHour";
    public static final String TC_NO_OF_LABOURS = "NoOfLabours";
    public static final String TC_HOURS_PER_DAY = "HoursPerDay";
    public static final String TC_TOTAL_COST = "TotalCost";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_EXPENSE_SERVER_ID = "ExpenceId";
    public static final String TC_EXPENSE_LOCAL_ID = "Expence_id";
    public static final String TC_LABOUR_TYPE_ID = "LabourTypeId";
    public static final String TC_EXPENSE_LABOUR_SERVER_ID = "ExpenselabourId";

    @Column(name = TC_COST_PER_HOUR, dataType = "double PRECISION")
    public double costperHour;

    @Column(name = TC_NO_OF_LABOURS, dataType = "integer")
    public int noOfLabours;

    @Column(name = TC_HOURS_PER_DAY, dataType = "double PRECISION")
    public double hoursPerDay;

    /**
     * Stored as given; nothing here derives it from costperHour, noOfLabours and hoursPerDay.
     */
    @Column(name = TC_TOTAL_COST, dataType = "double PRECISION")
    public double totalCost;

    /**
     * This is the only column in the entity marked unique.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    @Column(name = TC_LABOUR_TYPE_ID, dataType = "integer")
    public int labourTypeId;

    /**
     * Expence_id and ExpenceId are separate columns with separate JSON keys, expence_id and
     * expenceId; setting one does not touch the other.
     */
    @Column(name = TC_EXPENSE_LOCAL_ID, dataType = "integer")
    public int expence_id;

    @Column(name = TC_EXPENSE_SERVER_ID, dataType = "integer")
    public int expenceId;

    /**
     * Boxed so a missing id stays null and is left out of JSON, unlike the primitive ids, which
     * default to 0.
     */
    @Column(name = TC_EXPENSE_LABOUR_SERVER_ID, dataType = "integer")
    public Integer expenselabourId;

    public String getClientId() {
        return clientId;
    }

    public double getCostperHour() {
        return costperHour;
    }

    public int getExpenceId() {
        return expenceId;
    }

    public int getExpence_id() {
        return expence_id;
    }

    public Integer getExpenselabourId() {
        return expenselabourId;
    }

    public double getHoursPerDay() {
        return hoursPerDay;
    }

    public int getLabourTypeId() {
        return labourTypeId;
    }

    public int getNoOfLabours() {
        return noOfLabours;
    }

    public double getTotalCost() {
        return totalCost;
    }

    /**
     * Returns true no matter what setSynced was given.
     */
    @Override
    public boolean isSynced() {
        return true;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCostperHour(double costperHour) {
        this.costperHour = costperHour;
    }

    public void setExpenceId(int expenceId) {
        this.expenceId = expenceId;
    }

    public void setExpence_id(int expence_id) {
        this.expence_id = expence_id;
    }

    public void setExpenselabourId(Integer expenselabourId) {
        this.expenselabourId = expenselabourId;
    }

    public void setHoursPerDay(double hoursPerDay) {
        this.hoursPerDay = hoursPerDay;
    }

    public void setLabourTypeId(int labourTypeId) {
        this.labourTypeId = labourTypeId;
    }

    public void setNoOfLabours(int noOfLabours) {
        this.noOfLabours = noOfLabours;
    }

    /**
     * The empty body drops any value passed in, whether it comes from JSON or a caller.
     */
    @Override
    public void setSynced(boolean isSynced) {

    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }
}
