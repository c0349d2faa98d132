/*
 * Holds one lab sample record as public fields, each annotated with the table column it maps to,
 * and extends TransactionEntity so it shares the base entity's behaviour and JSON keys. Nullable
 * values use reference types (Integer, String), while primitives default to 0 or false, except
 * synced, which starts as true. The TC_ constants hold the column names that the @Column
 * annotations use.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

/**
 * Stored under the table name "ElnoTorLabSample". LoganSquare maps every non-private field and
 * accessor, so a new public field also becomes a JSON key.
 */
@EntityName(name = "ElnoTorLabSample")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorLabSample extends TransactionEntity {

    /**
     * Column for the synced flag; the field it names is initialized to true, so a newly
     * constructed sample counts as synced until setSynced(false) is called.
     */
    public final static String TC_IS_SYNCED = "Synced";
    public final static String TC_ELNOTOR_LABSAMPLE_ID = "ElnoTorLabSampleId";
    /**
     * "ElnoTorId" and "ElnoTor_id" are separate columns that differ only by the underscore.
     * The first is a nullable Integer and the second an int that defaults to 0.
     */
    public final static String TC_FARMERCROPID = "ElnoTorId";
    public final static String TC_ELNOTOR_ID = "ElnoTor_id";
    /**
     * Both this entity and ElnoTorLabSampleResults declare a ClientId column marked unique, each
     * in its own table.
     */
    public final static String TC_CLIENT_ID = "ClientId";
    public final static String TC_SEAL_NUMBER = "SealNumber";
    public final static String TC_SAMPLING_DATE = "SamplingDate";
    public final static String TC_SENT_TO_LAB_DATE = "SentToLabDate";
    public final static String TC_FILE_UPLOADED = "FileUploaded";
    public final static String TC_LAB_RESULTS_RECEIVED = "LabResultsReceived";
    public final static String TC_LABREPORT_NUMBER = "LabReportNumber";
    public final static String TC_RESULTS_RECEIVED_DATE = "ResultsReceivedDate";
    public final static String TC_RESULT_REMARKS = "ResultRemarks";
    /**
     * Stored as "double PRECISION", while the unit is kept separately as an integer id in
     * SampleUnitId.
     */
    public final static String TC_SAMPLE_QUANTITY = "SampleQuantity";
    public final static String TC_SAMPLE_UNIT_ID = "SampleUnitId";

    /**
     * Integer rather than int so a missing value can be held as null; the JSON mapper omits the
     * key when it is null and restores null from a JSON null.
     */
    @Column(name = TC_ELNOTOR_LABSAMPLE_ID, dataType = "integer")
    public Integer elnoTorLabSampleId;
    @Column(name = TC_FARMERCROPID, dataType = "integer")
    public Integer elnoTorId;
    /**
     * Primitive, so it is 0 until set, and the JSON mapper always writes it, even when it was
     * never assigned.
     */
    @Column(name = TC_ELNOTOR_ID, dataType = "integer")
    public int elnoTor_id;
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;
    @Column(name = TC_SEAL_NUMBER, dataType = "text")
    public String sealNumber;
    @Column(name = TC_SAMPLING_DATE, dataType = "text")
    public String samplingDate;
    @Column(name = TC_SENT_TO_LAB_DATE, dataType = "text")
    public String sentToLabDate;
    /**
     * Java booleans here are declared with an integer column type, as are labResultsReceived and
     * synced.
     */
    @Column(name = TC_FILE_UPLOADED, dataType = "integer")
    public boolean fileUploaded;
    @Column(name = TC_LAB_RESULTS_RECEIVED, dataType = "integer")
    public boolean labResultsReceived;
    @Column(name = TC_LABREPORT_NUMBER, dataType = "text")
    public String labReportNumber;
    @Column(name = TC_RESULTS_RECEIVED_DATE, dataType = "text")
    public String resultsReceivedDate;
    @Column(name = TC_RESULT_REMARKS, dataType = "text")
    public String resultRemarks;
    @Column(name = TC_SAMPLE_QUANTITY, dataType = "double PRECISION")
    public double sampleQuantity;
    @Column(name = TC_SAMPLE_UNIT_ID, dataType = "integer")
    public int sampleUnitId;
    /**
     * Defaults to true, so an entity built by the JSON mapper from input without a "synced" key
     * stays synced.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    public String getClientId() {
        return clientId;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public Integer getElnoTorLabSampleId() {
        return elnoTorLabSampleId;
    }

    public int getElnoTor_id() {
        return elnoTor_id;
    }

    public String getLabReportNumber() {
        return labReportNumber;
    }

    public String getResultRemarks() {
        return resultRemarks;
    }

    public String getResultsReceivedDate() {
        return resultsReceivedDate;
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

    public String getSealNumber() {
        return sealNumber;
    }

    public String getSentToLabDate() {
        return sentToLabDate;
    }

    public boolean isFileUploaded() {
        return fileUploaded;
    }

    /**
     * Always true, because lab sample rows have child rows in ElnoTorLabSampleResults.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    public boolean isLabResultsReceived() {
        return labResultsReceived;
    }

    /**
     * Returns the stored field, unlike ElnoTorLabSampleResults, whose override always answers
     * true.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Used by the JSON mapper, which passes either a boxed value or null.
     */
    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    /**
     * Overload for primitive callers; the argument is autoboxed, so this path can never store
     * null, and a call with an int literal resolves here, not to the Integer overload.
     */
    public void setElnoTorId(int elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTorLabSampleId(Integer elnoTorLabSampleId) {
        this.elnoTorLabSampleId = elnoTorLabSampleId;
    }

    public void setElnoTor_id(int elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setFileUploaded(boolean fileUploaded) {
        this.fileUploaded = fileUploaded;
    }

    public void setLabReportNumber(String labReportNumber) {
        this.labReportNumber = labReportNumber;
    }

    public void setLabResultsReceived(boolean labResultsReceived) {
        this.labResultsReceived = labResultsReceived;
    }

    public void setResultRemarks(String resultRemarks) {
        this.resultRemarks = resultRemarks;
    }

    public void setResultsReceivedDate(String resultsReceivedDate) {
        this.resultsReceivedDate = resultsReceivedDate;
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

    public void setSealNumber(String sealNumber) {
        this.sealNumber = sealNumber;
    }

    public void setSentToLabDate(String sentToLabDate) {
        this.sentToLabDate = sentToLabDate;
    }

    /**
     * Writes the same field that isSynced reads; the JSON mapper calls this whenever the input has
     * a "synced" key.
     */
    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
