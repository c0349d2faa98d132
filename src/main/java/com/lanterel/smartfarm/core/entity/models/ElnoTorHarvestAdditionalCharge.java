/*
 * Holds one ElnoTorHarvestAdditionalCharge row as a TransactionEntity subclass. Its public fields
 * are tied to database columns by the Column annotations and to JSON keys by LoganSquare through
 * the generated mapper. The sync state is fixed: isSynced always answers true, whatever setSynced
 * is given.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * Row of ElnoTorHarvestAdditionalCharge. Every value field is boxed, so null means absent. The
 * mapper leaves null fields out of the JSON it writes, and it stores null when it reads a JSON
 * null.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ElnoTorHarvestAdditionalCharge")
public class ElnoTorHarvestAdditionalCharge extends TransactionEntity {
    @Column(name = "AdditionalChargeId", dataType = "integer")
    public Integer additionalChargeId;

    /**
     * ClientId is the only column on this entity declared with unique = true.
     */
    @Column(name = "ClientId", dataType = "text", unique = true)
    public String clientId;

    @Column(name = "FchAdditionalChargeId", dataType = "integer")
    public Integer fchAdditionalChargeId;

    @Column(name = "FchTransactionNumber", dataType = "text")
    public String fchTransactionNumber;

    /**
     * The dataType strings are passed to the Column annotation as written, including the
     * mixed-case "double PRECISION".
     */
    @Column(name = "TotalPrice", dataType = "double PRECISION")
    public Double totalPrice;

    @Column(name = "UnitPrice", dataType = "double PRECISION")
    public Double unitPrice;

    /**
     * These constants repeat the Column names letter for letter, so renaming a column means
     * changing both the annotation and its constant.
     */
    public static final String TC_ADDITIONAL_CHARGE_ID = "AdditionalChargeId";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_FCH_ADDITIONAL_CHARGE_ID = "FchAdditionalChargeId";
    public static final String TC_FCH_TRANSACTION_NUMBER = "FchTransactionNumber";
    public static final String TC_TOTAL_PRICE = "TotalPrice";
    public static final String TC_UNIT_PRICE = "UnitPrice";

    public Integer getAdditionalChargeId() {
        return this.additionalChargeId;
    }

    public String getClientId() {
        return this.clientId;
    }

    public Integer getFchAdditionalChargeId() {
        return this.fchAdditionalChargeId;
    }

    public String getFchTransactionNumber() {
        return this.fchTransactionNumber;
    }

    public Double getTotalPrice() {
        return this.totalPrice;
    }

    public Double getUnitPrice() {
        return this.unitPrice;
    }

    @Override
    public Boolean isHavingChildTable() {
        return false;
    }

    public void setAdditionalChargeId(Integer additionalChargeId) {
        this.additionalChargeId = additionalChargeId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setFchAdditionalChargeId(Integer fchAdditionalChargeId) {
        this.fchAdditionalChargeId = fchAdditionalChargeId;
    }

    public void setFchTransactionNumber(String fchTransactionNumber) {
        this.fchTransactionNumber = fchTransactionNumber;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public boolean isSynced() {
        return true;
    }

    /**
     * The empty body discards the argument, which keeps isSynced constant for this type.
     */
    @Override
    public void setSynced(boolean synced) {
    }
}
