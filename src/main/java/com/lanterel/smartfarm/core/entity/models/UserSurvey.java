/*
 * Represents one survey record as both a database row and a JSON object, extending
 * TransactionEntity. Each field carries a @Column that names its column through the constants
 * below. The LoganSquare mapper reads and writes the fields through the accessors. The values that
 * may be absent, userSurveyId and the two coordinates, use boxed nullable types, while primitive
 * fields default to 0 or false. synced starts as true and overrides the parent's synced accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "UserSurvey")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserSurvey extends TransactionEntity {

// ------------------------------ FIELDS ------------------------------

  public static final String TC_APPROVAL_COMMENTS = "Comment";
  public static final String TC_CLIENT_ID = "ClientId";
  public static final String TC_CAPTURED_DATE = "CapturedDate";
  public static final String TC_APPROVAL_STATUS_ID = "ApprovalStatusId";
  public static final String TC_USER_SERVER_ID = "UserId";
  public static final String TC_COMPANY_ID = "CompanyId";
  public static final String TC_LATITUDE = "Latitude";
  public static final String TC_LONGITUDE = "Longitude";
  public static final String TC_SURVEY_CLOSED = "SurveyClosed";
  public static final String TC_IS_SIGNATURE_CAPTURED = "SignatureCaptured";
  public static final String TC_SURVEY_FORM_SERVER_Id = "SurveyFormId";
  public static final String TC_USER_SURVEY_SERVER_ID = "UserSurveyId";
  public static final String TC_IMAGE_NAME = "ImageName";
  public static final String TC_IS_SYNCED = "Synced";

  /**
   * Boxed so it can be null; the mapper keeps a JSON null here and leaves the key out of the
   * output when it is null.
   */
  @Column(name = TC_USER_SURVEY_SERVER_ID, dataType = "integer")
  public Integer userSurveyId;

  /**
   * clientId is the one column in this class declared unique.
   */
  @Column(name = TC_CLIENT_ID, unique = true, dataType = "text")
  public String clientId;

  @Column(name = TC_SURVEY_FORM_SERVER_Id, dataType = "integer")
  public int surveyFormId;

  @Column(name = TC_USER_SERVER_ID, dataType = "integer")
  public int userId;

  @Column(name = TC_COMPANY_ID, dataType = "integer")
  public int companyId;

  @Column(name = TC_CAPTURED_DATE, dataType = "text")
  public String capturedDate;

  @Column(name = TC_APPROVAL_COMMENTS, dataType = "text")
  public String comment;

  /**
   * Double rather than double, so a missing position is null instead of 0.0. Both coordinates use
   * the "double PRECISION" column type.
   */
  @Column(name = TC_LATITUDE, dataType = "double PRECISION")
  public Double latitude;

  @Column(name = TC_LONGITUDE, dataType = "double PRECISION")
  public Double longitude;

  /**
   * The boolean fields in this class are declared as integer columns.
   */
  @Column(name = TC_IS_SIGNATURE_CAPTURED, dataType = "integer")
  public boolean signatureCaptured;

  @Column(name = TC_SURVEY_CLOSED, dataType = "integer")
  public boolean surveyClosed;

  @Column(name = TC_IMAGE_NAME, dataType = "text")
  public String imageName;

  @Column(name = TC_APPROVAL_STATUS_ID, dataType = "integer")
  public int approvalStatusId;

  /**
   * Starts as true, so a survey built with the default constructor, or parsed without a synced
   * field, reports isSynced true until setSynced(false) is called.
   */
  @Column(name = TC_IS_SYNCED, dataType = "integer")
  public boolean synced = true;

// ------------------------ OVERRIDE METHODS ------------------------

  @Override
  public Boolean isHavingChildTable() {
    // Always reports true for this entity.
    return true;
  }

// -------------------------- GETTER METHODS --------------------------

  public int getApprovalStatusId() {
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

  public int getCompanyId() {
    return companyId;
  }

  public String getImageName() {
    return imageName;
  }

  /**
   * May return null when no latitude was set or parsed; the same holds for getLongitude and
   * getUserSurveyId.
   */
  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public int getSurveyFormId() {
    return surveyFormId;
  }

  public int getUserId() {
    return userId;
  }

  public Integer getUserSurveyId() {
    return userSurveyId;
  }

  public boolean isSignatureCaptured() {
    return signatureCaptured;
  }

  public boolean isSurveyClosed() {
    return surveyClosed;
  }

  @Override
  public boolean isSynced() {
    return synced;
  }

// --------------------- SETTER METHODS ---------------------

  public void setApprovalStatusId(int approvalStatusId) {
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

  public void setCompanyId(int companyId) {
    this.companyId = companyId;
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

  public void setSignatureCaptured(boolean signatureCaptured) {
    this.signatureCaptured = signatureCaptured;
  }

  public void setSurveyClosed(boolean surveyClosed) {
    this.surveyClosed = surveyClosed;
  }

  public void setSurveyFormId(int surveyFormId) {
    this.surveyFormId = surveyFormId;
  }

  @Override
  public void setSynced(boolean synced) {
    this.synced = synced;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  public void setUserSurveyId(Integer userSurveyId) {
    this.userSurveyId = userSurveyId;
  }
}
