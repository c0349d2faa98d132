/*
 * Holds one ElnoTorDTO record as plain public properties with getters and setters, built on
 * BaseDTO, for the LoganSquare mapper that reads and writes it as JSON. Every property uses a
 * reference type, so null stands for a value that was absent or JSON null, and the mapper leaves
 * such properties out when writing. Nested records are kept as lists of other DTO types or as
 * single FarmerDTO and LandsDTO objects. Accessors store and return references as they are, with
 * no checks or copies, so a list handed to a setter or taken from a getter is the same list the
 * object holds.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS makes the non-private fields and their accessors the JSON
 * properties. The mapper for this class goes through the getters and setters and uses each field's
 * name as its JSON key.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorDTO extends BaseDTO {
  /**
   * Integer ids are boxed so that null can mean unset. Parsing turns JSON null into null but turns
   * an unconvertible value into 0, so 0 and null mean different things here.
   */
  public Integer activityPlanId;
  /**
   * Lists are null when the key is absent or not an array, and empty when the JSON held [], so
   * callers can tell the two apart.
   */
  public List<AlertsDTO> alertList;
  /**
   * area and auditedArea are text, not numbers. A JSON 12.5 is stored as the string "12.5" and
   * written back as a JSON string.
   */
  public String area;
  public Integer areaAuditModeId;
  public Integer areaUnitId;
  /**
   * Boolean flags keep three states: null when absent, otherwise true or false. false is still
   * written out by the mapper.
   */
  public Boolean assigned;
  public String auditedArea;
  public Boolean auditedAreaModified;
  public String clientId;
  public String coordinates;
  public Boolean cropAudited;
  public Integer cropTypeId;
  /**
   * Date values are plain strings, and nothing in this class parses or checks their format.
   */
  public String expectedDeliveryDate;
  public String expectedHarvestDate;
  /**
   * The only floating-point property, stored as Double so it can be null.
   */
  public Double expectedQuantity;
  public List<ElnoTorActivitiesDTO> elnoTorActivityList;
  public List<ElnoTorApplicationsDTO> elnoTorApplicationList;
  public List<ElnoTorExpenseDTO> elnoTorExpensesList;
  /**
   * This list and elnoTorHarvests hold the same element type under two separate keys. Nothing
   * keeps them in step, so filling one leaves the other untouched.
   */
  public List<ElnoTorHarvestDTO> elnoTorHarvestList;
  public List<ElnoTorHarvestReestimateDTO> elnoTorHarvestReestimateList;
  public List<ElnoTorHarvestScheduleDTO> elnoTorHarvestScheduleList;
  public List<ElnoTorHarvestDTO> elnoTorHarvests;
  public Integer elnoTorId;
  public List<ElnoTorLabSampleDTO> elnoTorLabSampleList;
  public List<ElnoTorQualitySampleDTO> elnoTorQualitySampleList;
  public List<ElnoTorStagesDTO> elnoTorStageList;
  public List<ElnoTorTagDTO> elnoTorTagList;
  public Integer farmerId;
  /**
   * A single nested FarmerDTO, read and written as a JSON object under the key farmerMaster, and
   * null when that key is absent.
   */
  public FarmerDTO farmerMaster;
  public List<FarmerSeedsDTO> farmerSeedList;
  /**
   * Holds ElnoTorStripTestsDTO elements under the key farmerTorriVoList.
   */
  public List<ElnoTorStripTestsDTO> farmerTorriVoList;
  /**
   * Separate from farmerId and filled only from the farmer_id key; the class does not keep the two
   * in step. land_id and landId below are a similar pair.
   */
  public Integer farmer_id;
  public Integer harvestPlanId;
  public Integer harvestStatusId;
  public Integer landId;
  /**
   * A single nested LandsDTO, handled like farmerMaster.
   */
  public LandsDTO landMaster;
  public Integer land_id;
  public Boolean organic;
  public Integer parentElnoTorId;
  public List<PlotAdditionalAttributeDTO> plotAdditionalAttributeList;
  public String pruningDate;
  public String sowingDate;
  public Integer subVarietyId;
  public Boolean synced;
  public Integer userId;

  /**
   * Getters return the stored value directly, so a null Integer or Boolean must be checked before
   * unboxing, as the mapper does.
   */
  public Integer getActivityPlanId() {
    return activityPlanId;
  }

  /**
   * Returns the list itself, not a copy. Changes made to it show up in this object and in its next
   * serialisation.
   */
  public List<AlertsDTO> getAlertList() {
    return alertList;
  }

  public String getArea() {
    return area;
  }

  public Integer getAreaAuditModeId() {
    return areaAuditModeId;
  }

  public Integer getAreaUnitId() {
    return areaUnitId;
  }

  public Boolean getAssigned() {
    return assigned;
  }

  public String getAuditedArea() {
    return auditedArea;
  }

  public Boolean getAuditedAreaModified() {
    return auditedAreaModified;
  }

  public String getClientId() {
    return clientId;
  }

  public String getCoordinates() {
    return coordinates;
  }

  public Boolean getCropAudited() {
    return cropAudited;
  }

  public Integer getCropTypeId() {
    return cropTypeId;
  }

  public String getExpectedDeliveryDate() {
    return expectedDeliveryDate;
  }

  public String getExpectedHarvestDate() {
    return expectedHarvestDate;
  }

  public Double getExpectedQuantity() {
    return expectedQuantity;
  }

  public List<ElnoTorActivitiesDTO> getElnoTorActivityList() {
    return elnoTorActivityList;
  }

  public List<ElnoTorApplicationsDTO> getElnoTorApplicationList() {
    return elnoTorApplicationList;
  }

  public List<ElnoTorExpenseDTO> getElnoTorExpensesList() {
    return elnoTorExpensesList;
  }

  public List<ElnoTorHarvestDTO> getElnoTorHarvestList() {
    return elnoTorHarvestList;
  }

  public List<ElnoTorHarvestReestimateDTO> getElnoTorHarvestReestimateList() {
    return elnoTorHarvestReestimateList;
  }

  public List<ElnoTorHarvestScheduleDTO> getElnoTorHarvestScheduleList() {
    return elnoTorHarvestScheduleList;
  }

  public List<ElnoTorHarvestDTO> getElnoTorHarvests() {
    return elnoTorHarvests;
  }

  public Integer getElnoTorId() {
    return elnoTorId;
  }

  public List<ElnoTorLabSampleDTO> getElnoTorLabSampleList() {
    return elnoTorLabSampleList;
  }

  public List<ElnoTorQualitySampleDTO> getElnoTorQualitySampleList() {
    return elnoTorQualitySampleList;
  }

  public List<ElnoTorStagesDTO> getElnoTorStageList() {
    return elnoTorStageList;
  }

  public List<ElnoTorTagDTO> getElnoTorTagList() {
    return elnoTorTagList;
  }

  public Integer getFarmerId() {
    return farmerId;
  }

  public FarmerDTO getFarmerMaster() {
    return farmerMaster;
  }

  public List<FarmerSeedsDTO> getFarmerSeedList() {
    return farmerSeedList;
  }

  public List<ElnoTorStripTestsDTO> getFarmerTorriVoList() {
    return farmerTorriVoList;
  }

  public Integer getFarmer_id() {
    return farmer_id;
  }

  public Integer getHarvestPlanId() {
    return harvestPlanId;
  }

  public Integer getHarvestStatusId() {
    return harvestStatusId;
  }

  public Integer getLandId() {
    return landId;
  }

  public LandsDTO getLandMaster() {
    return landMaster;
  }

  public Integer getLand_id() {
    return land_id;
  }

  public Boolean getOrganic() {
    return organic;
  }

  public Integer getParentElnoTorId() {
    return parentElnoTorId;
  }

  public List<PlotAdditionalAttributeDTO> getPlotAdditionalAttributeList() {
    return plotAdditionalAttributeList;
  }

  public String getPruningDate() {
    return pruningDate;
  }

  public String getSowingDate() {
    return sowingDate;
  }

  public Integer getSubVarietyId() {
    return subVarietyId;
  }

  public Boolean getSynced() {
    return synced;
  }

  public Integer getUserId() {
    return userId;
  }

  /**
   * Setters assign without validation. Passing null clears the property, and the mapper then omits
   * its key.
   */
  public void setActivityPlanId(Integer activityPlanId) {
    this.activityPlanId = activityPlanId;
  }

  /**
   * Keeps the caller's list reference, so later changes to that list affect this object too. The
   * list may contain null elements, which the mapper skips when writing.
   */
  public void setAlertList(List<AlertsDTO> alertList) {
    this.alertList = alertList;
  }

  public void setArea(String area) {
    this.area = area;
  }

  public void setAreaAuditModeId(Integer areaAuditModeId) {
    this.areaAuditModeId = areaAuditModeId;
  }

  public void setAreaUnitId(Integer areaUnitId) {
    this.areaUnitId = areaUnitId;
  }

  public void setAssigned(Boolean assigned) {
    this.assigned = assigned;
  }

  public void setAuditedArea(String auditedArea) {
    this.auditedArea = auditedArea;
  }

  public void setAuditedAreaModified(Boolean auditedAreaModified) {
    this.auditedAreaModified = auditedAreaModified;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setCoordinates(String coordinates) {
    this.coordinates = coordinates;
  }

  public void setCropAudited(Boolean cropAudited) {
    this.cropAudited = cropAudited;
  }

  public void setCropTypeId(Integer cropTypeId) {
    this.cropTypeId = cropTypeId;
  }

  public void setExpectedDeliveryDate(String expectedDeliveryDate) {
    this.expectedDeliveryDate = expectedDeliveryDate;
  }

  public void setExpectedHarvestDate(String expectedHarvestDate) {
    this.expectedHarvestDate = expectedHarvestDate;
  }

  public void setExpectedQuantity(Double expectedQuantity) {
    this.expectedQuantity = expectedQuantity;
  }

  public void setElnoTorActivityList(List<ElnoTorActivitiesDTO> elnoTorActivityList) {
    this.elnoTorActivityList = elnoTorActivityList;
  }

  public void setElnoTorApplicationList(List<ElnoTorApplicationsDTO> elnoTorApplicationList) {
    this.elnoTorApplicationList = elnoTorApplicationList;
  }

  public void setElnoTorExpensesList(List<ElnoTorExpenseDTO> elnoTorExpensesList) {
    this.elnoTorExpensesList = elnoTorExpensesList;
  }

  public void setElnoTorHarvestList(List<ElnoTorHarvestDTO> elnoTorHarvestList) {
    this.elnoTorHarvestList = elnoTorHarvestList;
  }

  public void setElnoTorHarvestReestimateList(List<ElnoTorHarvestReestimateDTO> elnoTorHarvestReestimateList) {
    this.elnoTorHarvestReestimateList = elnoTorHarvestReestimateList;
  }

  public void setElnoTorHarvestScheduleList(List<ElnoTorHarvestScheduleDTO> elnoTorHarvestScheduleList) {
    this.elnoTorHarvestScheduleList = elnoTorHarvestScheduleList;
  }

  public void setElnoTorHarvests(List<ElnoTorHarvestDTO> elnoTorHarvests) {
    this.elnoTorHarvests = elnoTorHarvests;
  }

  public void setElnoTorId(Integer elnoTorId) {
    this.elnoTorId = elnoTorId;
  }

  public void setElnoTorLabSampleList(List<ElnoTorLabSampleDTO> elnoTorLabSampleList) {
    this.elnoTorLabSampleList = elnoTorLabSampleList;
  }

  public void setElnoTorQualitySampleList(List<ElnoTorQualitySampleDTO> elnoTorQualitySampleList) {
    this.elnoTorQualitySampleList = elnoTorQualitySampleList;
  }

  public void setElnoTorStageList(List<ElnoTorStagesDTO> elnoTorStageList) {
    this.elnoTorStageList = elnoTorStageList;
  }

  public void setElnoTorTagList(List<ElnoTorTagDTO> elnoTorTagList) {
    this.elnoTorTagList = elnoTorTagList;
  }

  public void setFarmerId(Integer farmerId) {
    this.farmerId = farmerId;
  }

  /**
   * Stores the given reference, so the nested FarmerDTO is shared with the caller rather than
   * copied.
   */
  public void setFarmerMaster(FarmerDTO farmerMaster) {
    this.farmerMaster = farmerMaster;
  }

  public void setFarmerSeedList(List<FarmerSeedsDTO> farmerSeedList) {
    this.farmerSeedList = farmerSeedList;
  }

  public void setFarmerTorriVoList(List<ElnoTorStripTestsDTO> farmerTorriVoList) {
    this.farmerTorriVoList = farmerTorriVoList;
  }

  public void setFarmer_id(Integer farmer_id) {
    this.farmer_id = farmer_id;
  }

  public void setHarvestPlanId(Integer harvestPlanId) {
    this.harvestPlanId = harvestPlanId;
  }

  public void setHarvestStatusId(Integer harvestStatusId) {
    this.harvestStatusId = harvestStatusId;
  }

  public void setLandId(Integer landId) {
    this.landId = landId;
  }

  public void setLandMaster(LandsDTO landMaster) {
    this.landMaster = landMaster;
  }

  public void setLand_id(Integer land_id) {
    this.land_id = land_id;
  }

  public void setOrganic(Boolean organic) {
    this.organic = organic;
  }

  public void setParentElnoTorId(Integer parentElnoTorId) {
    this.parentElnoTorId = parentElnoTorId;
  }

  public void setPlotAdditionalAttributeList(List<PlotAdditionalAttributeDTO> plotAdditionalAttributeList) {
    this.plotAdditionalAttributeList = plotAdditionalAttributeList;
  }

  public void setPruningDate(String pruningDate) {
    this.pruningDate = pruningDate;
  }

  public void setSowingDate(String sowingDate) {
    this.sowingDate = sowingDate;
  }

  public void setSubVarietyId(Integer subVarietyId) {
    this.subVarietyId = subVarietyId;
  }

  public void setSynced(Boolean synced) {
    this.synced = synced;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }
}
