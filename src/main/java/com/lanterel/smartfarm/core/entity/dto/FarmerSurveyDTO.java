/*
 * Holds one farmer survey record on top of the inherited BaseDTO fields: identifiers, location,
 * capture time as text, status flags, a comment and an image name. It also holds lists of attached
 * files and of FarmerSurveyDataDTO entries. Every field is public and also has a getter and
 * setter. The companion mapper reads and writes only through the accessors and builds the object
 * with the implicit no-argument constructor.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS makes LoganSquare pick up the public fields and their get/set
 * pairs. The mapper calls new FarmerSurveyDTO(), so the class must keep a no-argument constructor.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FarmerSurveyDTO extends BaseDTO {

    /**
     * Wrapper types let each of these fields be absent; a null value is left out of the JSON
     * instead of being written.
     */
    public Integer farmerSurveyId;
    public Integer surveyFormId;
    /**
     * Unlike farmerId, this is a primitive, so it defaults to 0 and is always serialized.
     * farmers_id and farmerId are separate JSON keys, and nothing here links them.
     */
    public int farmers_id;
    public Integer companyId;
    public Double latitude;
    public Double longitude;
    public Boolean photoUploaded;
    public Boolean signatureCaptured;
    public Boolean surveyClosed;
    public Boolean synced;
    /**
     * Kept as plain text; no date format is parsed or checked here.
     */
    public String capturedDate;
    public String clientId;
    public String imageName;
    public Integer approvalStatusId;
    public String comment;
    public Integer farmerId;

    /**
     * Both lists tell null, where the key is absent, apart from empty, which is written as []. The
     * setters store the caller's list itself, so later changes to that list show in the DTO.
     */
    public List<FileMasterDTO> fileDTO;
    public List<FarmerSurveyDataDTO> farmerSurveyDataList;


    public Integer getApprovalStatusId() {
        return approvalStatusId;
    }

    public String getCapturedDate() {
        return capturedDate;
    }

    public String getClientId() {
        return clientId;
    }

    public String getComment() {
        return comment;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public List<FarmerSurveyDataDTO> getFarmerSurveyDataList() {
        return farmerSurveyDataList;
    }

    public Integer getFarmerSurveyId() {
        return farmerSurveyId;
    }

    public int getFarmers_id() {
        return farmers_id;
    }

    public List<FileMasterDTO> getFileDTO() {
        return fileDTO;
    }

    public String getImageName() {
        return imageName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Boolean getPhotoUploaded() {
        return photoUploaded;
    }

    public Boolean getSignatureCaptured() {
        return signatureCaptured;
    }

    public Boolean getSurveyClosed() {
        return surveyClosed;
    }

    public Integer getSurveyFormId() {
        return surveyFormId;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setApprovalStatusId(Integer approvalStatusId) {
        this.approvalStatusId = approvalStatusId;
    }

    public void setCapturedDate(String capturedDate) {
        this.capturedDate = capturedDate;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmerSurveyDataList(List<FarmerSurveyDataDTO> farmerSurveyDataList) {
        this.farmerSurveyDataList = farmerSurveyDataList;
    }

    public void setFarmerSurveyId(Integer farmerSurveyId) {
        this.farmerSurveyId = farmerSurveyId;
    }

    /**
     * Takes an int, so a JSON null reaching the mapper has already become 0 before this call.
     */
    public void setFarmers_id(int farmers_id) {
        this.farmers_id = farmers_id;

    }

    public void setFileDTO(List<FileMasterDTO> fileDTO) {
        this.fileDTO = fileDTO;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPhotoUploaded(Boolean photoUploaded) {
        this.photoUploaded = photoUploaded;
    }

    public void setSignatureCaptured(Boolean signatureCaptured) {
        this.signatureCaptured = signatureCaptured;
    }

    public void setSurveyClosed(Boolean surveyClosed) {
        this.surveyClosed = surveyClosed;
    }

    public void setSurveyFormId(Integer surveyFormId) {
        this.surveyFormId = surveyFormId;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
