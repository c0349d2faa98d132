/*
 * Holds one result row as public, column-annotated fields and extends TransactionEntity, linking
 * each row to a lab sample through integer id columns. All numeric fields are primitives that
 * default to 0, and clientId is the only field that can be null. The sync accessors override
 * TransactionEntity's without any backing field.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

/**
 * Child rows of a lab sample, stored under the table name "ElnoTorLabSampleResults".
 */
@EntityName(name = "ElnoTorLabSampleResults")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorLabSampleResults extends TransactionEntity {

    /**
     * Result row id column; as an int it reads 0 when no id has been assigned.
     */
    public static final String TC_ELNOTOR_LAB_SAMPLE_RESULT_ID = "ElnoTorLabSampleResultId";
    /**
     * The constant names do not match their column strings one-to-one: "ElnoTorLabSampleId" and
     * "ElnoTorLabSample_id" are distinct columns. Pair each constant with the string it holds.
     */
    public static final String TC_ELNOTOR_LAB_SAMPLE_SERVER_ID = "ElnoTorLabSampleId";
    public static final String TC_ELNOTOR_LAB_SAMPLE_ID = "ElnoTorLabSample_id";
    public static final String TC_ACTIVE_INGREDIENT_ID = "ActiveIngredientId";
    public static final String TC_RESIDUE_AMOUNT = "ResidueAmount";
    public static final String TC_LOQ = "Loq";
    public static final String TC_AMOUNT_UNIT_ID = "AmountUnitId";
    public static final String TC_LOQ_UNIT = "LoqUnitId";
    public static final String TC_CLIENT_ID = "ClientId";

    @Column(name = TC_ELNOTOR_LAB_SAMPLE_RESULT_ID, dataType = "integer")
    public int elnoTorLabSampleResultId;

    /**
     * Column "ElnoTorLabSampleId", named by TC_ELNOTOR_LAB_SAMPLE_SERVER_ID; the field name
     * matches the column string, not the constant.
     */
    @Column(name = TC_ELNOTOR_LAB_SAMPLE_SERVER_ID, dataType = "integer")
    public int elnoTorLabSampleId;

    /**
     * Column "ElnoTorLabSample_id", named by TC_ELNOTOR_LAB_SAMPLE_ID; mixing up this field and
     * the previous one swaps the two ids.
     */
    @Column(name = TC_ELNOTOR_LAB_SAMPLE_ID, dataType = "integer")
    public int elnoTorLabSample_id;

    @Column(name = TC_ACTIVE_INGREDIENT_ID, dataType = "integer")
    public int activeIngredientId;

    /**
     * residueAmount and loq are double-precision values, each paired with its own unit id column,
     * amountUnitId and loqUnitId.
     */
    @Column(name = TC_RESIDUE_AMOUNT, dataType = "double PRECISION")
    public double residueAmount;

    @Column(name = TC_LOQ, dataType = "double PRECISION")
    public double loq;

    @Column(name = TC_AMOUNT_UNIT_ID, dataType = "integer")
    public int amountUnitId;

    @Column(name = TC_LOQ_UNIT, dataType = "integer")
    public int loqUnitId;

    /**
     * Unique text column and the only field that can be null; the JSON mapper omits it from output
     * when it is null.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    public int getActiveIngredientId() {
        return activeIngredientId;
    }

    public int getAmountUnitId() {
        return amountUnitId;
    }

    public String getClientId() {
        return clientId;
    }

    public int getElnoTorLabSampleId() {
        return elnoTorLabSampleId;
    }

    public int getElnoTorLabSampleResultId() {
        return elnoTorLabSampleResultId;
    }

    public int getElnoTorLabSample_id() {
        return elnoTorLabSample_id;
    }

    public double getLoq() {
        return loq;
    }

    public int getLoqUnitId() {
        return loqUnitId;
    }

    public double getResidueAmount() {
        return residueAmount;
    }

    public void setActiveIngredientId(int activeIngredientId) {
        this.activeIngredientId = activeIngredientId;
    }

    public void setAmountUnitId(int amountUnitId) {
        this.amountUnitId = amountUnitId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorLabSampleId(int elnoTorLabSampleId) {
        this.elnoTorLabSampleId = elnoTorLabSampleId;
    }

    public void setElnoTorLabSampleResultId(int elnoTorLabSampleResultId) {
        this.elnoTorLabSampleResultId = elnoTorLabSampleResultId;
    }

    public void setElnoTorLabSample_id(int elnoTorLabSample_id) {
        this.elnoTorLabSample_id = elnoTorLabSample_id;
    }

    public void setLoq(double loq) {
        this.loq = loq;
    }

    public void setLoqUnitId(int loqUnitId) {
        this.loqUnitId = loqUnitId;
    }

    public void setResidueAmount(double residueAmount) {
        this.residueAmount = residueAmount;
    }

    // Results are always reported as synced; they have no sync state of their own.
    @Override
    public boolean isSynced() {
        return true;
    }

    /**
     * The argument is discarded, so a caller setting false cannot change what isSynced returns.
     */
    @Override
    public void setSynced(boolean synced) {}
}
