/*
 * Data holder for one survey record, extending BaseDTO. The generated JSON mapper reads and writes
 * its public fields through the getter and setter pairs.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * The detection policy lets LoganSquare pick up public fields and accessors. The JSON mapper calls
 * these getters and setters by name, so the two must be kept in step.
 */
@JsonObject(
      fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class ElnoTorApplicationSurveyDTO extends BaseDTO {

  public String capturedDate;
  public String clientId;
  /**
   * elnoTorApplicationId and elnoTorApplication_id are separate JSON keys that are read and
   * written independently; renaming either changes the wire format.
   */
  public Integer elnoTorApplicationId;
  /**
   * After parsing, this list may contain null entries for JSON items that were not objects. An
   * empty JSON array gives an empty list.
   */
  public List<ElnoTorApplicationSurveyDataDTO> elnoTorApplicationSurveyDataList;
  public Integer elnoTorApplicationSurveyId;
  public Integer elnoTorApplication_id;
  public List<FileMasterDTO> fileDTO;
  /**
   * Boxed so that a missing or JSON-null coordinate stays null and is left out on output, instead
   * of becoming 0.0.
   */
  public Double latitude;
  public Double longitude;
  /**
   * Stored and sent as a number, not a boolean, and any integer value is kept exactly as given.
   */
  public Integer surveyClosed;
  public Integer surveyFormId;
  /**
   * _id and elnoTorApplicationSurveyId are distinct keys and are never copied into each other
   * here.
   */
  public Integer _id;

  /**
   * Getters and setters return and store the reference as given, so a list passed to a setter is
   * shared with the caller, not copied.
   */
  public String getCapturedDate(){
    return capturedDate;
  }

  public String getClientId(){
    return clientId;
  }

  public Integer getElnoTorApplicationId(){
    return elnoTorApplicationId;
  }

  public List<ElnoTorApplicationSurveyDataDTO> getElnoTorApplicationSurveyDataList(){
    return elnoTorApplicationSurveyDataList;
  }

  public Integer getElnoTorApplicationSurveyId(){
    return elnoTorApplicationSurveyId;
  }

  public Integer getElnoTorApplication_id(){
    return elnoTorApplication_id;
  }

  public List<FileMasterDTO> getFileDTO(){
    return fileDTO;
  }

  public Double getLatitude(){
    return latitude;
  }

  public Double getLongitude(){
    return longitude;
  }

  public Integer getSurveyClosed(){
    return surveyClosed;
  }

  public Integer getSurveyFormId(){
    return surveyFormId;
  }

  public Integer get_id(){
    return _id;
  }

  public void setCapturedDate(String param){
    this.capturedDate = param;
  }

  public void setClientId(String param){
    this.clientId = param;
  }

  public void setElnoTorApplicationId(Integer param){
    this.elnoTorApplicationId = param;
  }

  public void setElnoTorApplicationSurveyDataList(List<ElnoTorApplicationSurveyDataDTO> param){
    this.elnoTorApplicationSurveyDataList = param;
  }

  public void setElnoTorApplicationSurveyId(Integer param){
    this.elnoTorApplicationSurveyId = param;
  }

  public void setElnoTorApplication_id(Integer param){
    this.elnoTorApplication_id = param;
  }

  public void setFileDTO(List<FileMasterDTO> param){
    this.fileDTO = param;
  }

  public void setLatitude(Double param){
    this.latitude = param;
  }

  public void setLongitude(Double param){
    this.longitude = param;
  }

  public void setSurveyClosed(Integer param){
    this.surveyClosed = param;
  }

  public void setSurveyFormId(Integer param){
    this.surveyFormId = param;
  }

  public void set_id(Integer param){
    this._id = param;
  }
}
