/*
 * Defines one value recorded against a quality sample, kept both as a database row through the
 * Column annotations and as JSON through the matching mapper. Each value carries a parameter id,
 * an option id and a numeric value. It links to its sample through two separate id columns, one
 * int and one nullable Integer. int and double fields default to 0, and synced starts true.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

/**
 * Stored as ElnoTorQualitySampleValues. Column names come from the TC_ constants and JSON keys
 * come from field names. isHavingChildTable is not overridden here, so TransactionEntity's version
 * applies.
 */
@EntityName(name = "ElnoTorQualitySampleValues")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorQualitySampleValues extends TransactionEntity {

    /**
     * The nullable Integer id of this value record; the mapper writes it only when it is set.
     */
    public static final String TC_ELNOTOR_QUALITYSAMPLE_VALUESID = "ElnoTorQualitySampleValuesId";
    /**
     * The column is marked unique in its annotation below, and this is the only text field in the
     * record.
     */
    public static final String TC_CLIENT_ID = "ClientId";

    /**
     * ElnoTorQualitySample_id and ElnoTorQualitySampleId are different columns that differ
     * only by the underscore. The first backs an int field, the second a nullable Integer.
     */
    public static final String TC_ELNOTOR_QUALITYSAMPLE_ID = "ElnoTorQualitySample_id";
    /**
     * Backs an int, so it is 0 whenever it is not set.
     */
    public static final String TC_CROPTYPE_QUALITYPARAMETERID = "CropTypeQualityParameterId";
    /**
     * The Integer counterpart of TC_ELNOTOR_QUALITYSAMPLE_ID. The mapper keeps the two apart by
     * the JSON keys elnoTorQualitySample_id and elnoTorQualitySampleId.
     */
    public static final String TC_ELNOTOR_QUALITYSAMPLEID = "ElnoTorQualitySampleId";
    public static final String TC_QUALITYPARAMETER_VALUE = "QualityParameterValue";
    /**
     * The constant name ends in OPTIONID while the column and field both say OptionsId.
     */
    public static final String TC_QUALITYPARAMETER_OPTIONID = "QualityParameterOptionsId";
    public static final String TC_IS_SYNCED = "Synced";

    /**
     * Nullable, unlike the int sample link below, so a record can be stored without this id.
     */
    @Column(name = TC_ELNOTOR_QUALITYSAMPLE_VALUESID, dataType = "integer")
    public Integer elnoTorQualitySampleValuesId;

    /**
     * Primitive int, so it reads and serializes as 0 when never set, and JSON null also parses to
     * 0.
     */
    @Column(name = TC_ELNOTOR_QUALITYSAMPLE_ID, dataType = "integer")
    public int elnoTorQualitySample_id;

    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    @Column(name = TC_CROPTYPE_QUALITYPARAMETERID, dataType = "integer")
    public int cropTypeQualityParameterId;

    @Column(name = TC_ELNOTOR_QUALITYSAMPLEID, dataType = "integer")
    public Integer elnoTorQualitySampleId;

    /**
     * Stored with the dataType string given here. The mapper turns unreadable input into 0.0.
     */
    @Column(name = TC_QUALITYPARAMETER_VALUE, dataType = "double PRECISION")
    public double qualityParameterValue;

    /**
     * Primitive int, so a record that uses qualityParameterValue instead still carries 0 here.
     */
    @Column(name = TC_QUALITYPARAMETER_OPTIONID, dataType = "integer")
    public int qualityParameterOptionsId;

    /**
     * Boolean held in an integer-typed column. It starts true, so new instances count as synced
     * until set otherwise.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    public Integer getElnoTorQualitySampleValuesId() {
        return elnoTorQualitySampleValuesId;
    }

    public int getElnoTorQualitySample_id() {
        return elnoTorQualitySample_id;
    }

    public int getCropTypeQualityParameterId() {
        return cropTypeQualityParameterId;
    }

    public Integer getElnoTorQualitySampleId() {
        return elnoTorQualitySampleId;
    }

    public double getQualityParameterValue() {
        return qualityParameterValue;
    }

    public int getQualityParameterOptionsId() {
        return qualityParameterOptionsId;
    }


    /**
     * isSynced and setSynced override TransactionEntity's versions and read and write this class's
     * own field, which the mapper uses for the "synced" key.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setElnoTorQualitySampleValuesId(Integer elnoTorQualitySampleValuesId) {
        this.elnoTorQualitySampleValuesId = elnoTorQualitySampleValuesId;
    }

    /**
     * Sets the int link column; the nullable link is set separately through
     * setElnoTorQualitySampleId.
     */
    public void setElnoTorQualitySample_id(int elnoTorQualitySample_id) {
        this.elnoTorQualitySample_id = elnoTorQualitySample_id;
    }

    public void setCropTypeQualityParameterId(int cropTypeQualityParameterId) {
        this.cropTypeQualityParameterId = cropTypeQualityParameterId;
    }

    public void setElnoTorQualitySampleId(Integer elnoTorQualitySampleId) {
        this.elnoTorQualitySampleId = elnoTorQualitySampleId;
    }

    public void setQualityParameterValue(double qualityParameterValue) {
        this.qualityParameterValue = qualityParameterValue;
    }

    public void setQualityParameterOptionsId(int qualityParameterOptionsId) {
        this.qualityParameterOptionsId = qualityParameterOptionsId;
    }

    /**
     * The mapper calls this for the "clientId" key with getValueAsString(null), so an object or
     * array value there leaves null.
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }
}
