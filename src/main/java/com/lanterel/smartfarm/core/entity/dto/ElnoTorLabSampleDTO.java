/*
 * Holds one lab sample record as plain public fields, each with a getter and setter that only read
 * or assign it. The companion JSON mapper reads and writes the object through these accessors
 * under keys equal to the field names, and BaseDTO adds further fields to the same JSON object.
 * Boxed types let every scalar be null, and the mapper uses a null to leave the key out on write.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorLabSampleDTO extends BaseDTO {

    public String clientId;
    public Integer elnoTorLabSampleId;
    /**
     * elnoTorId and elnoTor_id are separate fields with separate JSON keys ("elnoTorId"
     * and "elnoTor_id"). Setting one never updates the other.
     */
    public Integer elnoTorId;
    /**
     * Dates are kept as strings exactly as received, and nothing here parses them or checks their
     * format.
     */
    public String samplingDate;
    public String sealNumber;
    public String sentToLabDate;
    public String labReportNumber;
    public String resultsReceivedDate;
    public String resultRemarks;
    public Boolean labResultsReceived;
    /**
     * Read with Jackson's double conversion, so an integer 5 in JSON is stored as 5.0 and written
     * back as 5.0.
     */
    public Double sampleQuantity;
    public Integer sampleUnitId;
    public Boolean synced;
    /**
     * Null and an empty list differ on the wire: null omits the key, while an empty list writes
     * []. After parsing, the list may hold null entries where an array element was not an object.
     */
    public List<ElnoTorLabSampleResultsDTO> elnoTorLabSampleResultList;
    /**
     * Filled from the "fileDTO" JSON array through the FileMasterDTO mapper, and set to null when
     * that key holds anything other than an array.
     */
    public List<FileMasterDTO> fileDTO;
    public Boolean fileUploaded;

    public String getClientId() {
        return clientId;
    }

    public Integer getElnoTorLabSampleId() {
        return elnoTorLabSampleId;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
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

    public String getLabReportNumber() {
        return labReportNumber;
    }

    public String getResultsReceivedDate() {
        return resultsReceivedDate;
    }

    public String getResultRemarks() {
        return resultRemarks;
    }

    public Boolean getLabResultsReceived() {
        return labResultsReceived;
    }

    public Double getSampleQuantity() {
        return sampleQuantity;
    }

    public Integer getSampleUnitId() {
        return sampleUnitId;
    }

    public Boolean getSynced() {
        return synced;
    }

    public List<ElnoTorLabSampleResultsDTO> getElnoTorLabSampleResultList() {
        return elnoTorLabSampleResultList;
    }

    public Integer getElnoTor_id() {
        return elnoTor_id;
    }

    public List<FileMasterDTO> getFileDTO() {
        return fileDTO;
    }

    public Boolean getFileUploaded() {
        return fileUploaded;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorLabSampleId(Integer elnoTorLabSampleId) {
        this.elnoTorLabSampleId = elnoTorLabSampleId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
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

    public void setLabReportNumber(String labReportNumber) {
        this.labReportNumber = labReportNumber;
    }

    public void setResultsReceivedDate(String resultsReceivedDate) {
        this.resultsReceivedDate = resultsReceivedDate;
    }

    public void setResultRemarks(String resultRemarks) {
        this.resultRemarks = resultRemarks;
    }

    public void setLabResultsReceived(Boolean labResultsReceived) {
        this.labResultsReceived = labResultsReceived;
    }

    public void setSampleQuantity(Double sampleQuantity) {
        this.sampleQuantity = sampleQuantity;
    }

    public void setSampleUnitId(Integer sampleUnitId) {
        this.sampleUnitId = sampleUnitId;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setElnoTorLabSampleResultList(List<ElnoTorLabSampleResultsDTO> elnoTorLabSampleResultList) {
        this.elnoTorLabSampleResultList = elnoTorLabSampleResultList;
    }

    public void setElnoTor_id(Integer elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setFileDTO(List<FileMasterDTO> fileDTO) {
        this.fileDTO = fileDTO;
    }

    public void setFileUploaded(Boolean fileUploaded) {
        this.fileUploaded = fileUploaded;
    }

    /**
     * Declared after the accessors but mapped like the other fields, under the key "elnoTor_id".
     * Its position here does not affect key order in the output, which the mapper sets.
     */
    public Integer elnoTor_id;
}
