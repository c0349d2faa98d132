/*
 * Holds two balance figures and an optional supplier id on top of a TransactionEntity, with
 * accessors LoganSquare uses to map it to JSON.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AssignedInventoryObj extends TransactionEntity {
    /**
     * Primitive doubles, so they read 0.0 until set and can never be null.
     */
    public double   balanceAmount;
    public double   balanceQuantity;
    /**
     * Boxed, so null means no supplier id was given.
     */
    public Integer   supplierId;

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public double getBalanceQuantity() {
        return balanceQuantity;
    }

    public Integer getSupplierId() {
        return supplierId;
    }


    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBalanceQuantity(double balanceQuantity) {
        this.balanceQuantity = balanceQuantity;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public boolean isSynced() {
        // Always true, because setSynced ignores its argument.
        return true;
    }

    @Override
    public void setSynced(boolean synced) {
    }
}
