/*
 * Holds a seed variety's name and description texts as nullable strings, read and written through
 * its JSON mapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SeedsVarietyMasterDTO extends BaseDTO {
  /**
   * Null when the key was missing or JSON null; an empty string stays empty.
   */
  public String description;

  public String descriptionTrn;

  public String variety;

  public String varietyTrn;

  public SeedsVarietyMasterDTO() {
  }

  public String getDescription() {
    return description;
  }

  public String getDescriptionTrn() {
    return descriptionTrn;
  }

  public String getVariety() {
    return variety;
  }

  public String getVarietyTrn() {
    return varietyTrn;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDescriptionTrn(String descriptionTrn) {
    this.descriptionTrn = descriptionTrn;
  }

  public void setVariety(String variety) {
    this.variety = variety;
  }

  public void setVarietyTrn(String varietyTrn) {
    this.varietyTrn = varietyTrn;
  }
}
