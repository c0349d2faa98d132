/*
 * Plain data holder for one survey form location mapping: four nullable Integer ids with getters
 * and setters, read and written through the accessors by
 * SurveyFormLocationMappingDTO$$JsonObjectMapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SurveyFormLocationMappingDTO extends BaseDTO {
  /**
   * Every id stays null until set, and a null id is omitted when serialized.
   */
  public Integer companyId;

  public Integer geoId;

  public Integer surveyFormId;

  public Integer surveyFormLocationId;

  public Integer getCompanyId() {
    return companyId;
  }

  public Integer getGeoId() {
    return geoId;
  }

  public Integer getSurveyFormId() {
    return surveyFormId;
  }

  public Integer getSurveyFormLocationId() {
    return surveyFormLocationId;
  }

  public void setCompanyId(Integer companyId) {
    this.companyId = companyId;
  }

  public void setGeoId(Integer geoId) {
    this.geoId = geoId;
  }

  public void setSurveyFormId(Integer surveyFormId) {
    this.surveyFormId = surveyFormId;
  }

  public void setSurveyFormLocationId(Integer surveyFormLocationId) {
    this.surveyFormLocationId = surveyFormLocationId;
  }
}
