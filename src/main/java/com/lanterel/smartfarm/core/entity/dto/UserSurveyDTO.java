/*
 * Plain data holder for the survey properties that UserSurveyDTO$$JsonObjectMapper reads and
 * writes, on top of the BaseDTO fields. Every field is public and has a getter and a setter that
 * only return or store it. The two lists hold nested FileMasterDTO and UserSurveyDataDTO records.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * Lets LoganSquare map the public fields together with their accessors; no field is renamed, so
 * each JSON key matches its field name.
 */
@JsonObject(fieldDetectionPolicy= JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserSurveyDTO extends BaseDTO {

	public Integer userSurveyId;
	public Integer surveyFormId;
	public Integer userId;
	/**
	 * Kept as a String, not a date type; the mapper copies whatever text it receives without
	 * checking its format.
	 */
	public String capturedDate;
	public String imageName;
	/**
	 * Boxed Doubles, so an absent coordinate stays null and is omitted on output instead of
	 * becoming 0.0.
	 */
	public Double latitude;
	public Double longitude;
	public String comment;
	public Boolean surveyClosed;
	public String clientId;
	public Boolean synced;
	public Boolean signatureCaptured;
	public Integer companyId;
	public Integer approvalStatusId;
	/**
	 * Both lists start as null, so a survey without files or data leaves these keys out entirely
	 * when it is serialised.
	 */
	public List<FileMasterDTO> fileDTO = null;
	public List<UserSurveyDataDTO> surveyDatas = null;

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

	public Boolean getSignatureCaptured() {
		return signatureCaptured;
	}

	public Boolean getSurveyClosed() {
		return surveyClosed;
	}

	public List<UserSurveyDataDTO> getSurveyDatas() {
		return surveyDatas;
	}

	public Integer getSurveyFormId() {
		return surveyFormId;
	}

	public Boolean getSynced() {
		return synced;
	}

	public Integer getUserId() {
		return userId;
	}

	public Integer getUserSurveyId() {
		return userSurveyId;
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

	/**
	 * Stores the given list itself rather than a copy, so the caller and this object share it.
	 */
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

	public void setSignatureCaptured(Boolean signatureCaptured) {
		this.signatureCaptured = signatureCaptured;
	}

	public void setSurveyClosed(Boolean surveyClosed) {
		this.surveyClosed = surveyClosed;
	}

	public void setSurveyDatas(List<UserSurveyDataDTO> surveyDatas) {
		this.surveyDatas = surveyDatas;
	}

	public void setSurveyFormId(Integer surveyFormId) {
		this.surveyFormId = surveyFormId;
	}

	public void setSynced(Boolean synced) {
		this.synced = synced;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUserSurveyId(Integer userSurveyId) {
		this.userSurveyId = userSurveyId;
	}


}
