/*
 * Holds one crop's data as boxed values and lists, so null means a value was never set, and
 * LoganSquare maps it to JSON through its getters and setters. Four getters (image, name,
 * translated name and scientific name) read cropMasterDTO first. They fall back to the local field
 * only when the master is null or its value is null or empty, while the setters only store local
 * fields. A value set through setCropName can therefore be hidden by the master, and because the
 * fields are public, direct field reads bypass that fallback.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare pick up the public fields and their accessors.
 * The generated mapper calls the getters and setters, so the master fallback also applies when the
 * object is serialized.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CropsDTO extends BaseDTO {
    /**
     * Local fallback for getCropName, returned only when cropMasterDTO is null or its name is null
     * or empty.
     */
    public String cropName;
    public Integer cropId;
    public String cropNameTrn;
    public String cropImage;
    public Integer cropTypeId;
    public String cropTypeCode;
    public String cropTypeDesc;
    public String cropTypeDescTrn;
    /**
     * Local fallback for getScientificName, which checks the master's scientificNameTrn rather
     * than any other master value.
     */
    public String scientificName;
    public List<CropTypeChemicalMappingDTO> cropTypeChemicalMappings;
    public List<CropIssueMappingDTO> cropTypeIssueMappings;
    /**
     * The spelling matches the JSON key used by the mapper, so renaming the field means renaming
     * that key and both accessors too.
     */
    public List<CropTypeQualityParametersDTO> cropTypeQualityParameterss;
    public List<CropTypeQualityMappingDTO> cropTypeQualityMappings;
    public List<CropCropStageMappingDTO> cropTypeStageMappings;
    public List<HarvestScheduleDTO> harvestSchedules;
    public Integer managementTypeId;
    public List<SubVarietyDTO> subVarieties;
    /**
     * Source of the overriding values in four getters. It is read on every call, so replacing or
     * clearing it changes their results at once.
     */
    public CropMasterDTO cropMasterDTO;
    public Integer userId;
    public Integer harvestUnitId;
    public Integer preferredSKUTypeId;
    public Boolean skuApplicable;
    public Double expectedQuantityPerAcre;
    /**
     * Read by both getTorriVoFlag and isTorriVoFlag.
     */
    public Boolean torriVoFlag;
    public Integer daysForPreHarvestSampling;
    public Double processStandardDeduction;


    public Integer getCropId() {
        return cropId;
    }

    /**
     * A non-empty image on cropMasterDTO wins. Null or empty falls back to the local cropImage
     * set by setCropImage.
     */
    public String getCropImage() {
        return cropMasterDTO != null && cropMasterDTO.getCropImage() != null && !cropMasterDTO.getCropImage().isEmpty() ? cropMasterDTO.getCropImage() : cropImage;
    }

    public CropMasterDTO getCropMasterDTO() {
        return cropMasterDTO;
    }

    public String getCropName() {
        // For example, a local "Tomato" with a master name "" returns "Tomato", while a master
        // name "Roma" returns "Roma". An empty local name is returned as is when the master has
        // none.
        String currentCropName = cropMasterDTO != null && cropMasterDTO.getCropName() != null && !cropMasterDTO.getCropName().isEmpty() ? cropMasterDTO.getCropName() : cropName;
        return currentCropName;
    }

    public String getCropNameTrn() {
        // Same rule as getCropName, applied to the master's translated name and the local
        // cropNameTrn.
        String currentCropName = cropMasterDTO != null && cropMasterDTO.getCropNameTrn() != null && !cropMasterDTO.getCropNameTrn().isEmpty() ? cropMasterDTO.getCropNameTrn() : cropNameTrn;
        return currentCropName;
    }

    public List<CropTypeChemicalMappingDTO> getCropTypeChemicalMappings() {
        return cropTypeChemicalMappings;
    }

    public String getCropTypeCode() {
        return cropTypeCode;
    }

    public String getCropTypeDesc() {
        return cropTypeDesc;
    }

    public String getCropTypeDescTrn() {
        return cropTypeDescTrn;
    }

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public List<CropIssueMappingDTO> getCropTypeIssueMappings() {
        return cropTypeIssueMappings;
    }

    public List<CropTypeQualityMappingDTO> getCropTypeQualityMappings() {
        return cropTypeQualityMappings;
    }

    public List<CropTypeQualityParametersDTO> getCropTypeQualityParameterss() {
        return cropTypeQualityParameterss;
    }

    public List<CropCropStageMappingDTO> getCropTypeStageMappings() {
        return cropTypeStageMappings;
    }

    public Integer getDaysForPreHarvestSampling() {
        return daysForPreHarvestSampling;
    }

    public Double getExpectedQuantityPerAcre() {
        return expectedQuantityPerAcre;
    }

    public List<HarvestScheduleDTO> getHarvestSchedules() {
        return harvestSchedules;
    }

    public Integer getHarvestUnitId() {
        return harvestUnitId;
    }

    public Integer getManagementTypeId() {
        return managementTypeId;
    }

    public Integer getPreferredSKUTypeId() {
        return preferredSKUTypeId;
    }

    public Double getProcessStandardDeduction() {
        return processStandardDeduction;
    }

    public String getScientificName() {
        // The master's scientificNameTrn, when non-empty, replaces the local scientificName. With
        // a null master, or a null or empty value, the local field is returned, possibly null.
        String currentScientificName = cropMasterDTO != null && cropMasterDTO.getScientificNameTrn() != null && !cropMasterDTO.getScientificNameTrn().isEmpty() ? cropMasterDTO.getScientificNameTrn() : scientificName;
        return currentScientificName;
    }

    public Boolean getSkuApplicable() {
        return skuApplicable;
    }

    public Boolean getTorriVoFlag() {
        return torriVoFlag;
    }

    public List<SubVarietyDTO> getSubVarieties() {
        return subVarieties;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * This returns the same field as getTorriVoFlag, including null when the flag was never set.
     */
    public Boolean isTorriVoFlag() {
        return torriVoFlag;
    }

    public void setCropId(Integer cropId) {
        this.cropId = cropId;
    }

    /**
     * getCropImage returns the field stored here when cropMasterDTO has no non-empty image.
     */
    public void setCropImage(String cropImage) {
        this.cropImage = cropImage;
    }

    public void setCropMasterDTO(CropMasterDTO cropMasterDTO) {
        // Setting a master can change what getCropImage, getCropName, getCropNameTrn and
        // getScientificName return without touching the local fields; setting null restores the
        // local values.
        this.cropMasterDTO = cropMasterDTO;
    }

    public void setCropName(String cropName) {
        // Stores the local name only. getCropName returns it only when the master offers no
        // non-empty name, so a set followed by a get can return a different value.
        this.cropName = cropName;
    }

    public void setCropNameTrn(String cropNameTrn) {
        this.cropNameTrn = cropNameTrn;
    }

    public void setCropTypeChemicalMappings(List<CropTypeChemicalMappingDTO> cropTypeChemicalMappings) {
        this.cropTypeChemicalMappings = cropTypeChemicalMappings;
    }

    public void setCropTypeCode(String cropTypeCode) {
        this.cropTypeCode = cropTypeCode;
    }

    public void setCropTypeDesc(String cropTypeDesc) {
        this.cropTypeDesc = cropTypeDesc;
    }

    public void setCropTypeDescTrn(String cropTypeDescTrn) {
        this.cropTypeDescTrn = cropTypeDescTrn;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setCropTypeIssueMappings(List<CropIssueMappingDTO> cropTypeIssueMappings) {
        this.cropTypeIssueMappings = cropTypeIssueMappings;
    }

    public void setCropTypeQualityMappings(List<CropTypeQualityMappingDTO> cropTypeQualityMappings) {
        this.cropTypeQualityMappings = cropTypeQualityMappings;
    }

    public void setCropTypeQualityParameterss(List<CropTypeQualityParametersDTO> cropTypeQualityParameterss) {
        this.cropTypeQualityParameterss = cropTypeQualityParameterss;
    }

    public void setCropTypeStageMappings(List<CropCropStageMappingDTO> cropTypeStageMappings) {
        this.cropTypeStageMappings = cropTypeStageMappings;
    }

    public void setDaysForPreHarvestSampling(Integer daysForPreHarvestSampling) {
        this.daysForPreHarvestSampling = daysForPreHarvestSampling;
    }

    public void setExpectedQuantityPerAcre(Double expectedQuantityPerAcre) {
        this.expectedQuantityPerAcre = expectedQuantityPerAcre;
    }

    public void setHarvestSchedules(List<HarvestScheduleDTO> harvestSchedules) {
        this.harvestSchedules = harvestSchedules;
    }

    public void setHarvestUnitId(Integer harvestUnitId) {
        this.harvestUnitId = harvestUnitId;
    }

    public void setManagementTypeId(Integer managementTypeId) {
        this.managementTypeId = managementTypeId;
    }

    public void setPreferredSKUTypeId(Integer preferredSKUTypeId) {
        this.preferredSKUTypeId = preferredSKUTypeId;
    }

    public void setProcessStandardDeduction(Double processStandardDeduction) {
        this.processStandardDeduction = processStandardDeduction;
    }

    public void setScientificName(String scientificName) {
        // Stores only the local value, which getScientificName shows when the master's
        // scientificNameTrn is null or empty.
        this.scientificName = scientificName;
    }

    public void setSkuApplicable(Boolean skuApplicable) {
        this.skuApplicable = skuApplicable;
    }

    public void setTorriVoFlag(Boolean torriVoFlag) {
        // Passing null clears the flag, and both flag getters then return null rather than false.
        this.torriVoFlag = torriVoFlag;
    }

    public void setSubVarieties(List<SubVarietyDTO> subVarieties) {
        this.subVarieties = subVarieties;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
