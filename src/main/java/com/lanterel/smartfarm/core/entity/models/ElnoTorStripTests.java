/*
 * Holds one ElnoTorStripTests record as public fields with accessors. Each field is tied to a
 * database column by a @Column annotation naming one of the TC_ constants, and the class is
 * serialized by ElnoTorStripTests$$JsonObjectMapper. Beyond the plain accessors, it overrides
 * TransactionEntity's synced getter and setter and answers true to isHavingChildTable.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * Stored as table ElnoTorStripTests. JSON picks up non-private fields and accessors, so the
 * JSON keys are the Java field names, not the TC_ column names.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ElnoTorStripTests")
public class ElnoTorStripTests extends TransactionEntity {

    /**
     * These constants are public static, so other classes can refer to the column names without
     * repeating the string literals.
     */
    final static public String TC_ELNOTOR_ID="ElnoTor_id";
    final static public String TC_DEHAULMING_FLAG="DehaulmingFlag";
    final static public String TC_DIMENSION_MASTER_SERVER_ID = "DimensionId";
    final static public String TC_TORRIVO_DATE = "TestDate";
    final static public String TC_FARMERCROPSTRIPTEST_CLIENTID =  "ClientId";
    final static public String TC_NOOFPLANTS = "NoOfPlants";
    final static public String TC_NOOFSTEMS = "NoOfStems";
    /**
     * The same column name "FarmerTorriVoId" is used by ElnoTorStripTestsDetails for its
     * farmerTorriVoId.
     */
    final static public String TC_FARMERCROPSTRIPTEST_ID="FarmerTorriVoId";
    final static public String TC_ISMODIFIED="Modified";
    final static public String TC_ISSYNCED="Synced";
    final static public String TC_MODIFIEDBY="ModifiedBy";

    @Column(dataType = "integer", name = TC_ELNOTOR_ID)
    public int elnoTor_id;

    /**
     * The boolean fields here (dehaulmingFlag, modified and synced) are declared with dataType
     * "integer" even though Java holds them as boolean.
     */
    @Column(dataType = "integer", name = TC_DEHAULMING_FLAG)
    public boolean dehaulmingFlag;

    @Column(dataType = "integer", name = TC_DIMENSION_MASTER_SERVER_ID)
    public int dimensionId;

    /**
     * Kept as text. No date parsing happens in this class, so whatever string is set is stored and
     * serialized as is.
     */
    @Column(dataType = "text", name = TC_TORRIVO_DATE)
    public String testDate;

    /**
     * Declared unique. As a String it can also be null, and the mapper leaves it out of JSON when
     * it is.
     */
    @Column(dataType = "text",  name = TC_FARMERCROPSTRIPTEST_CLIENTID, unique = true)
    public String clientId;

    @Column(dataType = "integer", name = TC_NOOFPLANTS)
    public int noOfPlants;

    @Column(dataType = "integer", name = TC_NOOFSTEMS)
    public int noOfStems;

    @Column(dataType = "integer", name = TC_MODIFIEDBY)
    public int modifiedBy;

    @Column(dataType = "integer", name = TC_ISMODIFIED)
    public boolean modified;

    /**
     * Starts true, so a new instance reports synced until setSynced(false) is called. This
     * includes an instance parsed from JSON without a "synced" key.
     */
    @Column(dataType = "integer", name = TC_ISSYNCED)
    public boolean synced=true;

    /**
     * Boxed so it can be null. Together with the two Strings, it is one of the only three fields
     * that can be absent from serialized JSON.
     */
    @Column(dataType = "integer", name = TC_FARMERCROPSTRIPTEST_ID)
    public Integer farmerTorriVoId;


    /**
     * The JSON mapper calls this no-argument constructor before filling fields. Every field starts
     * at its Java default except synced.
     */
    public ElnoTorStripTests() {

    }

    /**
     * Returns true for every instance, regardless of field values.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    /**
     * These overrides back TransactionEntity's synced accessors with this class's own field, and
     * the mapper reads and writes synced through them.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean isSynced) {
        this.synced=isSynced;
    }

    public int getElnoTor_id() {
        return elnoTor_id;
    }

    public void setElnoTor_id(int elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public boolean isDehaulmingFlag() {
        return dehaulmingFlag;
    }

    public void setDehaulmingFlag(boolean dehaulmingFlag) {
        this.dehaulmingFlag = dehaulmingFlag;
    }

    public int getDimensionId() {
        return dimensionId;
    }

    public void setDimensionId(int dimensionId) {
        this.dimensionId = dimensionId;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public int getNoOfPlants() {
        return noOfPlants;
    }

    public void setNoOfPlants(int noOfPlants) {
        this.noOfPlants = noOfPlants;
    }

    public int getNoOfStems() {
        return noOfStems;
    }

    public void setNoOfStems(int noOfStems) {
        this.noOfStems = noOfStems;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }


    public Integer getFarmerTorriVoId() {
        return farmerTorriVoId;
    }

    public void setFarmerTorriVoId(Integer farmerTorriVoId) {
        this.farmerTorriVoId = farmerTorriVoId;
    }
}
