/*
 * Carries one seed entry with its names, descriptions, ids and a nested list of grade rows; its
 * mapper reads and writes all of these through the accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * The policy takes the non-private fields together with their accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SeedsDTO extends BaseDTO {
  public Integer cropTypeId;

  public String description;

  public String descriptionTrn;

  public String name;

  public String nameTrn;

  /**
   * Null when the JSON had no array under this key; a parsed list may still hold null entries for
   * null elements, which are left out when written.
   */
  public List<SeedGradesDTO> seedGradeMasterMobileDTOList;

  /**
   * Null stands for absent or JSON null, as with every boxed field here.
   */
  public Integer seedVarietyId;

  public SeedsDTO() {
  }

  public Integer getCropTypeId() {
    return cropTypeId;
  }

  public String getDescription() {
    return description;
  }

  public String getDescriptionTrn() {
    return descriptionTrn;
  }

  public String getName() {
    return name;
  }

  public String getNameTrn() {
    return nameTrn;
  }

  public List<SeedGradesDTO> getSeedGradeMasterMobileDTOList() {
    return seedGradeMasterMobileDTOList;
  }

  public Integer getSeedVarietyId() {
    return seedVarietyId;
  }

  public void setCropTypeId(Integer cropTypeId) {
    this.cropTypeId = cropTypeId;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDescriptionTrn(String descriptionTrn) {
    this.descriptionTrn = descriptionTrn;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNameTrn(String nameTrn) {
    this.nameTrn = nameTrn;
  }

  public void setSeedGradeMasterMobileDTOList(
      List<SeedGradesDTO> seedGradeMasterMobileDTOList) {
    this.seedGradeMasterMobileDTOList = seedGradeMasterMobileDTOList;
  }

  public void setSeedVarietyId(Integer seedVarietyId) {
    this.seedVarietyId = seedVarietyId;
  }
}
