/*
 * Mutable holder for a batch configuration record: integer ids and counters, three Boolean flags
 * and a product name, plus the fields inherited from BaseDTO. The annotation lets LoganSquare see
 * its non-private fields and accessors, and its mapper reads and writes every field through these
 * getters and setters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BatchConfigurationDTO extends BaseDTO{
    public Integer batchConfigurationId;
    public Integer companyId;
    public Integer moduleId;
    /**
     * Boxed flags allow three states; null means the JSON gave null or left the field out, and the
     * mapper then omits it when writing.
     */
    public Boolean datePrefix;
    public String  productName;
    public Boolean harvestGradePrefix;
    public Boolean cropVarietyPrefix;
    public Integer additionalBatch;
    public Integer configurationType;
    public Integer batchNumberCounter;

    /**
     * Getters return the stored references unchanged; the mapper calls each one during serialize
     * and skips those that return null.
     */
    public Integer getAdditionalBatch() {
        return additionalBatch;
    }

    public Integer getBatchConfigurationId() {
        return batchConfigurationId;
    }

    public Integer getBatchNumberCounter() {
        return batchNumberCounter;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getConfigurationType() {
        return configurationType;
    }

    public Boolean getCropVarietyPrefix() {
        return cropVarietyPrefix;
    }

    public Boolean getDatePrefix() {
        return datePrefix;
    }

    public Boolean getHarvestGradePrefix() {
        return harvestGradePrefix;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Setters accept null, which the mapper passes for a JSON null, and store the value with no
     * range check.
     */
    public void setAdditionalBatch(Integer additionalBatch) {
        this.additionalBatch = additionalBatch;
    }

    public void setBatchConfigurationId(Integer batchConfigurationId) {
        this.batchConfigurationId = batchConfigurationId;
    }

    public void setBatchNumberCounter(Integer batchNumberCounter) {
        this.batchNumberCounter = batchNumberCounter;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setConfigurationType(Integer configurationType) {
        this.configurationType = configurationType;
    }

    public void setCropVarietyPrefix(Boolean cropVarietyPrefix) {
        this.cropVarietyPrefix = cropVarietyPrefix;
    }

    public void setDatePrefix(Boolean datePrefix) {
        this.datePrefix = datePrefix;
    }

    public void setHarvestGradePrefix(Boolean harvestGradePrefix) {
        this.harvestGradePrefix = harvestGradePrefix;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
