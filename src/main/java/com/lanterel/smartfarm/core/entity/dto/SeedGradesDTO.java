/*
 * Carries one seed grade row, its identifiers and description texts, as nullable fields for JSON
 * exchange through its mapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * LoganSquare uses the non-private fields and their accessors; the mapper reaches them only
 * through the getters and setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SeedGradesDTO extends BaseDTO {
  /**
   * Null means the key was absent or JSON null and is not written back.
   */
  public Integer cropSeedGradeId;

  public String description;

  public String descriptionTrn;

  public Integer seedGradeId;

  public Integer seedVarietyId;

  public SeedGradesDTO() {
  }

  public Integer getCropSeedGradeId() {
    return cropSeedGradeId;
  }

  public String getDescription() {
    return description;
  }

  public String getDescriptionTrn() {
    return descriptionTrn;
  }

  public Integer getSeedGradeId() {
    return seedGradeId;
  }

  public Integer getSeedVarietyId() {
    return seedVarietyId;
  }

  public void setCropSeedGradeId(Integer cropSeedGradeId) {
    this.cropSeedGradeId = cropSeedGradeId;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDescriptionTrn(String descriptionTrn) {
    this.descriptionTrn = descriptionTrn;
  }

  public void setSeedGradeId(Integer seedGradeId) {
    this.seedGradeId = seedGradeId;
  }

  public void setSeedVarietyId(Integer seedVarietyId) {
    this.seedVarietyId = seedVarietyId;
  }
}
