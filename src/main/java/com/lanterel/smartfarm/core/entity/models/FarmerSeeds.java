/*
 * Holds one seed record, with its quantity, unit, grade, batch, damage amounts and links by id,
 * and serves both as a database row and as a JSON object. The TC_ constants give the column names
 * that the @Column annotations use, while FarmerSeeds$$JsonObjectMapper reads and writes its own
 * keys. The mapper builds instances with the no-arg constructor and fills them through the
 * setters. Sync state is exposed through the overridden isSynced and setSynced of
 * TransactionEntity.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "FarmerSeeds")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FarmerSeeds extends TransactionEntity {


    /**
     * Column names differ from the JSON keys in case and sometimes in wording. The column
     * "Seeds_id" pairs with the key "seeds_id", and TC_SEEDS_QUANTITY names "SeedQuantity".
     * Changing a constant moves the column without touching the JSON key.
     */
    public static final String TC_FARMER_CROPS_ID = "FarmerCrops_id";
    public static final String TC_SEEDS_ID = "Seeds_id";
    public static final String TC_BATCH_NUMBER = "BatchNumber";
    public static final String TC_SEEDS_QUANTITY = "SeedQuantity";
    public static final String TC_UNIT_NAME = "UnitName";
    public static final String TC_SEED_GRADES_SERVER_ID = "SeedGradeId";
    public static final String TC_SEED_ISSUE_DATE = "DateReceived";
    public static final String TC_DAMAGE_PLANTED = "DamagePlanted";
    public static final String TC_DAMAGE_THROWN_AWAY = "DamageThrownAway";

    public static final String TC_IS_MODIFIED = "Modified";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_IS_SYNCED = "Synced";

    public static final String TC_FARMER_SEEDID = "FarmerSeedId";
    public static final String TC_FARMER_ID = "Farmer_id";

    public static final String TC_REASONID = "ReasonId";

    /**
     * A boxed Integer, so it can hold null. The mapper omits the key when it is null and stores
     * null for a JSON null, unlike the int ids, which default to 0.
     */
    @Column(dataType = "integer", name = TC_FARMER_SEEDID)
    public Integer farmerSeedId;

    @Column(dataType = "integer", name = TC_FARMER_CROPS_ID)
    public int farmerCrops_id;

    @Column(dataType = "integer", name = TC_SEEDS_ID)
    public int seeds_id;

    @Column(dataType = "text", name = TC_BATCH_NUMBER)
    public String batchNumber;

    /**
     * The quantity carries no unit of its own; unitName holds that as separate text.
     */
    @Column(dataType = "double PRECISION", name = TC_SEEDS_QUANTITY)
    public double seedQuantity;

    @Column(dataType = "text", name = TC_UNIT_NAME)
    public String unitName;

    @Column(dataType = "integer", name = TC_SEED_GRADES_SERVER_ID)
    public int seedGradeId;

    /**
     * Kept as text, with no parsing or format check in this class or its mapper.
     */
    @Column(dataType = "text", name = TC_SEED_ISSUE_DATE)
    public String dateReceived;

    @Column(dataType = "double PRECISION", name = TC_DAMAGE_PLANTED)
    public double damagePlanted;

    @Column(dataType = "double PRECISION", name = TC_DAMAGE_THROWN_AWAY)
    public double damageThrownAway;

    /**
     * Both flags are Java booleans but declare the column type "integer".
     */
    @Column(dataType = "integer", name = TC_IS_MODIFIED)
    public boolean modified;

    /**
     * Starts as true, so an instance the mapper builds from JSON without a "synced" key stays
     * synced. A record built in code reads as synced until setSynced(false) is called.
     */
    @Column(dataType = "integer", name = TC_IS_SYNCED)
    public boolean synced = true;

    /**
     * The only column marked unique. The value may still be null in Java, and the mapper drops the
     * key when it is.
     */
    @Column(dataType = "text", name = TC_CLIENT_ID, unique = true)
    public String clientId;

    @Column(dataType = "integer", name = TC_FARMER_ID)
    public int farmer_id;

    @Column(dataType = "integer", name = TC_REASONID)
    public int reasonId;

    /**
     * The mapper calls this constructor before any setter. So the field defaults (synced true,
     * numbers 0, references null) are what a key missing from the JSON leaves behind.
     */
    public FarmerSeeds() {
    }

    public Integer getFarmerSeedId() {
        return farmerSeedId;
    }

    public void setFarmerSeedId(Integer farmerSeedId) {
        this.farmerSeedId = farmerSeedId;
    }

    public int getFarmerCrops_id() {
        return farmerCrops_id;
    }

    public void setFarmerCrops_id(int farmerCrops_id) {
        this.farmerCrops_id = farmerCrops_id;
    }

    public int getSeeds_id() {
        return seeds_id;
    }

    public void setSeeds_id(int seeds_id) {
        this.seeds_id = seeds_id;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public double getSeedQuantity() {
        return seedQuantity;
    }

    public void setSeedQuantity(double seedQuantity) {
        this.seedQuantity = seedQuantity;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getSeedGradeId() {
        return seedGradeId;
    }

    public void setSeedGradeId(int seedGradeId) {
        this.seedGradeId = seedGradeId;
    }

    public String getDateReceived() {
        return dateReceived;
    }

    public void setDateReceived(String dateReceived) {
        this.dateReceived = dateReceived;
    }

    public double getDamagePlanted() {
        return damagePlanted;
    }

    public void setDamagePlanted(double damagePlanted) {
        this.damagePlanted = damagePlanted;
    }

    public double getDamageThrownAway() {
        return damageThrownAway;
    }

    public void setDamageThrownAway(double damageThrownAway) {
        this.damageThrownAway = damageThrownAway;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * Overrides the parent's accessor, so code holding a TransactionEntity reads this class's
     * synced field.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getFarmer_id() {
        return farmer_id;
    }

    public void setFarmer_id(int farmer_id) {
        this.farmer_id = farmer_id;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }


}
