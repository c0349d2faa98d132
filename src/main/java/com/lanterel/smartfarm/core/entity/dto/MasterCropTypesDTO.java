package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * <p>
 * <code>MasterCropTypesDTO</code> is a POJO that acts as a model to store data related to types of crops with its related metadata
 * </p>
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MasterCropTypesDTO extends BaseDTO {
    /**
     * Every field is a nullable wrapper. Null means the key was absent or JSON null, and the
     * mapper omits null fields when writing.
     */
    public Boolean sync;
    public String name;
    public Integer cropId;
    public Integer areaUnitId;
    /**
     * The JSON key is spelled exactly masterCrop_id, with the underscore, and it must match the
     * literal in the mapper.
     */
    public Integer masterCrop_id;
    public Integer cropTypeId;
    // Expected number of days to harvest
    public Integer expectedHarvestDays;
    public Integer harvestUnitId;
    public String cropTypeDesc;
    public Integer daysForPreHarvestSampling;
    // Expected quantity of production per acre of the said crop
    public Integer expectedQuantityPerAcre;
    /**
     * Exposed through both getTorriVoFlag and isTorriVoFlag, which return the same field. The
     * mapper reads and writes through getTorriVoFlag.
     */
    public Boolean torriVoFlag;
    // Type of management id
    public Integer managementTypeId;
    // Type of planting id
    public Integer typeOfPlantingId;

    /**
     * Null when sync was absent from the JSON, so check before unboxing to boolean.
     */
    public Boolean getSync() {
        return sync;
    }

    public void setSync(Boolean sync) {
        this.sync = sync;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCropId() {
        return cropId;
    }

    public void setCropId(Integer cropId) {
        this.cropId = cropId;
    }

    public Integer getAreaUnitId() {
        return areaUnitId;
    }

    public void setAreaUnitId(Integer areaUnitId) {
        this.areaUnitId = areaUnitId;
    }

    public Integer getMasterCrop_id() {
        return masterCrop_id;
    }

    public void setMasterCrop_id(Integer masterCrop_id) {
        this.masterCrop_id = masterCrop_id;
    }

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public Integer getExpectedHarvestDays() {
        return expectedHarvestDays;
    }

    public void setExpectedHarvestDays(Integer expectedHarvestDays) {
        this.expectedHarvestDays = expectedHarvestDays;
    }

    public Integer getHarvestUnitId() {
        return harvestUnitId;
    }

    public void setHarvestUnitId(Integer harvestUnitId) {
        this.harvestUnitId = harvestUnitId;
    }

    public String getCropTypeDesc() {
        return cropTypeDesc;
    }

    public void setCropTypeDesc(String cropTypeDesc) {
        this.cropTypeDesc = cropTypeDesc;
    }

    public Integer getDaysForPreHarvestSampling() {
        return daysForPreHarvestSampling;
    }

    public void setDaysForPreHarvestSampling(Integer daysForPreHarvestSampling) {
        this.daysForPreHarvestSampling = daysForPreHarvestSampling;
    }

    public Integer getExpectedQuantityPerAcre() {
        return expectedQuantityPerAcre;
    }

    public void setExpectedQuantityPerAcre(Integer expectedQuantityPerAcre) {
        this.expectedQuantityPerAcre = expectedQuantityPerAcre;
    }

    public Boolean getTorriVoFlag() {
        return torriVoFlag;
    }

    /**
     * Same value as getTorriVoFlag. It can be null, so unboxing it to boolean throws
     * NullPointerException when the flag was never set.
     */
    public Boolean isTorriVoFlag() {
        return torriVoFlag;
    }

    public void setTorriVoFlag(Boolean torriVoFlag) {
        this.torriVoFlag = torriVoFlag;
    }

    public Integer getManagementTypeId() {
        return managementTypeId;
    }

    public void setManagementTypeId(Integer managementTypeId) {
        this.managementTypeId = managementTypeId;
    }

    public Integer getTypeOfPlantingId() {
        return typeOfPlantingId;
    }

    public void setTypeOfPlantingId(Integer typeOfPlantingId) {
        this.typeOfPlantingId = typeOfPlantingId;
    }
}
