/*
 * Holds one alert record as nullable public fields with plain getters and setters, and is the type
 * AlertsDTO$$JsonObjectMapper fills and reads. Every value is a wrapper type or reference, so null
 * stands for absent data: the mapper omits null fields on write and restores them as null on read.
 * No setter validates, converts or links values.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * The annotation lets LoganSquare bind non-private fields and accessors. The mapper uses the
 * accessors, and each JSON key equals its field name because no field here is renamed.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AlertsDTO extends BaseDTO {
    /**
     * Ids are Integer rather than int so a JSON null or a missing key stays null instead of
     * turning into 0.
     */
    public Integer alertId;
    public Integer userId;
    public Integer landId;
    public Integer elnoTorId;
    public Integer alertTypeId;
    /**
     * Dates are kept as text exactly as received, and nothing here parses or checks their format.
     */
    public String reportedDate;
    public String advisedDate;
    public String advisorName;
    public String advice;
    public String action;
    public String comments;
    public String closedDate;
    public Integer farmerId;
    /**
     * infectedArea and areaAffected are also separate keys, each copied on its own with nothing
     * keeping them equal.
     */
    public Double infectedArea;
    public Double areaAffected;
    /**
     * farmer_id, elnoTor_id and alert_id are separate JSON keys from farmerId, elnoTorId and
     * alertId. Each one is read and written on its own, and nothing here keeps a pair equal.
     */
    public Integer farmer_id;
    public Integer elnoTor_id;
    public Integer alert_id;
    public String voiceRecord;
    public String photos;
    /**
     * Boolean flags have three states: true, false, or null when the key was absent or null.
     */
    public Boolean positive;
    public Boolean status;
    public Integer issueMapperId;
    public Boolean synced;
    public Boolean modified;
    public String clientId;
    /**
     * Null here means the key is left out of the output, and the list is held by reference.
     */
    public List<AlertSurveyDTO> alertSurveyDTO;
    /**
     * A single nested object, read and written through its own mapper.
     */
    public IssueActionDTO issueActionDTO;
    public List<FileMasterDTO> fileDTO;
    public Boolean closed;
    public Boolean photosUploaded;
    public Boolean audiosUploaded;

    public String getAction() {
        return action;
    }

    public String getAdvice() {
        return advice;
    }

    public String getAdvisedDate() {
        return advisedDate;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public Integer getAlertId() {
        return alertId;
    }

    public List<AlertSurveyDTO> getAlertSurveyDTO() {
        return alertSurveyDTO;
    }

    public Integer getAlertTypeId() {
        return alertTypeId;
    }

    public Integer getAlert_id() {
        return alert_id;
    }

    public Double getAreaAffected() {
        return areaAffected;
    }

    public Boolean getAudiosUploaded() {
        return audiosUploaded;
    }

    public String getClientId() {
        return clientId;
    }

    public Boolean getClosed() {
        return closed;
    }

    public String getClosedDate() {
        return closedDate;
    }

    public String getComments() {
        return comments;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public Integer getElnoTor_id() {
        return elnoTor_id;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public Integer getFarmer_id() {
        return farmer_id;
    }

    public List<FileMasterDTO> getFileDTO() {
        return fileDTO;
    }

    public Double getInfectedArea() {
        return infectedArea;
    }

    public IssueActionDTO getIssueActionDTO() {
        return issueActionDTO;
    }

    public Integer getIssueMapperId() {
        return issueMapperId;
    }

    public Integer getLandId() {
        return landId;
    }

    public Boolean getModified() {
        return modified;
    }

    public String getPhotos() {
        return photos;
    }

    public Boolean getPhotosUploaded() {
        return photosUploaded;
    }

    public Boolean getPositive() {
        return positive;
    }

    public String getReportedDate() {
        return reportedDate;
    }

    public Boolean getStatus() {
        return status;
    }

    public Boolean getSynced() {
        return synced;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getVoiceRecord() {
        return voiceRecord;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setAdvisedDate(String advisedDate) {
        this.advisedDate = advisedDate;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public void setAlertId(Integer alertId) {
        this.alertId = alertId;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here and
     * in the next serialization.
     */
    public void setAlertSurveyDTO(List<AlertSurveyDTO> alertSurveyDTO) {
        this.alertSurveyDTO = alertSurveyDTO;
    }

    public void setAlertTypeId(Integer alertTypeId) {
        this.alertTypeId = alertTypeId;
    }

    public void setAlert_id(Integer alert_id) {
        this.alert_id = alert_id;
    }

    public void setAreaAffected(Double areaAffected) {
        this.areaAffected = areaAffected;
    }

    public void setAudiosUploaded(Boolean audiosUploaded) {
        this.audiosUploaded = audiosUploaded;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClosed(Boolean closed) {
        this.closed = closed;
    }

    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTor_id(Integer elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmer_id(Integer farmer_id) {
        this.farmer_id = farmer_id;
    }

    /**
     * As with setAlertSurveyDTO, the given list is kept by reference.
     */
    public void setFileDTO(List<FileMasterDTO> fileDTO) {
        this.fileDTO = fileDTO;
    }

    public void setInfectedArea(Double infectedArea) {
        this.infectedArea = infectedArea;
    }

    public void setIssueActionDTO(IssueActionDTO issueActionDTO) {
        this.issueActionDTO = issueActionDTO;
    }

    public void setIssueMapperId(Integer issueMapperId) {
        this.issueMapperId = issueMapperId;
    }

    public void setLandId(Integer landId) {
        this.landId = landId;
    }

    public void setModified(Boolean modified) {
        this.modified = modified;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setPhotosUploaded(Boolean photosUploaded) {
        this.photosUploaded = photosUploaded;
    }

    public void setPositive(Boolean positive) {
        this.positive = positive;
    }

    public void setReportedDate(String reportedDate) {
        this.reportedDate = reportedDate;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setVoiceRecord(String voiceRecord) {
        this.voiceRecord = voiceRecord;
    }
}
