/*
 * Defines one quality sample record that is both a database row, through the Column annotations,
 * and a JSON object, through the mapper that reads and writes its accessors. Each field takes its
 * column name from a TC_ constant and its SQL type from dataType. The Integer id fields may stay
 * null. The int and double fields default to 0, and synced starts as true.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

/**
 * Stored as table ElnoTorQualitySample. Column names come from the TC_ constants and JSON keys
 * come from the Java field names, so renaming a field changes the JSON but not the table.
 */
@EntityName(name = "ElnoTorQualitySample")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorQualitySample extends TransactionEntity {

    /**
     * ElnoTor_id and ElnoTorId are separate columns backing separate fields. One is a
     * primitive int that defaults to 0; the other is an Integer that can stay null.
     */
    public static final String TC_ELNOTOR_ID = "ElnoTor_id";
    /**
     * Its Column annotation below marks this column unique, so the client id is meant to identify
     * one row.
     */
    public static final String TC_CLIENT_ID = "ClientId";

    public static final String TC_ELNOTOR_QUALITYSAMPLE_ID = "ElnoTorQualitySampleId";
    /**
     * Despite the constant's name, this is the ElnoTorId column, which backs elnoTorId rather than
     * anything named after a crop.
     */
    public static final String TC_FARMER_CROPID = "ElnoTorId";
    public static final String TC_PREDICTEDCROPTYPE_QUALITYID = "PredictedCropTypeQualityId";
    public static final String TC_SAMPLEUNIT_ID = "SampleUnitId";
    public static final String TC_SAMPLE_QUANTITY = "SampleQuantity";
    public static final String TC_SAMPLING_DATE = "SamplingDate";
    public static final String TC_IS_SYNCED = "Synced";

    /**
     * Nullable. While it is null, the mapper leaves the key out of JSON, and a JSON null reads
     * back as null.
     */
    @Column(name = TC_ELNOTOR_QUALITYSAMPLE_ID, dataType = "integer")
    public Integer elnoTorQualitySampleId;

    /**
     * A primitive int, so a record that never set it stores and serializes 0 here, unlike
     * elnoTorId below.
     */
    @Column(name = TC_ELNOTOR_ID, dataType = "integer")
    public int elnoTor_id;

    @Column(name = TC_FARMER_CROPID, dataType = "integer")
    public Integer elnoTorId;

    /**
     * The only text column marked unique. The mapper writes the clientId key only when this field
     * is non-null.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    @Column(name = TC_PREDICTEDCROPTYPE_QUALITYID, dataType = "integer")
    public int predictedCropTypeQualityId;

    /**
     * The dataType string is given exactly as shown; this is the one floating-point column in the
     * record.
     */
    @Column(name = TC_SAMPLE_QUANTITY, dataType = "double PRECISION")
    public double sampleQuantity;

    @Column(name = TC_SAMPLEUNIT_ID, dataType = "integer")
    public int sampleUnitId;

    @Column(name = TC_SAMPLING_DATE, dataType = "text")
    public String samplingDate;

    /**
     * Held as a boolean but declared with integer dataType. It starts true, so a new instance
     * counts as synced until setSynced(false) is called or JSON supplies false.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    public Integer getElnoTorQualitySampleId() {
        return elnoTorQualitySampleId;
    }

    public int getElnoTor_id() {
        return elnoTor_id;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public int getPredictedCropTypeQualityId() {
        return predictedCropTypeQualityId;
    }


    public double getSampleQuantity() {
        return sampleQuantity;
    }

    public int getSampleUnitId() {
        return sampleUnitId;
    }

    public String getSamplingDate() {
        return samplingDate;
    }

    public String getClientId() {
        return clientId;
    }



    public void setElnoTor_id(int elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setPredictedCropTypeQualityId(int predictedCropTypeQualityId) {
        this.predictedCropTypeQualityId = predictedCropTypeQualityId;
    }

    public void setSampleQuantity(double sampleQuantity) {
        this.sampleQuantity = sampleQuantity;
    }

    public void setSampleUnitId(int sampleUnitId) {
        this.sampleUnitId = sampleUnitId;
    }

    public void setSamplingDate(String samplingDate) {
        this.samplingDate = samplingDate;
    }

    public void setElnoTorQualitySampleId(Integer elnoTorQualitySampleId) {
        this.elnoTorQualitySampleId = elnoTorQualitySampleId;
    }

    /**
     * setSynced and isSynced override TransactionEntity's versions and act on this class's own
     * field, which the mapper uses for the "synced" key.
     */
    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    /**
     * Always returns true. ElnoTorQualitySampleValues does not override this, so the two classes
     * can answer differently.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }
}
