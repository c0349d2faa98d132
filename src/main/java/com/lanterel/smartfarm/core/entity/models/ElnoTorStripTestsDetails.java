/*
 * Holds one ElnoTorStripTestsDetails record as public fields with accessors. Each field is bound
 * by @Column to a TC_ column name, and the class is serialized by the matching generated mapper.
 * Three of its fields are boxed and may be null, while the rest are primitives or a String
 * starting at Java defaults. It overrides TransactionEntity's synced accessors with its own field.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * Stored as table ElnoTorStripTestsDetails. JSON keys are the Java field names, and column
 * names come from the TC_ constants.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ElnoTorStripTestsDetails")
public class ElnoTorStripTestsDetails extends TransactionEntity {


    final static public String TC_ELNOTOR_TORRIVO_DETAILS_ID="FarmerTorriVoResultId";
    /**
     * Same column name as ElnoTorStripTests.TC_FARMERCROPSTRIPTEST_ID ("FarmerTorriVoId"), so
     * both tables carry this value.
     */
    final static public String TC_ELNOTOR_TORRIVO_SERVER_ID="FarmerTorriVoId";
    final static public String TC_QUALITYMSTER_SERVER_ID="QualityId";
    final static public String TC_QUANTITY="Quantity";
    final static public String TC_NOOF_TUBERS="NoOfTubers";
    final static public String TC_CLIENT_ID="ClientId";
    final static public String TC_ELNOTOR_TORRIVO_ID="ElnoTorStripTests_id";
    final static public String TC_MODIFYBY="ModifiedBy";
    final static public String TC_IS_MODIFIED="Modified";
    final static public String TC_IS_SYNCED="Synced";

    /**
     * A boxed Integer, so null is allowed. The mapper omits the key for null and maps a JSON null
     * back to null.
     */
    @Column(dataType = "integer", name = TC_ELNOTOR_TORRIVO_DETAILS_ID)
    public Integer farmerTorriVoResultId;

    /**
     * Also nullable. An id of 0 is written to JSON, while null is not.
     */
    @Column(dataType = "integer", name = TC_ELNOTOR_TORRIVO_SERVER_ID)
    public Integer farmerTorriVoId;

    @Column(dataType = "integer", name = TC_QUALITYMSTER_SERVER_ID)
    public int qualityId;

    /**
     * Declared as "double PRECISION" rather than "integer", and holds the Java default 0.0 until
     * set.
     */
    @Column(dataType = "double PRECISION", name = TC_QUANTITY)
    public double quantity;

    @Column(dataType = "integer", name = TC_NOOF_TUBERS)
    public int noOfTubers;

    /**
     * A primitive, so this value is never null in an instance; an unset value reads as 0.
     */
    @Column(dataType = "integer", name = TC_ELNOTOR_TORRIVO_ID)
    public int elnoTorStripTests_id;

    /**
     * Unique across this table, as clientId is in ElnoTorStripTests.
     */
    @Column(dataType = "text",  name = TC_CLIENT_ID, unique = true)
    public String clientId;

    /**
     * Defaults to 0 and is always written to JSON, zero included.
     */
    @Column(dataType = "integer", name = TC_MODIFYBY)
    public int modifiedBy;

    /**
     * A nullable Boolean here, unlike the primitive flag in ElnoTorStripTests. Null means unset
     * and is left out of JSON.
     */
    @Column(dataType = "integer", name = TC_IS_MODIFIED)
    public Boolean modified;

    /**
     * Defaults to false, whereas ElnoTorStripTests starts with synced true.
     */
    @Column(dataType = "integer", name = TC_IS_SYNCED)
    public boolean synced;


    /**
     * Leaves every field at its Java default: boxed fields and clientId are null, numbers are 0 or
     * 0.0, and synced is false.
     */
    public ElnoTorStripTestsDetails() {
    }

    /**
     * These overrides back TransactionEntity's synced accessors with the field above. The mapper
     * reads through isSynced and writes through setSynced.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean isSynced) {
        this.synced = isSynced;
    }

    public Integer getFarmerTorriVoResultId() {
        return farmerTorriVoResultId;
    }

    public void setFarmerTorriVoResultId(Integer farmerTorriVoResultId) {
        this.farmerTorriVoResultId = farmerTorriVoResultId;
    }

    public Integer getFarmerTorriVoId() {
        return farmerTorriVoId;
    }

    public void setFarmerTorriVoId(Integer farmerTorriVoId) {
        this.farmerTorriVoId = farmerTorriVoId;
    }

    public int getQualityId() {
        return qualityId;
    }

    public void setQualityId(int qualityId) {
        this.qualityId = qualityId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public int getNoOfTubers() {
        return noOfTubers;
    }

    public void setNoOfTubers(int noOfTubers) {
        this.noOfTubers = noOfTubers;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getElnoTorStripTests_id() {
        return elnoTorStripTests_id;
    }

    public void setElnoTorStripTests_id(int elnoTorStripTests_id) {
        this.elnoTorStripTests_id = elnoTorStripTests_id;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * Returns the boxed value, so callers must check for null before unboxing to avoid a
     * NullPointerException.
     */
    public Boolean getModified() {
        return modified;
    }

    public void setModified(Boolean modified) {
        this.modified = modified;
    }
}
