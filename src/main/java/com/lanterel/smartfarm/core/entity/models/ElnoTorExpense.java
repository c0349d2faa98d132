/*
 * Defines the ElnoTorExpense record. @Column ties each public field to a database column, and
 * @JsonObject exposes the same field to JSON under its Java name. The farmer and elnoTor
 * references are each kept twice, as a nullable Integer and a plain int in separate columns.
 * Accessors read and write the fields directly, and the overrides report the synced flag and a
 * child table to TransactionEntity.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

/**
 * JSON keys are the Java field names, such as "elnoTor_id", while the TC_ constants name the
 * columns.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ElnoTorExpense")
public class ElnoTorExpense extends TransactionEntity {

    /**
     * amount is a boxed Double, so an unset amount stays null instead of 0.0. The column type
     * "double PRECISION" is passed to the schema as given.
     */
    @Column(dataType = "double PRECISION", name = TC_AMOUNT)
    public Double amount;

    public static final String TC_AMOUNT = "Amount";

    @Column(name = TC_CLIENTID, dataType = "text", unique = true)
    public String clientId;

    public static final String TC_CLIENTID = "ClientId";

    @Column(name = TC_EXPENSE_DATE, dataType = "text")
    public String expenseDate;

    public static final String TC_EXPENSE_DATE = "ExpenseDate";

    /**
     * As an int, expenseTypeId reads 0 until set, and the mapper writes that 0 out.
     */
    @Column(name = TC_EXPENSETYPE_SERVER_ID, dataType = "integer")
    public int expenseTypeId;

    public static final String TC_EXPENSETYPE_SERVER_ID = "ExpenseTypeId";

    @Column(name = TC_ELNOTOR_EXPENSE_ID, dataType = "integer")
    public Integer elnoTorExpenseId;

    public static final String TC_ELNOTOR_EXPENSE_ID = "ElnoTorExpenseId";

    /**
     * Going by the constant names, "ElnoTor_id" is the local id and "ElnoTorId" the server
     * id. The local one is an int defaulting to 0, and the server one an Integer that can be null.
     */
    @Column(name = TC_ELNOTOR_LOCAL_ID, dataType = "integer")
    public int elnoTor_id;

    public static final String TC_ELNOTOR_LOCAL_ID = "ElnoTor_id";

    @Column(name = TC_ELNOTOR_SERVER_ID, dataType = "integer")
    public Integer elnoTorId;

    public static final String TC_ELNOTOR_SERVER_ID = "ElnoTorId";

    /**
     * A nullable Integer, written to JSON only when non-null. Its int counterpart farmer_id is
     * always written.
     */
    @Column(name = TC_FARMER_SERVER_ID, dataType = "integer")
    public Integer farmerId;

    public static final String TC_FARMER_SERVER_ID = "FarmerId";

    @Column(name = TC_FARMER_LOCAL_ID, dataType = "integer")
    public int farmer_id;

    public static final String TC_FARMER_LOCAL_ID = "Farmer_id";

    /**
     * Starts true, so an expense built in code, or parsed without a "synced" key, counts as
     * synced.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    public static final String TC_IS_SYNCED = "Synced";

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    /**
     * Returns 0 for an expense whose type was never set.
     */
    public int getExpenseTypeId() {
        return expenseTypeId;
    }

    public void setExpenseTypeId(int expenseTypeId) {
        this.expenseTypeId = expenseTypeId;
    }

    public Integer getElnoTorExpenseId() {
        return elnoTorExpenseId;
    }

    public void setElnoTorExpenseId(Integer elnoTorExpenseId) {
        this.elnoTorExpenseId = elnoTorExpenseId;
    }

    public int getElnoTor_id() {
        return elnoTor_id;
    }

    public void setElnoTor_id(int elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    /**
     * Returns null until a farmerId is assigned or parsed.
     */
    public Integer getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public int getFarmer_id() {
        return farmer_id;
    }

    public void setFarmer_id(int farmer_id) {
        this.farmer_id = farmer_id;
    }

    /**
     * Overrides the TransactionEntity accessor, so code holding the parent type reads this class's
     * own synced field.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    /**
     * Answers true for every ElnoTorExpense, whatever its fields hold.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }
}
