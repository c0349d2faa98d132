/*
 * Holds one ElnoTorHarvestReestimate row as a TransactionEntity subclass. Each public field is
 * tied to a database column by its Column annotation and to a JSON key by LoganSquare's generated
 * mapper. Identifiers come in two forms: boxed Integer fields that may be null, and primitive int
 * fields that read 0 until set. The sync flag is a stored field: setSynced changes it and isSynced
 * reports it, unlike the fixed true of the plan and additional-charge entities.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ElnoTorHarvestReestimate")
public class ElnoTorHarvestReestimate extends TransactionEntity {
    /**
     * ClientId is the only column on this entity declared with unique = true.
     */
    @Column(name = "ClientId", dataType = "text", unique = true)
    public String clientId;

    @Column(name = "Comments", dataType = "text")
    public String comments;

    /**
     * Boxed, so it stays null until set, and the mapper then leaves it out of the JSON.
     */
    @Column(name = "ElnoTorHarvestReestimateId", dataType = "integer")
    public Integer elnoTorHarvestReestimateId;

    /**
     * ElnoTorId (boxed, TC_ElnoTorId) and ElnoTor_id (primitive, TC_FARMER_CROP_ID) are
     * two separate columns. The TC_ names do not follow the field names, so pick the constant by
     * column name.
     */
    @Column(name = "ElnoTorId", dataType = "integer")
    public Integer elnoTorId;

    @Column(name = "ElnoTor_id", dataType = "integer")
    public int elnoTor_id;

    /**
     * The Java name and JSON key are farmers_id, while the column is Farmer_id; TC_FARMER_ID holds
     * the column name.
     */
    @Column(name = "Farmer_id", dataType = "integer")
    public int farmers_id;

    /**
     * The date fields are text columns holding whatever string was stored; nothing in this class
     * checks their format.
     */
    @Column(name = "NewDeliveryDate", dataType = "text")
    public String newDeliveryDate;

    @Column(name = "NewHarvestDate", dataType = "text")
    public String newHarvestDate;

    /**
     * As a primitive double, an unset quantity reads as 0.0 and cannot be told apart from a stored
     * zero.
     */
    @Column(name = "NewHarvestQuantity", dataType = "double PRECISION")
    public double newHarvestQuantity;

    @Column(name = "ReestimateDate", dataType = "text")
    public String reestimateDate;

    /**
     * Stored as a plain integer; this class defines no named values for it.
     */
    @Column(name = "ReestimateReason", dataType = "integer")
    public int reestimateReason;

    /**
     * Boxed like elnoTorId, so a stage can be absent (null) rather than 0.
     */
    @Column(name = "StageId", dataType = "integer")
    public Integer stageId;

    /**
     * Starts true for every new instance, including those built by the JSON mapper, and is
     * declared against a column typed integer.
     */
    @Column(name = "Synced", dataType = "integer")
    public boolean synced = true;

    /**
     * These constants hold column names, not JSON keys. TC_FARMER_CROP_ID names ElnoTor_id, and
     * TC_FARMER_ID names Farmer_id.
     */
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_COMMENTS = "Comments";
    public static final String TC_ELNOTOR_HARVEST_REESTIMATEID = "ElnoTorHarvestReestimateId";
    public static final String TC_FARMER_CROP_ID = "ElnoTor_id";
    public static final String TC_FARMER_ID = "Farmer_id";
    public static final String TC_ElnoTorId = "ElnoTorId";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_NEWHARVEST_DATE = "NewHarvestDate";
    public static final String TC_NEWHARVEST_QUANTITY = "NewHarvestQuantity";
    public static final String TC_NEW_DELIVERY_DATE = "NewDeliveryDate";
    public static final String TC_REESTIMATE_DATE = "ReestimateDate";
    public static final String TC_REESTIMATE_REASON = "ReestimateReason";
    public static final String TC_STAGE_ID = "StageId";

    public String getClientId() {
        return this.clientId;
    }

    public String getComments() {
        return this.comments;
    }

    public Integer getElnoTorHarvestReestimateId() {
        return this.elnoTorHarvestReestimateId;
    }

    public Integer getElnoTorId() {
        return this.elnoTorId;
    }

    public int getElnoTor_id() {
        return this.elnoTor_id;
    }

    public int getFarmers_id() {
        return this.farmers_id;
    }

    public String getNewDeliveryDate() {
        return this.newDeliveryDate;
    }

    public String getNewHarvestDate() {
        return this.newHarvestDate;
    }

    public double getNewHarvestQuantity() {
        return this.newHarvestQuantity;
    }

    public String getReestimateDate() {
        return this.reestimateDate;
    }

    public int getReestimateReason() {
        return this.reestimateReason;
    }

    public Integer getStageId() {
        return this.stageId;
    }

    @Override
    public boolean isSynced() {
        return this.synced;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setElnoTorHarvestReestimateId(Integer elnoTorHarvestReestimateId) {
        this.elnoTorHarvestReestimateId = elnoTorHarvestReestimateId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTor_id(int elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setFarmers_id(int farmers_id) {
        this.farmers_id = farmers_id;
    }

    public void setNewDeliveryDate(String newDeliveryDate) {
        this.newDeliveryDate = newDeliveryDate;
    }

    public void setNewHarvestDate(String newHarvestDate) {
        this.newHarvestDate = newHarvestDate;
    }

    public void setNewHarvestQuantity(double newHarvestQuantity) {
        this.newHarvestQuantity = newHarvestQuantity;
    }

    public void setReestimateDate(String reestimateDate) {
        this.reestimateDate = reestimateDate;
    }

    public void setReestimateReason(int reestimateReason) {
        this.reestimateReason = reestimateReason;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
