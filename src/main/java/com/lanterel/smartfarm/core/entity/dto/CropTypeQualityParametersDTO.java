/*
 * Holds one quality parameter for a crop type: four Double bounds, five Integer ids and four
 * strings, in addition to BaseDTO's state. Every value is a boxed type with a plain getter and
 * setter. CropTypeQualityParametersDTO$$JsonObjectMapper reads and writes these properties through
 * those accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * LoganSquare is told to consider non-private fields and accessors. Because the fields are public,
 * code can also set them directly, and that reaches the same storage the mapper reads through the
 * getters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CropTypeQualityParametersDTO extends BaseDTO {

    /**
     * Each of the four Double bounds may be null on its own. Nothing in this class requires a
     * minimum to be at most its maximum, or one pair to lie inside the other.
     */
    public Double acceptMaxValue;

    public Double acceptMinValue;

    /**
     * All five ids are Integer, so a missing JSON key stays null and can be told apart from 0.
     */
    public Integer cropTypeId;

    public Integer cropTypeQualityParameterId;

    public Integer dataTypeId;

    /**
     * description and name each have a Trn partner; the mapper reads and writes each of the four
     * strings independently.
     */
    public String description;

    public String descriptionTrn;

    public Double maxValue;

    public Double minValue;

    public String name;

    public String nameTrn;

    public Integer optionsGroupId;

    public Integer qualityParameterId;


    public Double getAcceptMaxValue() {
        return acceptMaxValue;
    }

    public void setAcceptMaxValue(Double acceptMaxValue) {
        this.acceptMaxValue = acceptMaxValue;
    }

    public Double getAcceptMinValue() {
        return acceptMinValue;
    }

    public void setAcceptMinValue(Double acceptMinValue) {
        this.acceptMinValue = acceptMinValue;
    }

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public Integer getCropTypeQualityParameterId() {
        return cropTypeQualityParameterId;
    }

    public void setCropTypeQualityParameterId(Integer cropTypeQualityParameterId) {
        this.cropTypeQualityParameterId = cropTypeQualityParameterId;
    }

    public Integer getDataTypeId() {
        return dataTypeId;
    }

    public void setDataTypeId(Integer dataTypeId) {
        this.dataTypeId = dataTypeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionTrn() {
        return descriptionTrn;
    }

    public void setDescriptionTrn(String descriptionTrn) {
        this.descriptionTrn = descriptionTrn;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public Double getMinValue() {
        return minValue;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameTrn() {
        return nameTrn;
    }

    public void setNameTrn(String nameTrn) {
        this.nameTrn = nameTrn;
    }

    public Integer getOptionsGroupId() {
        return optionsGroupId;
    }

    public void setOptionsGroupId(Integer optionsGroupId) {
        this.optionsGroupId = optionsGroupId;
    }

    public Integer getQualityParameterId() {
        return qualityParameterId;
    }

    public void setQualityParameterId(Integer qualityParameterId) {
        this.qualityParameterId = qualityParameterId;
    }
}
