/*
 * Describes one material line of an expense as both a table row and a JSON object. Each field
 * carries a @Column giving its column name and type, and LoganSquare reads the same fields through
 * the public accessors. Fields inherited from TransactionEntity are handled by that class's own
 * mapper, and the sync flag is fixed at true.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ExpenseMaterial")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExpenseMaterial extends TransactionEntity {

    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_COST = "Cost";
    public static final String TC_EXPENSE_MATERIAL_SERVER_ID = "ExpenseMaterialId";
    public static final String TC_FARMER_CROP_EXPENSE_LOCAL_ID = "Expence_id";
    public static final String TC_MATERIAL_MASTER_LOCAL_ID = "MaterialTypeId";
    public static final String TC_QUANTITY = "Quantity";
    public static final String TC_TOTAL_COST = "TotalCost";

    /**
     * Declared unique at column level; it can still be null in memory, and the JSON mapper then
     * omits it.
     */
    @Column(dataType = "text", name = TC_CLIENT_ID, unique = true)
    public String clientId;

    @Column(dataType = "double PRECISION", name = TC_COST)
    public double cost;

    @Column(dataType = "integer", name = TC_FARMER_CROP_EXPENSE_LOCAL_ID)
    public int expence_id;

    /**
     * Unlike the other ids this one is a boxed Integer, so it can hold no value at all, and the
     * mapper keeps that null instead of turning it into 0.
     */
    @Column(dataType = "integer", name = TC_EXPENSE_MATERIAL_SERVER_ID)
    public Integer expenseMaterialId;

    @Column(dataType = "integer", name = TC_MATERIAL_MASTER_LOCAL_ID)
    public int materialTypeId;

    /**
     * quantity, cost and totalCost are stored separately; nothing here derives totalCost from the
     * other two.
     */
    @Column(dataType = "double PRECISION", name = TC_QUANTITY)
    public double quantity;

    @Column(dataType = "double PRECISION", name = TC_TOTAL_COST)
    public double totalCost;

    public String getClientId() {
        return clientId;
    }

    public double getCost() {
        return cost;
    }

    public int getExpence_id() {
        return expence_id;
    }

    public Integer getExpenseMaterialId() {
        return expenseMaterialId;
    }

    public int getMaterialTypeId() {
        return materialTypeId;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setClientId(final String clientId) {
        this.clientId = clientId;
    }

    public void setCost(final double cost) {
        this.cost = cost;
    }

    public void setExpence_id(final int expence_id) {
        this.expence_id = expence_id;
    }

    public void setExpenseMaterialId(final Integer expenseMaterialId) {
        this.expenseMaterialId = expenseMaterialId;
    }

    public void setMaterialTypeId(final int materialTypeId) {
        this.materialTypeId = materialTypeId;
    }

    public void setQuantity(final double quantity) {
        this.quantity = quantity;
    }

    public void setTotalCost(final double totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Answers true whatever has been passed to setSynced.
     */
    @Override
    public boolean isSynced() {
        return true;
    }

    // Always reported as synced, so the flag is not stored.
    @Override
    public void setSynced(boolean synced) {

    }
}
