/*
 * Holds one survey form definition as nullable fields: booleans, integer ids and ordering values,
 * display strings, and two lists of nested attribute and location-mapping DTOs. Fields are public
 * and also reached through plain getters and setters, which SurveyFormMasterDTO$$JsonObjectMapper
 * calls when parsing and serializing. No setter validates or copies its argument.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * The LoganSquare policy picks up non-private fields together with their accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SurveyFormMasterDTO extends BaseDTO {
  /**
   * Boolean wrappers keep three states: null means the key was absent or JSON null and is left out
   * on serialize, unlike false, which is written.
   */
  public Boolean approvalRequired;

  public Boolean canFillOut;

  public Integer companyId;

  /**
   * Nullable and unchecked; the mapper stores whatever string the JSON held, and an empty string
   * stays empty rather than becoming null.
   */
  public String formDisplayName;

  public String formDisplayNameTrn;

  public String formIcon;

  /**
   * formLevel and formSequence are plain integers with no range checks.
   */
  public Integer formLevel;

  public String formName;

  public String formNameTrn;

  public Integer formSequence;

  public Boolean formValid;

  public Boolean geoCoordinatesCapture;

  public Boolean imageCapture;

  public Boolean includedInFR;

  public Integer masterSurveyFormId;

  public Boolean multipleDataCapture;

  public Boolean signatureRequired;

  public String signatureStatement;

  public Boolean smsEnable;

  /**
   * Null when the JSON key was missing, null or not an array; an empty array gives an empty list.
   */
  public List<SurveyFormAttributeMasterDTO> surveyFormAttributeMasters;

  /**
   * No key in SurveyFormMasterDTO$$JsonObjectMapper reads or writes this field, so it is neither
   * filled from JSON nor written to it there; its accessors are getSurveyFormFilled and
   * setSurveyFormFilled.
   */
  public Boolean isSurveyFormFilled;

  public Integer surveyFormId;

  /**
   * Same null versus empty rule as the attribute list; a JSON null element parses to a null entry
   * here, and such entries are dropped when serialized.
   */
  public List<SurveyFormLocationMappingDTO> surveyFormLocationMappings;

  public Integer surveyFormTypeId;

  public Boolean userConsent;

  /**
   * Kept as the raw string from JSON without any date parsing.
   */
  public String validTill;

  public Boolean getApprovalRequired() {
    return approvalRequired;
  }

  public Boolean getCanFillOut() {
    return canFillOut;
  }

  public Integer getCompanyId() {
    return companyId;
  }

  public String getFormDisplayName() {
    return formDisplayName;
  }

  public String getFormDisplayNameTrn() {
    return formDisplayNameTrn;
  }

  public String getFormIcon() {
    return formIcon;
  }

  public Integer getFormLevel() {
    return formLevel;
  }

  public String getFormName() {
    return formName;
  }

  public String getFormNameTrn() {
    return formNameTrn;
  }

  public Integer getFormSequence() {
    return formSequence;
  }

  public Boolean getFormValid() {
    return formValid;
  }

  public Boolean getGeoCoordinatesCapture() {
    return geoCoordinatesCapture;
  }

  public Boolean getImageCapture() {
    return imageCapture;
  }

  public Boolean getIncludedInFR() {
    return includedInFR;
  }

  public Integer getMasterSurveyFormId() {
    return masterSurveyFormId;
  }

  public Boolean getMultipleDataCapture() {
    return multipleDataCapture;
  }

  public Boolean getSignatureRequired() {
    return signatureRequired;
  }

  public String getSignatureStatement() {
    return signatureStatement;
  }

  public Boolean getSmsEnable() {
    return smsEnable;
  }

  public List<SurveyFormAttributeMasterDTO> getSurveyFormAttributeMasters() {
    return surveyFormAttributeMasters;
  }

  /**
   * The getter name drops the field's "is" prefix.
   */
  public Boolean getSurveyFormFilled() {
    return isSurveyFormFilled;
  }

  public Integer getSurveyFormId() {
    return surveyFormId;
  }

  public List<SurveyFormLocationMappingDTO> getSurveyFormLocationMappings() {
    return surveyFormLocationMappings;
  }

  public Integer getSurveyFormTypeId() {
    return surveyFormTypeId;
  }

  public Boolean getUserConsent() {
    return userConsent;
  }

  public String getValidTill() {
    return validTill;
  }

  public void setApprovalRequired(Boolean approvalRequired) {
    this.approvalRequired = approvalRequired;
  }

  public void setCanFillOut(Boolean canFillOut) {
    this.canFillOut = canFillOut;
  }

  public void setCompanyId(Integer companyId) {
    this.companyId = companyId;
  }

  public void setFormDisplayName(String formDisplayName) {
    this.formDisplayName = formDisplayName;
  }

  public void setFormDisplayNameTrn(String formDisplayNameTrn) {
    this.formDisplayNameTrn = formDisplayNameTrn;
  }

  public void setFormIcon(String formIcon) {
    this.formIcon = formIcon;
  }

  public void setFormLevel(Integer formLevel) {
    this.formLevel = formLevel;
  }

  public void setFormName(String formName) {
    this.formName = formName;
  }

  public void setFormNameTrn(String formNameTrn) {
    this.formNameTrn = formNameTrn;
  }

  public void setFormSequence(Integer formSequence) {
    this.formSequence = formSequence;
  }

  public void setFormValid(Boolean formValid) {
    this.formValid = formValid;
  }

  public void setGeoCoordinatesCapture(Boolean geoCoordinatesCapture) {
    this.geoCoordinatesCapture = geoCoordinatesCapture;
  }

  public void setImageCapture(Boolean imageCapture) {
    this.imageCapture = imageCapture;
  }

  public void setIncludedInFR(Boolean includedInFR) {
    this.includedInFR = includedInFR;
  }

  public void setMasterSurveyFormId(Integer masterSurveyFormId) {
    this.masterSurveyFormId = masterSurveyFormId;
  }

  public void setMultipleDataCapture(Boolean multipleDataCapture) {
    this.multipleDataCapture = multipleDataCapture;
  }

  public void setSignatureRequired(Boolean signatureRequired) {
    this.signatureRequired = signatureRequired;
  }

  public void setSignatureStatement(String signatureStatement) {
    this.signatureStatement = signatureStatement;
  }

  public void setSmsEnable(Boolean smsEnable) {
    this.smsEnable = smsEnable;
  }

  /**
   * Stores the given list reference itself, so later changes the caller makes to that list show up
   * in this DTO.
   */
  public void setSurveyFormAttributeMasters(
      List<SurveyFormAttributeMasterDTO> surveyFormAttributeMasters) {
    this.surveyFormAttributeMasters = surveyFormAttributeMasters;
  }

  public void setSurveyFormFilled(Boolean surveyFormFilled) {
    isSurveyFormFilled = surveyFormFilled;
  }

  public void setSurveyFormId(Integer surveyFormId) {
    this.surveyFormId = surveyFormId;
  }

  public void setSurveyFormLocationMappings(
      List<SurveyFormLocationMappingDTO> surveyFormLocationMappings) {
    this.surveyFormLocationMappings = surveyFormLocationMappings;
  }

  public void setSurveyFormTypeId(Integer surveyFormTypeId) {
    this.surveyFormTypeId = surveyFormTypeId;
  }

  public void setUserConsent(Boolean userConsent) {
    this.userConsent = userConsent;
  }

  public void setValidTill(String validTill) {
    this.validTill = validTill;
  }
}
